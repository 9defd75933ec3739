/*
 * Lists in-house online courses that match a search and lets each one be managed from its row.
 * Each row shows a course card and a grid of action buttons that the presenter builds. A button
 * tap is sent by its type code to parseOption, which opens a screen, shows a confirm dialog or
 * calls the presenter. Type "15" also opens a pop-up menu whose items go through the same
 * dispatch. The employee-learn-status model arrives through the fragment arguments. A new search
 * key or an event with flag 2055 updates presenter state and then refreshes the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Online;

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
import com.raltevia.weixue_rn.vp.company.arrange.online.OnlineUserStudentFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class InOnlineSearchFragment extends WxListFragment<HttpCompanyInCourse, InOnlineSearchView, InOnlineSearchPresenter> implements InOnlineSearchView {

    /**
     * Read back from the arguments in getParamsFromBundle; setStatusNum reads its type, so the
     * fragment must be built through newInstance.
     */
    EmployeeLearnStatusModel mModel;
    /**
     * Holds the most recent menu built by initPopWindow; the menu click listener dismisses it
     * through this field, so building a new menu replaces the one it closes.
     */
    private WxPopWindow popWindowMenu = null;

    public static InOnlineSearchFragment newInstance(EmployeeLearnStatusModel model) {
        InOnlineSearchFragment fragment = new InOnlineSearchFragment();

        Bundle bundle = new Bundle();
        // The key must match the one getParamsFromBundle reads, or mModel stays unset.
        bundle.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    public InOnlineSearchPresenter createPresenter() {
        return new InOnlineSearchPresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_out_online_search;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCompanyInCourse model, final int position) {

        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).findViewById(R.id.status).setVisibility(View.GONE);



        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The presenter builds every button for the course, then filters them down to the ones
        // shown in the row's four-column grid.
        List<CompanyBrandListButtonModel> allList = getPresenter().getButtonData(model);
        List<CompanyBrandListButtonModel> showList = getPresenter().getShowButtonData(allList, model);
        SimpleViewHolderAdapter<CompanyBrandListButtonModel> adapter = initGridAdapter(showList);
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        // The bind callback reads cells from the list captured in initGridAdapter, while
        // replaceAll loads the adapter's own data; both come from the same getShowButtonData
        // inputs.
        adapter.replaceAll(getPresenter().getShowButtonData(allList, model));
        // A tap on the row outside the buttons opens the course detail screen for this model.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(),model);
            }
        });
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));

        // Status 3 or 4 shows start and end time and hides duration. Status 5 hides the times and
        // shows the estimated hours, so hours "2" gives "预计时长：2h". Any other status hides all
        // three.
        if (Pub.getInt(model.getStatus()) == 3 || Pub.getInt(model.getStatus()) == 4) {

            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.VISIBLE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.VISIBLE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getDuration().setVisibility(View.GONE);

        } else if (Pub.getInt(model.getStatus()) == 5) {
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setDurationTime(String.format("预计时长：%sh", model.getHours()));
            ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
            ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));
        } else {


            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.GONE);
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getDuration().setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.alert)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.container)).setBackgroundColor(getResources().getColor(R.color.white));
            ((GridView) holder.getView(R.id.grid_view)).setBackgroundColor(getResources().getColor(R.color.white));
            ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));

        }

    }

    /**
     * Maps the course source to a badge: 0, 1 and 2 each get their own drawable, and an empty or
     * other source returns 0. Source 0 is also the only value that parseOption allows to be
     * deleted and that isCanEdit accepts without approval.
     */
    private int getImageResource(String source) {
        if (Pub.isStringNotEmpty(source)) {
            int sourceInt = Pub.getInt(source);
            if (sourceInt == 0) {
                return R.drawable.ic_jiaob_qysc_xh;
            } else if (sourceInt == 1) {
                return R.drawable.ic_jiaob_ygsc_xh;
            } else if (sourceInt == 2) {
                return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }

    /**
     * Each cell shows the button's icon and name. A tap passes the cell's model and its view to
     * initListener, and that view becomes the anchor if a pop-up menu opens.
     */
    private SimpleViewHolderAdapter<CompanyBrandListButtonModel> initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel mode = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(mode.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(mode.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initListener(mode, view);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }


        };
    }


    /***
     * 按钮点击：执行按钮类型对应的操作，类型为"15"（更多）时弹出菜单
     */
    private void initListener(CompanyBrandListButtonModel mode, View v) {
        // A missing button model or a missing course detail ends the tap without any action.
        if (mode==null) {
            return;
        }
        HttpCompanyInCourse inCourse = mode.getCourseDetail();
        if (inCourse==null) {
            return;
        }


        // Dispatch runs first for every type. "15" has no case in parseOption, so it falls to
        // default and only the pop-up below does anything.
        parseOption(mode.getType(),inCourse);


        if("15".equals(mode.getType())) {
            initPopWindow(v, mode.getCompanyMoreDataList());
        }
    }

    private void parseOption(String type,HttpCompanyInCourse inCourse) {

        // The type must not be null, because a switch on a null String throws
        // NullPointerException. Codes with no case, such as "6" or "15", do nothing.
        switch (type) {
            case "1"://进度设置
                // The course id, public type and sale flag go to CourseManagerOnlineFragment,
                // which opens in its own activity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", inCourse.getCourse_id());
                bundle.putSerializable("public_type", inCourse.getPublic_type());
                bundle.putSerializable("sale", inCourse.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "2"://学习数据
                // In company mode the management fragment is opened with a final flag of true;
                // otherwise the per-user student view opens with only the id and sale flag.
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(inCourse.getCourse_id(), inCourse.getPublic_type(), inCourse.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(inCourse.getCourse_id(), inCourse.getSale()));
                }
                break;
            case "3"://编辑线上课程
                // Editing needs approve_auth to be true; otherwise the toast says the company only
                // has use rights.
                if (BoolEnum.isTrue(inCourse.getApprove_auth())) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), inCourse.getCourse_id(), false);
                } else {
                    showToast("非企业发的课，只有使用权无编辑权");
                }
                break;
            case "4"://删除
                // Only source 0 can be deleted. If the student count is above 0, the dialog warns
                // that enrolled students lose access; otherwise it just asks to confirm. The
                // delete request is sent only when the sure button is pressed.
                if (Pub.getInt(inCourse.getSource()) == 0) {
                    String msg = Pub.getInt(inCourse.getStudent_num()) > 0 ? "已有学员报名，删除后将会取消学员的听课资格" : "确认删除";
                    showDialog(new DialogModel(msg)
                            .setCancelText("取消")
                            .setSureText("确定").setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                                }
                            }));
                } else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            case "5":
                // Opening the exercise summary needs either source 0 or approve_auth, as checked
                // in isCanEdit.
                if (isCanEdit(inCourse)) {
                    addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                } else {
                    showToast("您未拥有此权限");
                }
                break;
            case "7"://出勤情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse);
                break;
            case "12"://嘉宾管理
                if (BoolEnum.isTrue(inCourse.getApprove_auth())) {
                    addFragment(GuestManagerFragment.newInstance(inCourse.getCourse_id()));
                } else {
                    showToast("您未拥有此权限");
                }
                break;
            case "13"://下架
                // Taking the course off sale asks for confirmation first, then calls
                // onLineCourseSale with "N".
                showDialog(new DialogModel("确认下架")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().onLineCourseSale(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            case "14":
                // Unlike "13", this sends "Y" to courseGetCourseStatus straight away, with no
                // dialog.
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            case "17"://课程试卷/作业
                CourseExamManageActivity.show(getContext(), inCourse);
                break;

            default:
                break;
        }
    }

    private void initPopWindow(View v, List<CompanyBrandListButtonModel> dataList) {
        // A missing or empty list builds no menu and leaves popWindowMenu as it was.
        if (!Pub.isListExists(dataList)) {
            return;
        }
        // The listener is tied to the first item only, so whichever menu entry is tapped acts on
        // that item's course detail, and only the type comes from the tapped view.
        popWindowMenu = new WxPopWindow(100, getContext(), new PopWindowMenuClickListener(dataList.get(0)));
        for (CompanyBrandListButtonModel item : dataList) {
            // Each entry is added with its type parsed to an int; the click handler later reads
            // the type back from the tapped view's tag.
            popWindowMenu.addItem(Pub.getInt(item.getType()), 0, item.getName());
        }

        popWindowMenu.show(v, 0, 0);
    }


    private class PopWindowMenuClickListener implements View.OnClickListener {
        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel model) {
            modelDetail = model;
        }

        @Override
        public void onClick(View v) {
            // The menu is dismissed before the null check, so it closes even when there is no
            // course detail to act on.
            popWindowMenu.dismiss();
            if (modelDetail == null || modelDetail.getCourseDetail() == null) {
                return;
            }
            // A null tag becomes the string "null", which matches no case and falls to default.
            parseOption(String.valueOf(v.getTag()),modelDetail.getCourseDetail());
        }
    }

    /**
     * 是否有编辑权限：企业自建课程（source为0）默认拥有，否则需有审批权限
     */
    private boolean isCanEdit(HttpCompanyInCourse httpCompanyInCourse) {
        return Pub.getInt(httpCompanyInCourse.getSource()) == 0 || BoolEnum.isTrue(httpCompanyInCourse.getApprove_auth());
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> model) {
        // Counts are collected only when the model's type parses to 1. Statuses 3 and 4 are summed
        // into one entry, so counts "2" and "3" give "5", and the status 5 count follows as a
        // second entry.
        List<String> status345 = new ArrayList<>();
        if (Pub.parseInt(mModel.getType()) == 1) {
            String status3 = String.valueOf(Pub.getInt(model.getStatus3_num()) + Pub.getInt(model.getStatus4_num()));

            status345.add(status3);
            status345.add(model.getStatus5_num());
        }


    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int flag, String jsonMsg) {
        super.event(flag, jsonMsg);
        // Only flag 2055 is handled here; every other flag reaches only the superclass.
        switch (flag){
            case 2055:

                // The JSON becomes a tag list whose status replaces the presenter model's status
                // filter before the list reloads. A null result, which Gson returns for empty
                // input, stops without refreshing.
                HttpTagList httpTagList_in = new Gson().fromJson(jsonMsg, HttpTagList.class);
                if (httpTagList_in == null) {
                    return;
                }
                getPresenter().getModel().setStatus(httpTagList_in.getStatus());
                onRefresh();
                break;
        }
    }

    public void setKey(String key) {
        // The key is stored before the refresh so the reload queries with the new search text.
        getPresenter().setKey(key);
        onRefresh();
    }
}
