/*
 * Shows the staff enrolled in a course as a six-column grid of avatars with delete buttons, loaded
 * by SetCourseStudentListPresenter with make_type "0". Each load hands its list to the base class,
 * reports the list size to a hosting SetCourseStudentListActivity, and sets the title text.
 * Deleting an entry asks for confirmation; the presenter then returns the order and reloads. The
 * save button opens a user-selection screen, and event 2023 reloads the list. Subclasses change
 * the make type, row layout, layout manager and which pager count is updated through the protected
 * hooks.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

 public class SetCourseStudentListFragment extends WxListFragment<HttpContacts, SetCourseStudentListView, SetCourseStudentListPresenter> implements SetCourseStudentListView {

    @BindView(R.id.set_course_student_list_fragment_title)
    WxTextView mTitle;

    /**
     * Both values come from the arguments set in newInstance and are forwarded to the selection
     * screen opened by the save button.
     */
    private String course_id;
    private boolean isLineCourse;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
        isLineCourse=getParamsBoolean("isLineCourse");
    }

    /**
     * Hook that picks which make_type the presenter sends with each list request;
     * SetUserSelfListFragment overrides it to send "1".
     */
    protected void setMakeUp(){
        getPresenter().setMake_type("0");
    }

    /**
     * Overload that passes false for isLineCourse.
     */
    public static SetCourseStudentListFragment newInstance(String course_id){
        return newInstance(course_id,false);
    }
    /**
     * The bundle keys must match those read in getParamsFromBundle and in the presenter's
     * handleArguments.
     */
    public static SetCourseStudentListFragment newInstance(String course_id,boolean isLineCourse){
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putBoolean("isLineCourse", isLineCourse);
        SetCourseStudentListFragment fragment = new SetCourseStudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setList(List data, boolean isLoadMore) {
        super.setList(data, isLoadMore);
        setParentViewpage(data, isLoadMore);

        mTitle.setText(String.format(String.format("参课员工(%s)",Pub.getListSize(data))));
    }

    /**
     * Does nothing unless the host is SetCourseStudentListActivity, so the fragment still works
     * when hosted elsewhere.
     */
    protected void setParentViewpage(List<HttpContacts> data, boolean isLoadMore){
        if(getHoldingActivity() instanceof SetCourseStudentListActivity){
            ((SetCourseStudentListActivity) getHoldingActivity()).resetFirst(Pub.getListSize(data));
        }
    }

    @Override
    protected void init() {
        super.init();
        setMakeUp();

        // Inside the pager the tab labels already show the counts, so the fragment's own title bar
        // and count title are hidden.
        if(getHoldingActivity() instanceof SetCourseStudentListActivity){
            mTitleLayout.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 6);
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpContacts item, int position) {
        // Every row shows its delete icon, and the click listener captures this row's item for
        // cancelUser.
        WxUserHeadView userHeadView = ((WxUserHeadView) helper.getView(R.id.user_image_list_image));
        userHeadView.show(item);
        helper.setText(R.id.user_image_list_name, item.getFullname());
        helper.setVisible(R.id.user_image_list_delete,true);
        {
            helper.setOnClickListener(R.id.user_image_list_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelUser(item);
                }
            });
        }
    }

    /**
     * Only shows a dialog; the presenter call runs when the sure button is pressed, and the cancel
     * button just closes the dialog. The entry is identified by its order_info_id.
     */
    protected void cancelUser(HttpContacts item){
        showDialog(new DialogModel(String.format("是否取消学员%s的报名",item.getFullname()))
                .setSureText("取消学员")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().cancelUser(item.getOrder_info_id());
                    }
                })
                .setCancelText("取消"));
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected boolean setLoadEnable() {
        // Loading more is turned off for this list.
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.user_image_list;
    }

    @Override
    public SetCourseStudentListPresenter createPresenter() {
        return new SetCourseStudentListPresenter();
    }

    @OnClick(R.id.set_course_student_list_fragment_save)
    public void onViewClicked() {
        // Type 1 plus the course id and line flag tell the selection screen what the selection is
        // for. In company mode the grouped selector is opened with select-all enabled.
        SelectUserModel selectUserModel = new SelectUserModel();
        selectUserModel.setType(1);
        selectUserModel.setCourse_id(course_id);
        selectUserModel.setLineCourse(isLineCourse);
        if(Config.isCompany()){
            selectUserModel.setShowSelectAll(true);
            WxActivityUtil.toSelectUserHasGroupActivity(getContext(), selectUserModel);
        }else{
            WxActivityUtil.toSelectUserActivity(getContext(), selectUserModel);
        }
    }

    @Override
    public void event(int type) {
        switch (type) {
            // Event type 2023 reloads the list; all other types go to the base handling.
            case 2023:
                onRefresh();
                break;
            default:
                super.event(type);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        // Returning true lets event() receive dispatched events.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.set_course_student_list_fragment;
    }

    @Override
    public String setAppTitle() {
        return "参课员工";
    }
}
