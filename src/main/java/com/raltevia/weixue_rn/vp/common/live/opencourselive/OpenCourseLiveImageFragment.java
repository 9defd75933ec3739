/*
 * Shows a course's PPT images as a one-shot list under a header. Locked images are blurred and
 * covered with an unlock overlay, one image carries a "current" tag, and tapping an unlocked image
 * opens the zoom viewer on the unlocked images only. newInstance stores course_id for the
 * presenter and canUnlock for this fragment. Unlock taps go through the presenter's unlockPPT, and
 * lock/unlock events arrive through event(). The adapter's data list is the shared state here: the
 * helper methods change lock and is_current flags in place and then redraw. The presenter calls
 * scrollToCurrentPPT after each load.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.DrawableUtil;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenCourseLiveImageFragment extends WxListQuickFragment<VideoLiveCourseDetail.DatumBean, OpenCourseLiveImageView, OpenCourseLiveImagePresenter> implements OpenCourseLiveImageView {

    /**
     * Header view, shown only when canUnlock is true.
     */
    View layout_head;
    /**
     * Read from the arguments in getParamsFromBundle. It controls the header, the unlock label on
     * each item, and whether tapping the overlay sends a request at all.
     */
    boolean canUnlock = false;
    /**
     * Built in init from 3dp converted to pixels, in the order 0,0,r,r,0,0,r,r. It is passed to
     * createGradientRadii for the current tag's background.
     */
    float[] radiuss;

    /**
     * "course_id" is read by the presenter's handleArguments; "canUnlock" is read back in
     * getParamsFromBundle.
     */
    public static Fragment newInstance(String courseId, boolean canUnlock) {
        OpenCourseLiveImageFragment fragment = new OpenCourseLiveImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("canUnlock", canUnlock);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recycler_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_live_image)
                .setHeadViewId(R.layout.head_textview)
                .setLoadEnable(false)
                .setRefreshEnable(false);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        layout_head = domHeadView(R.id.layout_head);
        // This relies on canUnlock already having been read from the arguments when the header is
        // set up.
        layout_head.setVisibility(canUnlock ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        canUnlock = (boolean) getParams("canUnlock");
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    @Override
    public OpenCourseLiveImagePresenter createPresenter() {
        return new OpenCourseLiveImagePresenter();
    }

    @Override
    protected void init() {
        super.init();
        float radius = DensityUtil.dp2px(getContext(), 3);
        radiuss = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_live_image;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, VideoLiveCourseDetail.DatumBean model, int position) {
        ImageView view = helper.getView(R.id.iv_image);
        View layout_clock_unlock = helper.getView(R.id.layout_clock);
        TextView tvUnlock = helper.getView(R.id.tv_unlock);
        // look is true when the image is locked. Locked images get the blurred load and the
        // visible overlay; unlocked ones get the plain image and a hidden overlay.
        boolean look = BoolEnum.isTrue(model.getLock());
        if (!look) {
            GlideHelps.showImage(model.getPath(), view);
            layout_clock_unlock.setVisibility(View.GONE);
        } else {
            GlideHelps.showBlurImage(model.getPath(), view);
            layout_clock_unlock.setVisibility(View.VISIBLE);
        }
        tvUnlock.setVisibility(canUnlock ? View.VISIBLE : View.GONE);
        // Views are recycled, so the listener is reset on every bind to capture this row's model.
        layout_clock_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canUnlock) {
                    return;
                }
                // The local list is updated only when the callback value passes BoolEnum.isTrue;
                // the presenter passes "Y" on success.
                getPresenter().unlockPPT(model.getPpt_id(), new CallBack<String>() {
                    @Override
                    public void call(String value) {
                        if (BoolEnum.isTrue(value)) {
                            // unlockPic also makes this image the only one flagged as current,
                            // then redraws the list.
                            unlockPic(model.getPpt_id());
                            Toast.makeText(getContext(), "解锁成功", Toast.LENGTH_SHORT).show();
                            if(getActivity() instanceof OpenCourseLivePlayerActivity){
                            }
                        }
                    }
                });
            }
        });

        TextView tvTag = helper.getView(R.id.tv_index_tag);
        // The label is 1-based and found with indexOf over the whole list, so the third of five
        // items shows "3/5".
        tvTag.setText(String.format("%s/%s", getAdapter().getData().indexOf(model) + 1, getAdapter().getData().size()));

        TextView tvCurrentTag = helper.getView(R.id.tv_current_tag);
        tvCurrentTag.setVisibility(BoolEnum.isTrue(model.getIs_current()) ? View.VISIBLE : View.GONE);
        tvCurrentTag.setBackground(DrawableUtil.createGradientRadii(getContext(), radiuss, getResources().getColor(R.color.yellow1)));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on locked images are ignored, so the viewer never opens on a locked one.
                if (BoolEnum.isTrue(model.getLock())) {
                    return;
                }
                // currentIndex is the tapped item's position among unlocked images only. With
                // [unlocked, locked, unlocked], tapping the third item gives currentIndex = 1.
                int currentIndex = 0;
                ArrayList<String> list = new ArrayList<>();
                List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
                // Only unlocked paths are collected, in list order, so the viewer cannot page onto
                // a locked image.
                for (int i = 0; i < data.size(); i++) {
                    if (!BoolEnum.isTrue(data.get(i).getLock())) {
                        if (model.getPpt_id().equals(data.get(i).getPpt_id())) {
                            currentIndex = list.size();
                        }
                        list.add(data.get(i).getPath());
                    }
                }

                ZoomableActivity.show(getContext(), list, currentIndex);
            }
        });
    }

    /**
     * Codes 3051 and 3052 unlock or lock the image whose ppt id is in data. Codes 3053 and 3054
     * change every image and ignore data. Any other code is ignored here after the superclass
     * handles it.
     */
    @Override
    public void event(int eid, String data) {
        super.event(eid, data);
        switch (eid) {
            case 3051:
                unlockPic(data);
                break;
            case 3052:
                lockPic(data);
                break;
            case 3053:
                unlockAllPic();
                break;
            case 3054:
                lockAllPic();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recycler_refresh_nocontain_notitle;
    }

    /**
     * Unlocks every item whose ppt id matches and flags it as current, clearing the current flag
     * on all the others. An empty list returns without redrawing.
     */
    public void unlockPic(String pptId) {
        List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
        if (!Pub.isListExists(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (pptId.equals(data.get(i).getPpt_id())) {
                data.get(i).setLock("0");
                data.get(i).setIs_current("1");
            } else {
                data.get(i).setIs_current("0");
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Same pass as unlockPic but sets lock to "1". The matched image still becomes the current
     * one.
     */
    public void lockPic(String pptId) {
        List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
        if (!Pub.isListExists(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (pptId.equals(data.get(i).getPpt_id())) {
                data.get(i).setLock("1");
                data.get(i).setIs_current("1");
            } else {
                data.get(i).setIs_current("0");
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Clears every lock but leaves each is_current flag as it was.
     */
    public void unlockAllPic() {
        List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
        if (!Pub.isListExists(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setLock("0");
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets every lock to "1" but leaves each is_current flag as it was.
     */
    public void lockAllPic() {
        List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
        if (!Pub.isListExists(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setLock("1");
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Scrolls so that the image flagged as current is at the top. Lists with fewer than two items
     * are left alone.
     */
    @Override
    public void scrollToCurrentPPT() {
        if (getAdapter() == null) {
            return;
        }
        if (Pub.getListSize(getAdapter().getData()) > 1) {
            List<VideoLiveCourseDetail.DatumBean> data = (List<VideoLiveCourseDetail.DatumBean>) getAdapter().getData();
            int index = 0;
            // The loop does not break, so the last flagged item wins; with no flag set, index
            // stays 0.
            for (int i = 0; i < data.size(); i++) {
                VideoLiveCourseDetail.DatumBean datumBean = data.get(i);
                if (!TextUtils.isEmpty(datumBean.getIs_current()) && datumBean.getIs_current().equals("1")) {
                    index = i;
                }
            }
            // index + 1 skips the header at adapter position 0, so data index 2 scrolls to
            // position 3 with zero offset. The cast assumes a LinearLayoutManager.
            if (mRecyclerView != null) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index + 1, 0);
            }
        }
    }


}
