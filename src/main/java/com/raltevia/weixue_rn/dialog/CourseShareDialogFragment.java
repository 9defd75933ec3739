/*
 * Extends the shared share dialog with an optional poster. initList builds the share targets, and
 * the grid picks its column count from the same flags. onCreateView prepares a CourseShareView
 * with the link and poster image, which a long press can save. Tapping the third item while
 * posters are enabled reveals that view once, drops the poster entry and regrids the remaining
 * items. After that, share sees a two-item list, sets mShowImage and passes the poster view to
 * setWallPaperView before delegating.
 */
package com.raltevia.weixue_rn.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.ShareBean;
import com.raltevia.weixue_rn.wxui.share.CourseShareView;
import com.raltevia.weixue_rn.wxui.share.ShareModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class CourseShareDialogFragment extends ShareDialogFragment {

    protected boolean isShowPoster = false;//是否显示生成海报
    protected CourseShareView mCourseShareView;
    String poster;
    /**
     * Guards the one-time reveal; without it, a later tap at position 2 would remove whatever item
     * had moved into that slot.
     */
    private boolean mPosterRevealed = false;

    public static CourseShareDialogFragment getPosterInstance(String title, String text, String imgUrl, String mUrl, boolean isShowPoster, String poster) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", text);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", mUrl);
        bundle.putBoolean("isShowPoster", isShowPoster);
        bundle.putString("poster", poster);
        CourseShareDialogFragment dialogFragment = new CourseShareDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        // Base keys are parsed first; a missing "isShowPoster" reads as false.
        super.getParamsFromBundle();
        if (getArguments() != null) {
            isShowPoster = getArguments().getBoolean("isShowPoster");
            poster = getArguments().getString("poster");
        }
    }

    @Override
    protected List<ShareBean> initList() {
        List<ShareBean> mList = new ArrayList<>();
        mList.add(new ShareBean("微信好友", R.drawable.share_ic_wechat, 0));
        mList.add(new ShareBean("朋友圈", R.drawable.share_ic_wechatcircle, 1));
        // The values 0, 1, 3 and 4 are not list positions. With both optional items the list is
        // friends, moments, poster (3) and people (4), so the poster always sits at index 2.
        if (isShowPoster) mList.add(new ShareBean("生成海报", R.drawable.ic_fx_bchb_xh, 3));
        if (isChoosePeople) mList.add(new ShareBean("选择人员", R.drawable.ic_d_xzry_fx_xh, 4));
        return mList;
    }

    @Override
    protected void initLayoutManager(RecyclerView rv) {
        // Three columns when any of the three flags is set, otherwise two.
        rv.setLayoutManager(new GridLayoutManager(getContext(), (isShowPoster || isWithPoster || isChoosePeople) ? 3 : 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCourseShareView = getDialog().findViewById(R.id.course_share_view);
        // A long press opens a SaveImageDialogFragment for the pressed view, shown through the
        // child fragment manager.
        mCourseShareView.setLongClick((View v) -> {
            SaveImageDialogFragment saveImageDialogFragment = new SaveImageDialogFragment();
            saveImageDialogFragment.setSaveView(v);
            saveImageDialogFragment.show(getChildFragmentManager(), "SaveImageDialogFragment");
        });
        ShareModel shareModel = new ShareModel();
        shareModel.setUrl(url);
        shareModel.setImage(poster);
        mCourseShareView.setShareData(shareModel);
        return view;
    }

    @Override
    protected void share(String title, String mText, String imgUrl, String mUrl, SHARE_MEDIA share_media) {
        if (isShowPoster) {
            // With isShowPoster set the list starts with at least three items, so a size of 2
            // occurs only after the poster entry was removed and when no people entry exists.
            if (Pub.getListSize(mShareAdapter.getData()) == 2) {
                mShowImage = true;
                setWallPaperView(mCourseShareView.getViewItem());
            }
        }
        super.share(title, mText, imgUrl, mUrl, share_media);

    }

    @Override
    protected void onShareItemClick(int position, RecyclerView rv) {
        super.onShareItemClick(position, rv);
        // super runs first; then position 2, which is the poster entry when isShowPoster is set,
        // triggers the reveal.
        if (position == 2) {
            if (isShowPoster && !mPosterRevealed) {
                mPosterRevealed = true;
                if (mCourseShareView != null) {
                    mCourseShareView.setVisibility(View.VISIBLE);
                }
                if (mShareAdapter != null) {
                    mShareAdapter.getData().remove(2);
                    mShareAdapter.notifyDataSetChanged();
                }
                if (rv != null && mShareAdapter != null) {
                    // Columns match the remaining count; for example, four items become three and
                    // use three columns, and three become two and use two columns.
                    rv.setLayoutManager(new GridLayoutManager(getContext(), Pub.getListSize(mShareAdapter.getData())));
                }
            }
        }
    }
}
