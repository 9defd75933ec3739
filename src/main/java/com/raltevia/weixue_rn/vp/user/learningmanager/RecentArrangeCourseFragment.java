/*
 * Lists HttpCourseDetail items in a refreshable recycler layout with its own empty view, and loads
 * them through RecentArrangeCourseFgPresenter. newInstance stores a type string in the fragment
 * arguments. init reads that type before the base setup runs. The builder names the item layout,
 * and doConvert leaves each item as inflated.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

import java.util.List;

public class RecentArrangeCourseFragment
        extends WxListQuickFragment<HttpCourseDetail, RecentArrangeCourseFgView, RecentArrangeCourseFgPresenter>
            implements RecentArrangeCourseFgView{


    private String type;

    /**
     * Keeping type in the arguments bundle lets it survive when the system recreates the fragment.
     */
    public static RecentArrangeCourseFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        RecentArrangeCourseFragment fragment = new RecentArrangeCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setUserEmptyView(true) // 使用自定义空布局
                .setItemResourceId(R.layout.organize_internal_course_item)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    protected void init() {
        // Read before super.init so the field is already set during base initialisation. This
        // throws if the fragment was created without arguments.
        type = getArguments().getString("type");
        super.init();

    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail item, int position) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the base flag on detach, so the next attach starts again from false.
        isSetEmptyViewAfterData = false;
    }

    @Override
    public void setList(List list, boolean isFresh) {
        super.setList(list, isFresh);
    }

    @Override
    protected void initLayoutManger() {
        super.initLayoutManger();
    }

    @Override
    public RecentArrangeCourseFgPresenter createPresenter() {
        return new RecentArrangeCourseFgPresenter();
    }
}
