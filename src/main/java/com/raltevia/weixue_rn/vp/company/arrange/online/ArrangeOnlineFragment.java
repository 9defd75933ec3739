/*
 * Shows the courses of a live-broadcast control screen as a list with three header tabs: online
 * (type 0), in arrangement (type 1) and off sale (type 2). Each tab click stores its type in
 * currentType and in the presenter, then refreshes. doConvert binds each row: course info, brand
 * icon, a four-column grid of action buttons, status-dependent time fields, and a red highlight
 * for overdue arranged courses. Button taps go through initListener to parseOption, which
 * dispatches on the button's type string. Broadcast events can reload the list, update the tab
 * counts from JSON, or set the search keyword.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.LiveDelayTipDialogFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 直播中控
 */

public class ArrangeOnlineFragment extends WxListFragment<HttpCompanyInCourse,ArrangeOnlineView,ArrangeOnlinePresenter> implements ArrangeOnlineView {

    /**
     * Tab for type 1. Event 2034 sets its text to the sum of the status3 and status4 counts.
     */
    WxTextView arrageTv;
    WxTextView onlineTv;
    WxTextView outLineTv;
    /**
     * Holds 0, 1 or 2 from setCurrageType. doConvert reads it so that only rows in the type 1 tab
     * can get the alert icon and red background.
     */
    private int currentType;
    /**
     * Keeps the most recent popup so PopWindowMenuClickListener can dismiss it. Each initPopWindow
     * call replaces it.
     */
    private WxPopWindow popWindowMenu = null;
    /**
     * keyword stays null until event 2054 delivers one in search mode. pageAttr comes from the
     * arguments and switches search behaviour ("attr_search") and the count filtering in event
     * 2034.
     */
    String keyword,pageAttr;
    /**
     * Read from the arguments. Only newPlatformInstance writes it, as "3", so it is null for
     * fragments built by newInstance.
     */
    private String tag_type;

    /**
     * Puts the tag list and pageAttr into the arguments, which getParamsFromBundle reads back
     * under the same keys.
     */
    public static ArrangeOnlineFragment newInstance(HttpTagList data, String pageAttr){
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist",data);
        bundle.putString("pageAttr",pageAttr);
        ArrangeOnlineFragment fragment = new ArrangeOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance, plus course_type and a fixed tag_type of "3".
     */
    public static ArrangeOnlineFragment newPlatformInstance(HttpTagList data, String pageAttr,String examType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist",data);
        bundle.putString("pageAttr",pageAttr);
        bundle.putString("course_type",examType);
        bundle.putString("tag_type", "3");
        ArrangeOnlineFragment fragment = new ArrangeOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.arrange_online_fragment_layout, null);
    }


    /**
     * In search mode the rqNum counter decides whether the refresh runs. Other modes always
     * delegate to super.onRefresh().
     */
    @Override
    public void onRefresh() {
        // the first refresh in search mode is skipped until a keyword arrives
        if ("attr_search".equals(pageAttr)){
            // The first call only moves rqNum from 0 to 1 and loads nothing. Every later call,
            // such as the one made after event 2054 stores a keyword, reaches super.onRefresh().
            if (rqNum==0){
                rqNum++;
            }else {
                super.onRefresh();
            }

        }else {
            super.onRefresh();
        }
    }

    /**
     * Counts the skipped search refresh. Nothing shown resets it, so a fragment instance skips at
     * most one refresh.
     */
    int rqNum = 0;
    @Override
    protected void execHeadView() {
        super.execHeadView();
        onlineTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_2);

        onlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        arrageTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_1);
        arrageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
        outLineTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_3);
        outLineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(2);
                onRefresh();
            }
        });
        // Platform courses hide the off-sale tab, leaving only the online and arrangement tabs.
        if (getPresenter().isPlatFormCourse()){
            outLineTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        pageAttr = getParamsString("pageAttr");
         tag_type = getParamsString("tag_type");
    }

    @Override
    protected void init() {
        super.init();
        setCurrageType(0);
        if (getPresenter().isPlatFormCourse()){
            // Platform courses show an empty string instead of the default empty-list text.
            setEmptyText("");
        }
    }

    /**
     * Clears all three check marks, then checks the one that matches. A value outside 0–2 leaves
     * no tab checked but is still passed to the presenter.
     */
    public void setCurrageType(int type){
        currentType = type;
        onlineTv.setDefaultCheckType(false);
        arrageTv.setDefaultCheckType(false);
        outLineTv.setDefaultCheckType(false);
        switch (type){
            case 0:
                onlineTv.setDefaultCheckType(true);
                break;
            case 1:
                arrageTv.setDefaultCheckType(true);
                break;
            case 2:
                outLineTv.setDefaultCheckType(true);
                break;
        }
        getPresenter().setCurrentType(type);
    }

    /**
     * Rows are recycled, so every branch below sets visibility and background explicitly;
     * otherwise a red or hidden state from an earlier row would carry over.
     */
    @Override
    protected void doConvert(ViewHolder holder,final HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).findViewById(R.id.status).setVisibility(View.GONE);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The presenter first builds every button for the course, then derives the subset to
        // display from that list and the model.
        List<CompanyBrandListButtonModel> listButtonModels = getPresenter().getButtonData(model);
        List<CompanyBrandListButtonModel> showButtonDatas = getPresenter().getShowButtonData(listButtonModels, model);
       // The adapter binds cells from the list captured here by position. replaceAll then loads a
       // second result computed from the same inputs, which sets the item count the grid shows.
       final SimpleViewHolderAdapter gridAdapter = initGridAdapter(showButtonDatas);
       ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(gridAdapter);
        gridAdapter.replaceAll(getPresenter().getShowButtonData(listButtonModels, model));
        // Tapping anywhere else on the row opens the course detail screen for this model.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));
        // Status 3 or 4 shows start and end times and hides duration. Status 5 hides the times and
        // shows the estimated hours; for example, hours "2" gives "预计时长：2h". Any other status
        // hides all three fields.
        if(Pub.getInt(model.getStatus())==3||Pub.getInt(model.getStatus())==4){
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.VISIBLE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.VISIBLE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getDuration().setVisibility(View.GONE);
        }else if(Pub.getInt(model.getStatus())==5){
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setDurationTime("预计时长："+model.getHours()+"h");
            ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
            ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));

        }else {
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getDuration().setVisibility(View.GONE);

            ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
            ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Only in the arrangement tab can the alert icon open the delay dialog. A row is
        // highlighted in red0D with a visible alert only when its status is below 4 and
        // live_timeout is true; every other row is reset to white.
        if (currentType == 1) {
            ((ImageView) holder.getView(R.id.alert)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAlertDialog(model);
                }
            });
            if (Pub.getInt(model.getStatus()) < 4 && BoolEnum.isTrue(model.getLive_timeout())) {
                ((ImageView) holder.getView(R.id.alert)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.red0D));
                ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.red0D));
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.red0D));
            } else {
                ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
                ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
                ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }else {
            ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
            ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));
        }


    }

    /**
     * Maps source 0, 1 and 2 to brand badge drawables. An empty source or any other number returns
     * 0.
     */
    private int getImageResource(String source) {
        if (Pub.isStringNotEmpty(source)) {
            int sourceInt = Pub.getInt(source);
            if (sourceInt == 0) {
                return R.drawable.ic_jiaob_qysc_xh;
            }
            if (sourceInt == 1) {
                return R.drawable.ic_jiaob_ygsc_xh;
            }
            if (sourceInt == 2) {
                return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }

    @Override
    public ArrangeOnlinePresenter createPresenter() {
        return new ArrangeOnlinePresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }


    /**
     * Each cell binds an icon and name from its button model. A click passes that model and the
     * tapped cell to initListener, and the cell is later used as the popup anchor.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> buttonModels) {
        SimpleViewHolderAdapter gridAdapter = new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = buttonModels.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initListener(model,view);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int position) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
        return gridAdapter;
    }

    /**
     * Ignores taps whose model or course detail is null. parseOption runs for every type. For type
     * "15" it matches no case, so only the popup opens, anchored at the tapped cell.
     */
    private void initListener(CompanyBrandListButtonModel model, View view) {
        if (model == null){
            return;
        }
        HttpCompanyInCourse courseDetail = model.getCourseDetail();
        if (courseDetail == null ){
            return;
        }
        parseOption(model.getType(),courseDetail);
        if ("15".equals(model.getType())){
            initPopWindow(view,model.getCompanyMoreDataList());
        }
    }

    /**
     * Dispatches on the button type string. A type with no case does nothing.
     */
    private void parseOption(String type, HttpCompanyInCourse inCourse) {
        switch (type){
            case "1":
                // Type "1" opens the online course manager in a hosting activity, passing course
                // id, public type and sale state.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id",inCourse.getCourse_id());
                bundle.putSerializable("public_type",inCourse.getPublic_type());
                bundle.putSerializable("sale",inCourse.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class,bundle);
                break;
            //学员管理
            case "2":
                // Company configuration opens the company student management screen; otherwise the
                // online student list opens.
                if (Config.isCompany()){
                    addFragment(CompanyManagementFragment.newInstance(inCourse.getCourse_id(),inCourse.getPublic_type(),inCourse.getSale(),true));
                }else {
                    addFragment(OnlineUserStudentFragment.newInstance(inCourse.getCourse_id(),inCourse.getSale()));
                }
                break;
            //编辑
            case "3":
                // Editing requires approve_auth. Without it the user only gets a toast.
                if (BoolEnum.isTrue(inCourse.getApprove_auth())){ //审批权限 决定了是可以编辑
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(),inCourse.getCourse_id(),false);

                }else {
                    showToast("非企业发的课，只有使用权无编辑权");
                }
                break;
            case "4":
                // Only source 0 courses can be deleted. The confirmation warns about enrolled
                // students when student_num is above 0, and deletion runs only after the user
                // confirms.
                if (Pub.getInt(inCourse.getSource()) == 0){
                    String tip = "确认删除";
                    if (Pub.getInt(inCourse.getStudent_num()) > 0){
                        tip = "已有学员报名，删除后将会取消学员的听课资格";
                    }
                    showDialog(new DialogModel(tip).setCancelText("取消").setSureText("确定").setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                                }
                            })
                    );
                }else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            case "5":
                // Allowed when isCanEdit holds, meaning the source is 0 or approve_auth is true.
                if (isCanEdit(inCourse)) {
                    addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                }else {
                    showToast("您未拥有此权限");
                }
                break;
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(),inCourse);
                break;
            case "12":
                if (BoolEnum.isTrue(inCourse.getApprove_auth())) {//审批权限 决定了是可以编辑
                    addFragment(GuestManagerFragment.newInstance(inCourse.getCourse_id()));
                }else {
                    showToast("您未拥有此权限");
                }
                break;
            case "13":
                // Taking the course off sale asks for confirmation, then calls onLineCourseSale
                // with "N".
                showDialog(new DialogModel("确认下架").setSureText("确定").setCancelText("取消")
                        .setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPresenter().onLineCourseSale(inCourse.getCourse_id(), "N");
                    }
                }));
                break;
            case "14":
                // Unlike "13", this calls the presenter with "Y" straight away, with no
                // confirmation dialog.
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(),"Y");
                break;
            case "17":
                CourseExamManageActivity.show(getContext(),inCourse);
                break;
        }
    }



    /**
     * True when the source parses to 0 or approve_auth is true. Either condition alone is enough.
     */
    private boolean isCanEdit(HttpCompanyInCourse data){
        return Pub.getInt(data.getSource()) ==0 || BoolEnum.isTrue(data.getApprove_auth());
    }

    @Override
    public void event(int type) {
        // Events 2029 and 2037 reload the list. Every other type goes to the superclass handler.
        switch (type){
            case 2029:
            case 2037:
                onRefresh();
                break;
            default:
                super.event(type);
                break;
        }
    }

    @Override
    public void event(int type, String s) {
        super.event(type, s);
        switch (type){
            case 2034:
                // Parses the JSON counts. The handler stops if parsing gives null or the header is
                // not bound yet.
                HttpHasStatusPageModelData model = new Gson().fromJson(s,HttpHasStatusPageModelData.class);
                if (model==null||arrageTv==null){
                    return;
                }
                // Counts apply only when pageAttr and inner_data agree: a null pageAttr needs null
                // inner_data, and a non-null pageAttr needs non-null inner_data. Otherwise the
                // event is ignored.
                if ((pageAttr == null&& model.getInner_data()!= null)|| (pageAttr!= null && model.getInner_data()== null))return;
                // For example, status3_num "2" and status4_num "1" give "直播安排中(3)".
                arrageTv.setText(String.format("直播安排中(%s)",Pub.getInt(model.getStatus3_num())+Pub.getInt(model.getStatus4_num())));
                onlineTv.setText(String.format("在线(%s)",Pub.getInt(model.getStatus5_num())));
                outLineTv.setText(String.format("已下架(%s)",Pub.getInt(model.getUnsale_num())));
                break;
            case 2054:
                // Only search-mode fragments accept a keyword. The refresh that follows passes the
                // rqNum gate once the first skip has been used.
                if (!"attr_search".equals(pageAttr))return;
                keyword = s;
                onRefresh();
                break;
        }
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    /**
     * Holds the first entry of the more list. That entry's course detail is used for whichever
     * popup item is tapped, while the option type comes from the tapped view's tag converted with
     * String.valueOf.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener{
        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel model) {
            modelDetail = model;
        }

        @Override
        public void onClick(View view) {
            // Dismisses the popup before dispatching, so a dialog or screen opened by parseOption
            // is not covered by it.
            popWindowMenu.dismiss();
            if(modelDetail != null && modelDetail.getCourseDetail() != null){
                parseOption(String.valueOf(view.getTag()),modelDetail.getCourseDetail());
            }
        }
    }

    private void initPopWindow(View view, List<CompanyBrandListButtonModel> companyMoreDataList) {
        // An empty or missing list opens no popup, and popWindowMenu keeps its previous value.
        if(!Pub.isListExists(companyMoreDataList)){
            return;
        }
        WxPopWindow popMenu = new WxPopWindow(100, getContext(),new PopWindowMenuClickListener(companyMoreDataList.get(0)));
        popWindowMenu=popMenu;
        for(CompanyBrandListButtonModel data : companyMoreDataList){
            // Each item is added with its type parsed as an int and its display name.
            popMenu.addItem(Pub.getInt(data.getType()),0,data.getName());
        }
        popMenu.show(view, 0, 0);

    }

    /**
     * Offers two actions for an overdue live course. Taking it offline calls onLineCourseSale with
     * "N" before dismissing. Editing dismisses first and then applies the same approve_auth check
     * as type "3".
     */
    private void showAlertDialog(final HttpCompanyInCourse model){
        final LiveDelayTipDialogFragment dialog = LiveDelayTipDialogFragment.getInstance();
        dialog.setOnActionListener(new LiveDelayTipDialogFragment.OnActionListener() {
            @Override
            public void onOffListener() {
                getPresenter().onLineCourseSale(model.getCourse_id(), "N");
                dialog.dismiss();
            }

            @Override
            public void onEditListener() {//直播编辑
                dialog.dismiss();
                if (BoolEnum.isTrue(model.getApprove_auth())){ //审批权限 决定了是可以编辑
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(),model.getCourse_id(),false);
                }else {
                    showToast("非企业发的课，只有使用权无编辑权");
                }
            }
        });
        dialog.show(getChildFragmentManager(), "LiveDelayTipDialogFragment");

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
    public String setAppTitle() {
        return null;
    }

}
