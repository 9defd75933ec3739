/*
 * Shows a course's participants in a six-column grid, each cell holding a head image and a student
 * name. newInstance places course_id, organization_id and optionally type in the fragment
 * arguments. StudentListPresenter2 reads those keys in handleArguments and sends them in its
 * request. It then passes the response's data list to setList. The screen has no header view, and
 * setLoadEnable returns false.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class CourseStudentListFragment extends WxListFragment<HttpContacts, StudentListView, StudentListPresenter2> implements StudentListView {
    @Override
    public StudentListPresenter2 createPresenter() {
        return new StudentListPresenter2();
    }

    /**
     * Leaves out the type key. Whatever getParamsString returns for a missing key replaces the
     * presenter's default of "0".
     */
    public static CourseStudentListFragment newInstance(String courseId,String orgId) {
        Bundle args = new Bundle();
        args.putString("course_id",courseId);
        args.putString("organization_id",orgId);
        CourseStudentListFragment fragment = new CourseStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static CourseStudentListFragment newInstance(String courseId,String orgId,String type) {
        Bundle args = new Bundle();
        args.putString("course_id",courseId);
        args.putString("organization_id",orgId);
        args.putString("type",type);
        CourseStudentListFragment fragment = new CourseStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initLayoutManger() {
        // Six items per row, matching the small head-and-name cells of user_image_list.
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 6);
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.user_image_list;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpContacts item, int position) {
        // The view with id user_image_list_image in user_image_list must be a WxUserHeadView, or
        // this cast throws a ClassCastException.
        WxUserHeadView iv_head = (WxUserHeadView)helper.getView(R.id.user_image_list_image);
        iv_head.show(item);
        helper.setText(R.id.user_image_list_name, item.getStudent_name());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "参课员工列表";
    }

}
