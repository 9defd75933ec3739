/*
 * Shows a paged list of courses with two status tabs in normal mode, or a tab-less keyword search
 * list when pageAttr is "attr_search". The chosen tab becomes a comma-separated status filter on
 * the presenter. Each row is a course card plus a four-column grid of action buttons; a button's
 * type code is dispatched by initListener, and for code "15" by a popup menu that feeds
 * popupClickMethod. Event 2048 carries JSON counts that relabel the tabs and pick the starting tab
 * once. Event 2054 supplies the search keyword, which is handed back through getKeyWord.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.out.presenter.OutCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutCourseView;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * Acts as its own OutCourseView, so the presenter calls back into deleteSuccess, setCount and
 * getKeyWord here.
 */
public class OutCourseFragment extends WxListFragment<HttpCourseDetail, OutCourseView, OutCoursePresenter> implements OutCourseView {
    private String status;
    /**
     * Comma-separated status codes handed to the presenter as the list filter: the first tab uses
     * COURSEING and the second tab uses END.
     */
    public static final String COURSEING = "3,4";
    public static final String COURSEING_END = "3,4,5";
    public static final String END = "5";
    WxTextView arrageTv;
    WxTextView endingTv;
    /**
     * Both stay -1 until the first count event arrives; while they are -1, that event chooses the
     * starting tab and then stores the counts, so the choice is made once.
     */
    private int tab1 = -1;
    private int tab2 = -1;
    /**
     * Written only by event 2054 in search mode and read back by the presenter through getKeyWord;
     * it is null before the first search.
     */
    String keyword;
    /**
     * Read from the arguments; the value "attr_search" switches on search mode, which affects the
     * header, init, onRefresh and event 2054.
     */
    String pageAttr;
    /**
     * Counts refresh calls swallowed in search mode; it only ever moves from 0 to 1.
     */
    int rqNum=0;

    /**
     * A null attribute means normal tab mode, because every search-mode check compares
     * "attr_search" against pageAttr.
     */
    public static OutCourseFragment newInstance(String status) {
        return newInstance(status,null);
    }

