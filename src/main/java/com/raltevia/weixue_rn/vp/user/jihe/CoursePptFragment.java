/*
 * Lists a course's PPT pages, each with a page counter. Non-VIP users see the first five pages
 * clearly and the rest blurred under a dark overlay with a lock. Tapping a page opens
 * MindMappingActivity on all loaded pages for VIP users, and otherwise shows a dialog built from
 * the presenter's VIP value. The total shown in each counter comes from setTotal, which redraws
 * the list.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

public class CoursePptFragment extends WxListQuickFragment<HttpMaterial, CoursePptView, CoursePptPresenter> implements CoursePptView {

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setItemResourceId(R.layout.fragment_course_ppt_item)
                .setAppTitle("课程PPT");
    }

    @Override
    public CoursePptPresenter createPresenter() {
        return new CoursePptPresenter();
    }

    @Override
    public String setAppTitle() {
        return "课程PPT";
    }

    /**
     * Stays 0 until setTotal runs, so counters read like "1/0" before then; afterwards the first
     * of twelve pages reads "1/12".
     */
    private int totalNum = 0;

    @Override
    protected void doConvert(BaseViewHolder holder, HttpMaterial httpMaterial, int position) {
        View frameLayout = holder.getView(R.id.fl_ppt);
        ImageView ivLock = holder.getView(R.id.iv_lock);
        ImageView imageView = holder.getView(R.id.ppt_image);
        View view = holder.getView(R.id.item_layout);

        // checkSee decides the overlay colour, the lock icon and whether the image loads plain or
        // blurred, so the three always agree.
        frameLayout.setBackgroundColor(checkSee(position) ? ContextCompat.getColor(getContext(), R.color.transparent) : ContextCompat.getColor(getContext(), R.color._70000000));
        ivLock.setVisibility(!checkSee(position) ? View.VISIBLE : View.GONE);

        if (checkSee(position)) {
            GlideHelps.showImage(httpMaterial.getPpt(), imageView);
        } else {
            GlideHelps.showBlurImage(httpMaterial.getPpt(), imageView);
        }
        ((TextView) holder.getView(R.id.ppt_num)).setText(String.format("%s/%s", position + 1, totalNum));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BoolEnum.isTrue(getPresenter().getVip())) {
                    // Passes images for every item in the adapter, plus the tapped position and
                    // this page's course id.
                    MindMappingActivity.show(getContext(), getPresenter().getImageList(commonAdapter.getData(), commonAdapter.getData().size()), position, httpMaterial.getCourse_id());
                } else {
                    showDialog(new DialogModel(getPresenter().getVip())
                            .setSureText("确定")
                            .setCancelText("取消")
                            .setCancelable(true));
                }
            }
        });
    }

    private boolean checkSee(int position) {
        // Positions 0 to 4 are always visible, so for a non-VIP user the fifth page is clear and
        // the sixth is locked.
        return BoolEnum.isTrue(getPresenter().getVip()) || position < 5;
    }

    @Override
    public void setTotal(int total) {
        this.totalNum = total;
        notifyDataSetChanged();
    }
}
