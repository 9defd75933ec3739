/*
 * Shows one tag's online courses under a title bar. newinstance stores the tag under httptaglist,
 * where CourseOnlinePresenter reads it to filter the request and to title the page with the tag
 * name and total.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.adapter.OnlineCourseAdapter;

public class CourseOnlineFragment extends WxListFragment<HttpCourseDetail, CourseOnlineView, CourseOnlinePresenter> implements CourseOnlineView {
    public static CourseOnlineFragment newinstance(HttpTagList httpTagList) {
        CourseOnlineFragment fragment = new CourseOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist", httpTagList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CourseOnlinePresenter createPresenter() {
        return new CourseOnlinePresenter();
    }

    @Override
    public String setAppTitle() {
        return "在线课程";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        // The item layout id is 0 and doConvert is empty, because initMainAdapter puts
        // OnlineCourseAdapter with view_online_course_item in place of the base adapter.
        return 0;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail date, int position) {
    }

    @Override
    protected void initMainAdapter() {
        // Course times are switched to visible for the rows this adapter shows.
        adapter = new OnlineCourseAdapter(getHoldingActivity(), R.layout.view_online_course_item);
        ((OnlineCourseAdapter)adapter).setCourseTimeVisiable(true);
    }

    @Override
    public void setTitle(String title) {
        // Called by the presenter with the tag name and total, for example Art(8).
        mTitleLayout.setAppTitle(title);
    }
}