    /**
     * Both values travel in the fragment arguments under "status" and "pageAttr", and
     * getParamsFromBundle reads them back under the same keys.
     */
    public static OutCourseFragment newInstance(String status, String attr) {
        Bundle bundle = new Bundle();
        OutCourseFragment fragment = new OutCourseFragment();
        bundle.putString("status", status);
        bundle.putString("pageAttr", attr);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onRefresh() {
        // In search mode exactly one call is dropped: the first one, whatever triggers it,
        // including a keyword event that arrives first. Every later call reloads through the base
        // class.
        if ("attr_search".equals(pageAttr)){
            // in search mode the first refresh is skipped
            if (rqNum==0){
                rqNum++;
            }else {
                super.onRefresh();
            }
        }else {
            super.onRefresh();
        }

    }

    @Override
    protected void getParamsFromBundle() {
        // The base class reads its own arguments first; the two values stored by newInstance are
        // then pulled out by key.
        super.getParamsFromBundle();
        status = getParamsString("status");
        pageAttr = getParamsString("pageAttr");
    }

    @Override
    public OutCoursePresenter createPresenter() {
        return new OutCoursePresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected View setHeadView() {
        // Search mode gets no tab header. For that reason, init clears the status filter instead
        // of selecting a tab, and the count handler returns while arrageTv is null.
        if ("attr_search".equals(pageAttr)){
            return null;
        }else {
            return View.inflate(getContext(), R.layout.company_brandlist_fragment, null);
        }
    }

    @Override
    protected void init() {
        super.init();
        // The title bar is customised only when the presenter allows creating. getLayoutResId uses
        // the same flag to pick the layout that has a title, so both must keep agreeing.
        if (getPresenter().isShowCreate()) {
            mTitleLayout.setAppTitle("外派课程");
            mTitleLayout.setRightText("+外派课程");
            mTitleLayout.setViewsVisible(17);
            mTitleLayout.getTvRightComplete().setTextSize(14);
            mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
            mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        }

        // Search mode clears the status filter. Normal mode preselects the first tab now, and the
        // first count event may later switch to the second tab.
        if ("attr_search".equals(pageAttr)){
            getPresenter().setStatus(null);
        }else {
            setCurrageType(0);
        }

    }

    @Override
    protected void onRightMenuClick(View rightMenuView) {
        super.onRightMenuClick(rightMenuView);
        // The right-hand title text set in init opens the creation screen.
        WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        // This must match the isShowCreate branch in init, which touches mTitleLayout only when
        // the title layout was chosen here.
        if (getPresenter().isShowCreate()) {
            return R.layout.recyclerview_nocontain_hastitle;
        } else {
            return R.layout.recyclerview_nocontain_notitle;
        }
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // The tab views are bound from the header. Each click sets the filter before calling
        // onRefresh, so the reload already uses the new status.
        arrageTv = domHeadView(R.id.company_brand_list_fragment_1);
        arrageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        endingTv = domHeadView(R.id.company_brand_list_fragment_2);
        endingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
    }

    /**
     * Type 0 highlights the first tab and filters by COURSEING; type 1 highlights the second tab
     * and filters by END. Any other value only clears the filter and leaves the highlight as it
     * was. Types 0 and 1 need both tab views bound.
     */
    public void setCurrageType(int type) {
        switch (type) {
            case 0:
                arrageTv.setDefaultCheckType(true);
                endingTv.setDefaultCheckType(false);
                getPresenter().setStatus(COURSEING);
                break;
            case 1:
                arrageTv.setDefaultCheckType(false);
                endingTv.setDefaultCheckType(true);
                getPresenter().setStatus(END);
                break;
            default:
                getPresenter().setStatus(null);
                break;
        }
    }

    @Override
    protected void doConvert(com.raltevia.common.tool.recycleview.ViewHolder holder, HttpCourseDetail model, int position) {
        // Each row first gets the card data. Next, the presenter builds the button list from the
        // model and its status, trims it to the buttons to show, and reorders it for the grid. A
        // tap anywhere on the row opens the course detail.
        InternalCourseLayout internalCourseLayout = holder.getView(R.id.internal_course_view);
        internalCourseLayout.setOutCourseData(model);
        //设置按钮数据
        List<CompanyBrandListButtonModel> compantBrandList = getPresenter().getButtonData(model, model.getStatus());
        //展开显示数据
        List<CompanyBrandListButtonModel> showDataList = getPresenter().getShowButtonData(compantBrandList, model);
        // A new grid adapter is created on every bind; the row's GridView is fixed at four columns
        // before the adapter is attached.
        SimpleViewHolderAdapter adapter = initGridAdapter(showDataList);
        holder.<GridView>getView(R.id.grid_view).setNumColumns(4);
        holder.<GridView>getView(R.id.grid_view).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getGravityList(showDataList));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    private SimpleViewHolderAdapter initGridAdapter(List<CompanyBrandListButtonModel> list) {
        SimpleViewHolderAdapter mAdapter = new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                // Binds from the list passed into initGridAdapter, indexed by grid position. Each
                // cell's click goes to initListener together with the cell view, which anchors the
                // popup menu for code "15".
                CompanyBrandListButtonModel buttonModel = list.get(position);
                holder.<ImageView>getView(R.id.icon).setImageResource(buttonModel.getIcon());
                holder.<WxTextView>getView(R.id.name).setText(buttonModel.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(buttonModel, v);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
        return mAdapter;
    }

    /**
     * Returns quietly when either the button or its course detail is null. After that, the
     * button's type string picks the action, and codes not listed in the switch do nothing.
     */
    private void initListener(CompanyBrandListButtonModel clickModel, View v) {
        if (clickModel == null) return;
        HttpCourseDetail model = clickModel.getDetail();
        if (model == null) return;
        switch (clickModel.getType()) {
            //管理该课程
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("course_id", model.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            //设置学员
            case "2":
                // Courses whose public_type is "1" go to the order screen with enrollment flags
                // set. All other courses open the student-setting list marked as not a line
                // course.
                if ("1".equals(model.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(model.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    bundle = new Bundle();
                    bundle.putString("course_id", model.getCourse_id());
                    bundle.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            //完善信息
            case "3":
                WxActivityUtil.toPerfectOutClassActivity(getContext(), model.getCourse_id());
                break;
            //删除该该课程
            case "4":
                // Deletion runs only after confirmation. When the presenter reports success
                // through deleteSuccess, the list is reloaded.
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPresenter().deleteInterCourseBrand(model.getCourse_id());
                    }
                }));
                break;
            //编辑
            case "6":
                // Public courses open the detail screen with the extra arguments false and 1.
                // Other courses open the course-information fragment for this course id.
                if (model.isPublick()){
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model,false,1);
                }else {
                  bundle = new Bundle();
                bundle.putString("course_id", model.getCourse_id());
                bundle.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }

                break;
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), model.getCourse_id());
                break;
            case "8"://重开
                // Reopening also asks for confirmation, then opens the creation screen with this
                // course id and the flag true.
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WxActivityUtil.toCreateOutClassActivity(getContext(), model.getCourse_id(), true);
                    }
                }));
                break;
            case "9"://报名详情
                // This branches on public_type "1" in the same way as code "2", but non-public
                // courses go to the enrolled-student list and also pass an organization id.
                if ("1".equals(model.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(model.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    bundle = new Bundle();
                    bundle.putString("course_id", model.getCourse_id());
                    bundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, bundle);
                }
                break;
            case "10":
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), model.getCourse_id());
                break;
            case "11":
                ReportWebActivity.showUserReport(getContext(), model.getCourse_learning_report_id(), model.getPublic_type());
                break;
            case "17"://管理考试
                CourseExamManageActivity.show(getContext(), model);
                break;
            case "15":
                // Code "15" does not act on its own. It shows a popup of the extra actions
                // attached to this button, anchored on the tapped cell.
                initPopWindow(v, clickModel.getCompanyMoreDataList());
                break;
            case "5"://作业
                // The homework summary is pushed as a fragment inside this screen instead of being
                // opened in a new activity.
                addFragment(ExerciseSummaryPresenter.newInstance(model.getCourse_id()));
                break;
        }
    }

    /**
     * Returns without showing anything when Pub.isListExists rejects the list. Each entry becomes
     * a menu item whose id is its type parsed by Pub.getInt. A click turns the id back into a
     * string, so type "4" gives id 4 and then "4", which reaches the delete branch.
     */
    private void initPopWindow(View view, List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) return;
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        for (int i = 0; i < moreData.size(); i++) {
            popupMenu.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The first entry is passed for every item, so the course acted on is the first
                // entry's detail.
                popupClickMethod(String.valueOf(menuItem.getItemId()), moreData.get(0));
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Dispatches a popup choice by type string using the same branches as initListener, except
     * "15". Unlike initListener, it does not guard against a null detail, so the first entry
     * passed in must carry one.
     */
    private void popupClickMethod(String clickModel, CompanyBrandListButtonModel companyBrandListButtonModel) {
        HttpCourseDetail model = companyBrandListButtonModel.getDetail();
        switch (clickModel) {
            //管理该课程
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("course_id", model.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            //设置学员
            case "2":
                if ("1".equals(model.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(model.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                bundle = new Bundle();
                bundle.putString("course_id", model.getCourse_id());
                bundle.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            //完善信息
            case "3":
                WxActivityUtil.toPerfectOutClassActivity(getContext(), model.getCourse_id());
                break;
            //删除该该课程
            case "4":
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPresenter().deleteInterCourseBrand(model.getCourse_id());
                    }
                }));
                break;
            //编辑
            case "6":
                // This behaves the same as edit code "6" in initListener: public courses go to the
                // detail screen, other courses go to the course-information fragment.
                if (model.isPublick()){
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model,false,1);
                }else {
                    bundle = new Bundle();
                bundle.putString("course_id", model.getCourse_id());
                bundle.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }

                break;
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), model.getCourse_id());
                break;
            case "8"://重开
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WxActivityUtil.toCreateOutClassActivity(getContext(), model.getCourse_id(), true);
                    }
                }));
                break;
            case "9"://报名详情
                // Enrollment details follow the same public_type "1" split as in initListener.
                if ("1".equals(model.getPublic_type())) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setCourse_id(model.getCourse_id());
                    orderModel.setHas_enroll("1");
                    orderModel.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);
                } else {
                    bundle = new Bundle();
                    bundle.putString("course_id", model.getCourse_id());
                    bundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, bundle);
                }
                break;
            case "10":
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), model.getCourse_id());
                break;
            case "11":
                ReportWebActivity.showUserReport(getContext(), model.getCourse_learning_report_id(), model.getPublic_type());
                break;
            case "17"://管理考试
                CourseExamManageActivity.show(getContext(), model);
                break;
            case "5"://作业
                addFragment(ExerciseSummaryPresenter.newInstance(model.getCourse_id()));
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    @Override
    public void setCount(String allNum, String deleteNum) {

    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    public void event(int event) {
        super.event(event);
        switch (event) {
            // Event 2028 only triggers a reload with the current filter.
            case 2028:
                onRefresh();
                break;
        }
    }


    @Override
    public void event(int event, String msg) {
        super.event(event, msg);
        switch (event) {
            case 2048://课程数量统计
                // The message is JSON with the two counts. Each tab label shows its count after
                // Pub.getInt conversion.
                HttpHasStatusPageModelData hasStatusPageModelData = new Gson().fromJson(msg, HttpHasStatusPageModelData.class);
                if (hasStatusPageModelData==null||arrageTv==null) return;
                arrageTv.setText(String.format("课程安排中(%s)",Pub.getInt(hasStatusPageModelData.getPlan_num())));
                endingTv.setText(String.format("已完成(%s)",Pub.getInt(hasStatusPageModelData.getDone_num())));
                if (tab1==-1&&tab2==-1){ //first counts: open the finished tab only if nothing is planned but some are done
                    // For plan 0 and done 3, the second tab is chosen. For plan 0 and done 0, or
                    // for plan 2 with any done count, the first tab stays selected.
                    if (Pub.getInt(hasStatusPageModelData.getPlan_num())==0){
                        if (Pub.getInt(hasStatusPageModelData.getDone_num())==0){
                            setCurrageType(0);
                        }else {
                            setCurrageType(1);
                        }
                    }else {
                        setCurrageType(0);
                    }
                    // Storing the counts ends the -1 state, so later count events only relabel the
                    // tabs. onRefresh then loads the chosen tab.
                    tab1 = Pub.getInt(hasStatusPageModelData.getPlan_num());
                    tab2 = Pub.getInt(hasStatusPageModelData.getDone_num());
                    onRefresh();
                }
                break;
            case 2054://搜索关键字
                // Keywords are ignored outside search mode. The keyword is stored before the
                // refresh so that getKeyWord returns it for the new request.
                if (!"attr_search".equals(pageAttr)){
                    return;
                }
                keyword = msg;
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "";
    }
}
