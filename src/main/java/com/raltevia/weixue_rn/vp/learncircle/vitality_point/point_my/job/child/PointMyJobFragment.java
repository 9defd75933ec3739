/*
 * Shows a list of untyped items inside a fragment, built on the shared list fragment base class.
 * createPresenter supplies a PointMyJobsPresenter, initWxQuickParams supplies the page and row
 * layouts, and doConvert receives each row's holder and item.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.HomeOptionRecycleView;

public class PointMyJobFragment extends WxListQuickFragment<Object, PointMyJobsView, PointMyJobsPresenter> implements PointMyJobsView {


    /**
     * Factory with no arguments, so each call returns a new fragment with no argument bundle
     * attached.
     */
    public static PointMyJobFragment getInstance() {
        PointMyJobFragment fragment = new PointMyJobFragment();
        return fragment;
    }


    @Override
    public PointMyJobsPresenter createPresenter() {
        return new PointMyJobsPresenter();
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Sets the inherited isUserControl flag before the builder is returned, so the flag is
        // already true when this result is used.
        isUserControl = true;
        // Both the row layout and the page layout are given to the builder here. No title is set
        // on the builder.
        return new BaseQuickControl.Builder()
                .setItemResourceId(R.layout.item_point_my_job)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, Object item, int i) {
        ImageView ivOffice = helper.getView(R.id.iv_office);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivGold = helper.getView(R.id.iv_gold);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvWord = helper.getView(R.id.tv_word);
        View view_divide = helper.getView(R.id.view_divide);
        HomeOptionRecycleView view_task_home_option = helper.getView(R.id.view_task_home_option);

    }

    @Override
    public String setAppTitle() {
        // Returns null for the title, where PositiveEnergyFragment returns a string from this same
        // override.
        return null;
    }

    @Override
    protected int setItemResoureId() {
        // Returns 0, while the row layout id item_point_my_job is passed to the builder in
        // initWxQuickParams.
        return 0;
    }
}
