/*
 * Shows one announcement, chosen by the id in its arguments, with its time, title, author, text
 * and read counts. onViewCreated binds the views, makes the read-count label open
 * AnnouncementReadFragment for the same id, and then requests the detail. The callback fills the
 * views only while the fragment is still added. When no detail comes back, it shows a failure
 * toast instead.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.AnnouncementDetail;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class AnnouncementDetailFragment extends BaseEnterpriseFragment {
    /**
     * Argument key for the announcement id. It is read both for the detail request and for the
     * read-list screen.
     */
    public static final String ARGS_ANNOUNCEMENT_ID = "id";

    private TextView mTime;
    private TextView mTitle;
    private TextView mReadCount;
    private TextView mUserName;
    private TextView mText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_announcement_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "公告详情");

        mTime = (TextView) view.findViewById(R.id.time);
        mTitle = (TextView) view.findViewById(R.id.title);
        mReadCount = (TextView) view.findViewById(R.id.read_count);
        mUserName = (TextView) view.findViewById(R.id.subtitle);
        mText = (TextView) view.findViewById(R.id.text);

        mReadCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEnterpriseDelegate().showFragment(AnnouncementReadFragment.create(getArguments().getString(ARGS_ANNOUNCEMENT_ID)));
            }
        });

        // Runs after the views are bound because the callback writes to them.
        loadAnnouncementDetail();
    }

    private void loadAnnouncementDetail() {
        getEnterpriseService().getAnnouncementDetail(getArguments().getString(ARGS_ANNOUNCEMENT_ID), new SplitSimpleServiceCallback<AnnouncementDetail>() {
            @Override
            public void callOnUiThread(AnnouncementDetail announcementDetail) {
                if (announcementDetail != null) {
                    // Skips the update when the response arrives after the fragment has been
                    // removed from its activity.
                    if (isAdded()) {
                        mTime.setText(announcementDetail.getCreate_time());
                        mTitle.setText(announcementDetail.getTitle());
                        mUserName.setText(announcementDetail.getAuthor());
                        mText.setText(announcementDetail.getContent());
                        // Formats the read and unread counts. For example, 3 and 5 give
                        // "3人已读,5未读".
                        mReadCount.setText(String.format("%d人已读,%d未读", announcementDetail.getRead_num(), announcementDetail.getUnread_num()));
                    }
                } else {
                    ToastUtils.show(getActivity(), "公告加载失败");
                }
            }
        });
    }
}
