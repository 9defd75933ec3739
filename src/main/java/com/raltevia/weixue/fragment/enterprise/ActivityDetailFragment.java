/*
 * Shows one enterprise activity's details and lets the user join or quit it. onCreate starts the
 * detail request and sets up two grids: one of participant profiles, and one of photos backed by
 * the shared files list. When the detail arrives, initView fills the text fields, picks the status
 * icon and the join button's state from the status and join codes, and refreshes both adapters. A
 * successful join or quit calls initData again, so the whole screen is reloaded from the server
 * rather than patched locally.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PhotoAdapter;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.entity.enterprise.ActivityDetailEntity;
import com.raltevia.weixue.entity.enterprise.AnnouncementReaderList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.ent_activity_detail_layout)
public class ActivityDetailFragment extends BaseEnterpriseFragment {
    public static final String ARGS_PROFILES = "profiles";
    String ent_id;
    String activity_id;
    /**
     * Latest detail from the server. It is replaced on every reload and read by initView.
     */
    ActivityDetailEntity entity;
    private BookReaderAdapter mAdapter;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Argument key holding the id passed to the detail, join and quit requests.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    /**
     * Backing list shared with mPhotoAdapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<ActivityDetailEntity.File> files;

    @ViewInject(value = R.id.activity_name_tv)
    TextView activityNameTv;
    @ViewInject(value = R.id.status_tv)
    TextView statusTv;
    @ViewInject(value = R.id.speaker_tv)
    TextView speakerTv;
    @ViewInject(value = R.id.time_tv)
    TextView timeTv;
    @ViewInject(value = R.id.end_time_tv)
    TextView endTimeTv;
    @ViewInject(value = R.id.address_tv)
    TextView addressTv;
    @ViewInject(value = R.id.activity_info_tv)
    TextView infoTv;
    @ViewInject(value = R.id.join_bt)
    Button joinBt;
    @ViewInject(value = R.id.people_num_tv)
    TextView joinNum;
    @ViewInject(value = R.id.activity_user_gridview)
    GridView UserGridView;
    @ViewInject(value = R.id.activity_gridview)
    GridView ActivityGridView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView, run from this request's callback, uses mAdapter and files, which are assigned
        // below. The callback must therefore not arrive before onCreate finishes.
        initData();
        UserGridView.setNumColumns(5);
        mAdapter = new BookReaderAdapter(R.layout.ent_profile_item_layout, R.drawable.noface_80);
        UserGridView.setAdapter(mAdapter);

        ActivityGridView.setNumColumns(4);
        files = new ArrayList<>();
        mPhotoAdapter = new PhotoAdapter(getActivity(), files);
        ActivityGridView.setAdapter(mPhotoAdapter);
    }

    private void initData() {
        ent_id = (getEnterpriseDelegate().getEnterpriseId());
        activity_id = (getArguments().getString(ACTIVITY_ID));
        // Each call sends a fresh detail request, and the join and quit handlers call it again to
        // reload the screen.
        getEnterpriseService().ActivityDetail(activity_id, new SplitSimpleServiceCallback<ActivityDetailEntity>() {
            @Override
            public void callOnUiThread(ActivityDetailEntity entity) {
                ActivityDetailFragment.this.entity = entity;
                initView();
            }
        });
    }

    private void initView() {
        // initView runs on every reload, so the toolbar and title are set again each time.
        addBackToolbar();
        TitleBarUtils.setTitle(this, "活动详情");

        activityNameTv.setText(entity.getTitle());
        // Each label is a prefix plus a value, and setStrColor colours only the value part.
        speakerTv.setText(setStrColor("主讲人：" + entity.getUser_name(), entity.getUser_name()));
        timeTv.setText(setStrColor("时间：" + entity.getStart_time() + "-" + entity.getEnd_time(), entity.getStart_time() + "-" + entity.getEnd_time()));
        endTimeTv.setText(setStrColor("报名截止：" + entity.getOff_time(), entity.getOff_time()));
        addressTv.setText(setStrColor("地址：" + entity.getAddress(), entity.getAddress()));
        infoTv.setText(entity.getIntroduce());

        // Each known status code sets a right-hand drawable on the status label. An unrecognised
        // code leaves whatever icon was set before.
        if (TextUtils.equals(entity.getActivity_status(), "A")) {
            statusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.icon_baomingzhong), null);
        } else if (TextUtils.equals(entity.getActivity_status(), "F")) {
            statusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.icon_jiezhi), null);
        } else if (TextUtils.equals(entity.getActivity_status(), "G")) {
            statusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.icon_jinxingzhong), null);
        } else if (TextUtils.equals(entity.getActivity_status(), "O")) {
            statusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.icon_jieshu), null);
        }

        // With join status "1", the button offers quitting unless the status is "G" or "O". In
        // those two cases only the background and text change.
        if (TextUtils.equals(entity.getJoin_status(), "1")) {
            if (!TextUtils.equals(entity.getActivity_status(), "G") && !TextUtils.equals(entity.getActivity_status(), "O")) {
                joinBt.setText("退出活动");
                joinBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getEnterpriseService().quiteActivity(activity_id, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean aBoolean) {
                                if (aBoolean) {
                                    ToastUtils.show(getActivity(), "退出活动成功");
                                    initData();
                                }
                            }
                        });
                    }
                });
            } else {
                joinBt.setBackgroundResource(R.drawable.ent_join_color_background);
                joinBt.setText("已报名");
            }

        } else {
            joinBt.setText("报名参加");
            // When the user has not joined, joining is offered only while the status is "A". Any
            // other status swaps the background, replaces the text and removes the click listener.
            if (!TextUtils.equals(entity.getActivity_status(), "A")) {
                joinBt.setBackgroundResource(R.drawable.ent_join_color_background);
                joinBt.setText("未报名");
                joinBt.setOnClickListener(null);
            } else {
                joinBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getEnterpriseService().joinActivity(activity_id, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean aBoolean) {
                                if (aBoolean) {
                                    ToastUtils.show(getActivity(), "报名成功");
                                    // Clearing the list before the reload empties the photo data
                                    // at once, and initView refills it.
                                    files.clear();
                                    initData();
                                }
                            }
                        });
                    }
                });
            }

        }

        // Stays "0" when the detail has no user list.
        String num = "0";
        ArrayList<AnnouncementReaderList.User> users = (ArrayList<AnnouncementReaderList.User>) entity.getUser();
        if (users != null) {
            for (AnnouncementReaderList.User user : users) {
                // Copies each user's name into nick_name before the list is handed to mAdapter.
                user.setNick_name(user.getName());
            }
            num = users.size() + "";
        }

        String string = "共" + num + "人";

        // Colours only the number. For "共12人" the span runs from index 1, just after the first
        // character, to index 3, where the last character starts, so it covers "12".
        SpannableString numSpan = SpanUtils.colorSpan(string, string.indexOf("共") + 1, string.indexOf("人"), getResources().getColor(R.color.red));
        joinNum.setText(numSpan);

        // Replaces the profile grid's contents with this detail's participants.
        mAdapter.replaceAll(users);

        // Cleared before the refill so photos from a previous load are not duplicated.
        // notifyDataSetChanged then redraws the grid.
        files.clear();
        if (entity.getFile() != null) {
            files.addAll(entity.getFile());
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Colours the first occurrence of pattern inside fillString. For fillString "地址：X" and pattern
     * "X", indexOf gives 3, so the span covers 3 to 4.
     */
    private SpannableString setStrColor(String fillString, String pattern) {
        int i = fillString.indexOf(pattern);
        SpannableString ss = SpanUtils.colorSpan(fillString, i, i + pattern.length(), getResources().getColor(R.color.color_4));
        return ss;
    }
}
