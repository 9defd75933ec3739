/*
 * Shows a list of offline courses for one status filter, where each row draws the course card
 * above a four-column grid of action buttons. The status given to newInstance is stored in the
 * fragment arguments, and StatueCourseArragerPresent loads the pages. For each row, getButtonData
 * builds the buttons from that row's own status. A tapped button goes to initListener, which picks
 * a screen, an order page or a confirm dialog by the button's type string. A successful delete and
 * event code 2028 both end in onRefresh, which reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationPresenter;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 线下课程——安排
 */
@Deprecated
public class OutCourseArrangeFragment extends WxListFragment<HttpCourseDetail, CourseArrangeView, StatueCourseArragerPresent> implements CourseArrangeView {
    /**
     * COURSEING joins two statuses into one comma-separated value. getButtonData switches on each
     * row's own status, such as "3" or "4", so a row listed under this filter gets the buttons for
     * its actual status.
     */
    public static final String    COURSEING = "3,4";
    public static final String    END       = "5";
    private String status;

    /**
     * Stores the status under the "status" argument key. getParamsFromBundle reads it back here,
     * and the presenter's handleArguments reads the same key.
     */
    public static OutCourseArrangeFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        OutCourseArrangeFragment fragment = new OutCourseArrangeFragment();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        this.status = getParamsString("status");
    }

    @Override
    public StatueCourseArragerPresent createPresenter() {
        return new StatueCourseArragerPresent();
    }

    @Override
    protected void doConvert(final com.raltevia.common.tool.recycleview.ViewHolder holder, final HttpCourseDetail model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOutCourseData(model);
        // Binding reads buttons from the list captured by initGridAdapter, while replaceAll below
        // supplies a second list built from the same model and status, so both lists hold the same
        // types at the same positions. For statuses "2" to "5", getButtonData yields exactly four
        // entries, one full row of the four-column grid; for any other status it yields none.
        SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getButtonData(model, model.getStatus()));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getButtonData(model,model.getStatus()));

        // Tapping the row itself opens the course detail page for this item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }


    /**
     * Builds a grid adapter whose cells show each button's icon and name. The list is captured by
     * the anonymous class, so each bound position indexes into it and hands the tapped entry to
     * initListener.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        SimpleViewHolderAdapter adapter = new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
        return adapter;
    }

    /**
     * Handles a tapped grid button according to its type string. Placeholder cells from
     * getButtonData carry no detail, so the detail check stops them and blank cells do nothing
     * when tapped. A type with no matching case also does nothing.
     */
    private void initListener(CompanyBrandListButtonModel model) {
        if (model == null)
            return;
        final HttpCourseDetail inCourse = model.getDetail();
        if (inCourse == null) {
            return;
        }
        switch (model.getType()) {
            case "1":
                //课程管理
                getFragmentManagerDelegate().addFragment(CourseManagerPresenter.newInstance(inCourse.getCourse_id()));
                break;
            // Public courses, where public_type equals "1", go to the order page with enrollment
            // preset. Other courses open the screen for setting participants.
            case "2":
                //设置参课人员
                if ("1".equals(inCourse.getPublic_type())) {//公有课程跳转购买页面
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {//线下课程跳转设置参课人员页面
                    getFragmentManagerDelegate().addFragment(SetCourseStudentListFragment.newInstance(inCourse.getCourse_id()));
                }
                break;
            case "3":
                //课程编辑
                WxActivityUtil.toPerfectOutClassActivity(getContext(), inCourse.getCourse_id());
                break;
            // Deletion runs only after the user confirms. The presenter then calls the delete API,
            // and on success deleteSuccess reloads the list.
            case "4":
                //课程删除
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                            }
                        }));
                break;
            // This branch depends on isPublick(), while cases "2" and "9" compare public_type with
            // "1". Public courses open the detail activity, and others open the course materials
            // screen.
            case "6":
                //课程资料
                if (inCourse.isPublick()){//公有课程跳转课程详情页面，线下课程跳转课程资料页面
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), inCourse,false,1);
                } else {
                    getFragmentManagerDelegate().addFragment(ManagerCourseInformationPresenter.newInstance(inCourse.getCourse_id()));
                }
                break;
            case "7":
                //人员参课情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse.getCourse_id());
                break;
            // Reopening also asks for confirmation first, then opens the create-course screen for
            // this course id with its boolean argument set to true.
            case "8":
                //重开课程
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WxActivityUtil.toCreateOutClassActivity(getContext(), inCourse.getCourse_id(), true);
                            }
                        })
                );
                break;
            // Uses the same public/non-public split as case "2", but a non-public course opens the
            // plain student list with an empty second argument.
            case "9":
                //参课人员
                if ("1".equals(inCourse.getPublic_type())){//公有课程跳转购买页面
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(),orderModel);
                } else {//线下课程跳转学员列表
                    getFragmentManagerDelegate().addFragment(CourseStudentListFragment.newInstance(inCourse.getCourse_id(),""));
                }
                break;
            case "10":
                //课程考勤
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(),inCourse.getCourse_id());
                break;
            // The report page is given the course's learning report id together with its
            // public_type.
            case "11":
                //学习报告
                ReportWebActivity.showUserReport(getContext(),inCourse.getCourse_learning_report_id(),inCourse.getPublic_type());
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    /**
     * The presenter calls this after a successful delete; onRefresh reloads the list so the
     * removed course is no longer shown.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    /**
     * Event code 2028 reloads the list; every other code gets only the base handling.
     */
    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        if (eventCode == 2028) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public void setCount(String length, String people_length) {

    }
}
