/*
 * Shows a list of external offline courses, where each row has a course card and a four-column
 * grid of action buttons. For each row the presenter builds the buttons from the course and its
 * status and then filters them, and getGravityList orders the result before the grid adapter
 * receives it. Tapping a button sends its type code to initListener, which opens the matching
 * screen, fragment or confirmation dialog. A type "15" button opens a PopupMenu instead, and items
 * picked there go through popupClickMethod using the same codes. When deleteSuccess is called,
 * onRefresh reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.OutOfflineSearchActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 外部线下课程列表 activity
 */
public class OutOfflineActivity extends WxListActivtiy<HttpCourseDetail, OutOfflineView, OutOfflinePresenter> implements OutOfflineView {
    /**
     * Search box that acts as a button: setEditSearchView makes it non-editable, and tapping it
     * opens a separate search screen instead of filtering this list.
     */
    @BindView(R.id.edit_search)
    public EditText mEditSearch;
    /**
     * Icon that opens CourseEnrollFragment hosted in SimpleFragmentActivity.
     */
    @BindView(R.id.open)
    public ImageView open;

    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, OutOfflineActivity.class);
        Bundle bundle = new Bundle();
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        // Runs the base list setup first, then styles the title bar's right-hand text, whose tap
        // is handled by OnRightMenuClick.
        super.init();
        mTitleLayout.setRightText("+创建外派课");
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.getTvRightComplete().setTextSize(14);
        mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        setEditSearchView();
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseEnrollFragment.class);
            }
        });
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Reached through the "+创建外派课" text set in init; after the base handling it opens the
        // screen for creating an external course.
        WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
    }

    protected void setEditSearchView() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 17dp radius is converted to pixels for the device density, so the rounded corners
        // look the same on every screen.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gradientDrawable.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(gradientDrawable);
        // Turning off the cursor and both focus modes keeps the keyboard from opening, so a tap
        // only fires the click listener below.
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutOfflineSearchActivity.show(getContext());
            }
        });
    }

    @Override
    public OutOfflinePresenter createPresenter() {
        return new OutOfflinePresenter();
    }

    @Override
    public String setAppTitle() {
        return "外部线下课程";
    }

    @Override
    protected boolean setLoadEnable() {
        return true;
    }

    /**
     * Called for each row at position pos; it fills the course card and builds a new button
     * adapter for the row every time, so a reused row view never shows the previous course's
     * buttons.
     */
    @Override
    protected void doConvert(ViewHolder helper, final HttpCourseDetail model, int pos) {
        InternalCourseLayout course_view = helper.getView(R.id.internal_course_view);
        course_view.setOutCourseData(model);
        // 按钮初始化
        List<CompanyBrandListButtonModel> buttonModelList = getPresenter().getButtonData(model, model.getStatus());
        buttonModelList = getPresenter().getShowButtonData(buttonModelList, model);
        SimpleViewHolderAdapter needHandleAdapter = initGridAdapter(buttonModelList);
        GridView grid_view = helper.getView(R.id.grid_view);
        // Four buttons per row; a course with more buttons wraps onto further grid rows.
        grid_view.setNumColumns(4);
        grid_view.setAdapter(needHandleAdapter);
        needHandleAdapter.replaceAll(getPresenter().getGravityList(buttonModelList));

        // A tap on the row outside the button cells opens the course detail screen, because each
        // cell sets its own click listener.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });


    }

    /**
     * 初始化按钮列表
     */
    private SimpleViewHolderAdapter initGridAdapter(List<CompanyBrandListButtonModel> list) {
        // The returned adapter keeps a reference to list, so a cell at a given position gets its
        // icon, label and click target from that same entry.
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ImageView icon = holder.getView(R.id.icon);
                // getIcon is passed straight to setImageResource, so it must be a drawable
                // resource id.
                icon.setImageResource(model.getIcon());
                WxTextView name = holder.getView(R.id.name);
                name.setText(model.getName());
                // The clicked view is passed along because the type "15" button uses it as the
                // anchor for its popup.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }

    /**
     * 设置点击事件
     */
    private void initListener(CompanyBrandListButtonModel couponModel, View view) {
        // Dispatches on the button's type string. It returns early if the button or its course
        // detail is null, and a type with no matching case does nothing.
        if (couponModel == null) {
            return;
        }
        final HttpCourseDetail inCourse = couponModel.getDetail();
        if (inCourse == null) {
            return;
        }
        switch (couponModel.getType()) {
            case "1":
                // bundle is declared in this case but is scoped to the whole switch block, so
                // later cases assign it again instead of declaring a new one.
                Bundle bundle = new Bundle();
                bundle.putString("course_id", inCourse.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case "2":
                // Courses with public_type "1" open the order screen with an order marked as
                // already enrolled; other courses open the enrolled-student editor with
                // isLineCourse set to false.
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    // 编辑已报名
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            case "3":
                // 完善课程信息
                WxActivityUtil.toPerfectOutClassActivity(getContext(), inCourse.getCourse_id());
                break;
            // The delete request is sent only when 确定 is pressed; deleteSuccess then refreshes the
            // list, so the removed course disappears.
            case "4":
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(
                                        inCourse.getCourse_id());
                            }
                        }));
                break;
            // Public courses, as reported by isPublick, open the course detail screen with the
            // extra arguments false and 1; other courses open the course information editor.
            case "6":
                // 编辑课程信息
                if (inCourse.isPublick()) {
                    // 公开课跳转课程详情
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), inCourse, false, 1);
                } else {
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }
                break;
            case "7":
                // 跳转打开学习情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse.getCourse_id());
                break;
            // Reopening asks for confirmation first, then opens the create screen with this course
            // id and true.
            case "8":
                // 重开该课程
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WxActivityUtil.toCreateOutClassActivity(getContext(), inCourse.getCourse_id(), true);
                    }
                }));
                break;
            // Uses the same public_type split as case "2", but a non-public course opens the plain
            // student list with an empty organization_id instead of the enrolled-student editor.
            case "9":
                // 编辑未报名
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    // 编辑未报名
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, bundle);
                }
                break;
            case "10":
                // 查看打卡信息
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "11":
                // 学习报告
                ReportWebActivity.showUserReport(getContext(), inCourse.getCourse_learning_report_id(), inCourse.getPublic_type());
                break;
            case "17":
                // 任务考试管理
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            // The more button's extra actions come from getCompanyMoreDataList and appear in a
            // popup anchored to the tapped cell.
            case "15":
                // 更多按钮
                initPopWindow(view, couponModel.getCompanyMoreDataList());
                break;
            // Opens the practice summary as a fragment added to this activity, not as a new
            // activity.
            case "5":
                // 练习测评
                addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                break;
        }
    }

    /**
     * 设置弹框按钮
     */
    private void initPopWindow(View view, List<CompanyBrandListButtonModel> moreData) {
        // No popup is shown when Pub.isListExists rejects moreData.
        if (!Pub.isListExists(moreData)) {
            return;
        }
        // Each menu item's id is its button type parsed by Pub.getInt, and the click handler turns
        // the id back into a string; for example, type "7" becomes id 7 and then "7" again, so the
        // same switch codes apply.
        PopupMenu popup = new PopupMenu(getContext(), view);
        //不用inflate,用下面这种方式添加
        for (int i = 0; i < moreData.size(); i++) {
            //添加弹出菜单项
            popup.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The course detail is read from the first entry of moreData, so every entry must
                // carry the same course.
                popupClickMethod(String.valueOf(item.getItemId()), moreData.get(0));
                return false;
            }
        });
        //显示(这一行代码不要忘记)
        popup.show();
    }

    /**
     * Uses the same type codes and targets as initListener for items picked in the popup. It has
     * no null checks, so couponModel and its detail must be non-null. It has no "15" case, so a
     * more item picked here does nothing.
     */
    private void popupClickMethod(String type, CompanyBrandListButtonModel couponModel) {
        final HttpCourseDetail inCourse = couponModel.getDetail();
        Bundle bundle;
        switch (type) {
            case "1":
                // 学习管理
                bundle = new Bundle();
                bundle.putString("course_id", inCourse.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case "2":
                // 编辑已报名
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    // 编辑已报名
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            case "3":
                // 完善课程信息
                WxActivityUtil.toPerfectOutClassActivity(getContext(), inCourse.getCourse_id());
                break;
            case "4":
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                    }
                }));
                break;
            case "6":
                // 编辑课程信息
                if (inCourse.isPublick()) {
                    // 公开课跳转课程详情
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), inCourse, false, 1);
                } else {
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }
                break;
            case "7":
                // 跳转打开学习情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "8":
                // 重开该课程
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WxActivityUtil.toCreateOutClassActivity(getContext(), inCourse.getCourse_id(), true);
                    }
                }));
                break;
            case "9":
                // 编辑未报名
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(inCourse.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    // 编辑未报名
                    bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, bundle);
                }
                break;
            case "10":
                // 查看打卡信息
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "11":
                // 学习报告
                ReportWebActivity.showUserReport(getContext(), inCourse.getCourse_learning_report_id(), inCourse.getPublic_type());
                break;
            case "17":
                // 任务考试管理
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            case "5":
                // 练习测评
                addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                break;
        }
    }

    /**
     * Reloads the list from the start so that a deleted course no longer appears.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    /**
     * Row layout; it must contain internal_course_view and grid_view, which doConvert looks up.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    /**
     * Screen layout; it must contain edit_search and open, which the view binding requires.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_out_offline;
    }

}
