/*
 * Shows a paged list of company online courses (HttpCompanyInCourse), each row with course info, a
 * corner badge for the course source and a four-column grid of action buttons that the presenter
 * builds for that course. A tapped button goes through initListener to parseOption, which maps a
 * string action code to a screen, a confirmation dialog or a presenter call. Code "15" instead
 * opens a popup menu, whose items pass their code as the view tag back into parseOption. The
 * header's TopRecycleBrandView gets its tag counts through setStatusNum. Event 2055 updates the
 * presenter model's status and reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.BaseView;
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
import com.raltevia.weixue_rn.vp.common.TopRecycleBrandView;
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

public class InOnlineListFragment extends WxListFragment<HttpCompanyInCourse, InOnlineListView, InOnlineListPresenter> implements InOnlineListView {

    /**
     * Created in setHeadView and null before that, which is why setStatusNum checks it before use.
     */
    TopRecycleBrandView mTopRecycleBrandView;
    /**
     * Read from the fragment arguments in getParamsFromBundle. setStatusNum dereferences it, so
     * the fragment must be created through newInstance.
     */
    EmployeeLearnStatusModel mModel;

    /**
     * Stores the model as a Serializable under "employee_learn_status_model", the same key
     * getParamsFromBundle reads back. Renaming one key without the other leaves mModel null.
     */
    public static InOnlineListFragment newInstance(EmployeeLearnStatusModel model) {
        InOnlineListFragment fragment = new InOnlineListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The cast only succeeds for the type that newInstance stored.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_employee_learn_status_list_head, null);
        mTopRecycleBrandView = (TopRecycleBrandView) domHeadView(R.id.brand_view);
        // Binds the brand view to this fragment's MVP view. The cast requires that view to be a
        // BaseView.
        mTopRecycleBrandView.setBaseView((BaseView) getMvpView());
        return headView;
    }

    @Override
    protected void init() {
        // Adds nothing beyond the inherited setup.
        super.init();
    }

    @Override
    public InOnlineListPresenter createPresenter() {
        return new InOnlineListPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    /**
     * Binds one recycled row. The button list is rebuilt from the presenter on every bind rather
     * than cached.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCompanyInCourse model, int position) {

        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).findViewById(R.id.status).setVisibility(View.GONE);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // Full button set for this course. The displayed subset is derived from it by
        // getShowButtonData.
        List<CompanyBrandListButtonModel> companyBrandList = getPresenter().getButtonData(model);
        // The grid's bind and click handlers read positions from the list passed here to
        // initGridAdapter.
        SimpleViewHolderAdapter<CompanyBrandListButtonModel> adapter = initGridAdapter(getPresenter().getShowButtonData(companyBrandList, model));

        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);

        // Loads the adapter's items from a second getShowButtonData call with the same arguments
        // as the one used at creation.
        adapter.replaceAll(getPresenter().getShowButtonData(companyBrandList, model));

        // Tapping anywhere on the row opens course detail for this row's model, which the listener
        // captures as final.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(InOnlineListFragment.this.getHoldingActivity(), model);
            }
        });

        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBackgroundColor(getResources().getColor(R.color.white));

        // Status 3 or 4 shows start and end times and hides the duration. Status 5 hides the times
        // and shows an estimate; hours "2" gives "预计时长：2h". Every other status hides all three.
        // The 3/4 branch leaves the alert icon and the container and grid backgrounds unchanged.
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
     * 根据课程来源返回角标图标
     */
    private int getImageResource(String source) {
        // An empty source returns 0 without parsing. Sources "0", "1" and "2" map to three badge
        // drawables, and any other number also falls through to 0, which doConvert passes to
        // setBrandIcon.
        if (Pub.isStringNotEmpty(source)) {
            int type = Pub.getInt(source);
            if (type == 0) return R.drawable.ic_jiaob_qysc_xh;
            else if (type == 1) return R.drawable.ic_jiaob_ygsc_xh;
            else if (type == 2) return R.drawable.ic_jiaob_gmkj_xh;
        }
        return 0;
    }

    /**
     * Each cell shows the button's icon and name. A tap hands that button model and the tapped
     * view to initListener, and the view serves as the popup anchor for code "15".
     */
    private SimpleViewHolderAdapter<CompanyBrandListButtonModel> initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder helper, int pos) {
                final CompanyBrandListButtonModel model = list.get(pos);
                ((ImageView) helper.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) helper.getView(R.id.name)).setText(model.getName());

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });

            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                // Layout used for every grid cell, whatever the view type.
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }

    /**
     * Returns silently when the button or its course detail is null. Code "15" opens the More
     * popup anchored at the tapped cell; every other code goes straight to parseOption with the
     * course detail.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (model == null) {
            return;
        }
        final HttpCompanyInCourse modelDetail = model.getCourseDetail();
        if (modelDetail == null) {
            return;
        }
        if ("15".equals(model.getType())) {
            initPopWindow(v, model.getCompanyMoreDataList());
            return;
        }

        parseOption(model.getType(), modelDetail);
    }

    /**
     * One popup shared by the fragment. initPopWindow replaces it on each open, and the click
     * listener dismisses whichever popup this field holds at click time.
     */
    private WxPopWindow popWindowMenu = null;

    /**
     * Bound to one button model only for its course detail. The action code comes from the clicked
     * menu item's tag, not from this model's type.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {
        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel modelDetail) {
            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View v) {
            popWindowMenu.dismiss();
            if (modelDetail != null && modelDetail.getCourseDetail() != null) {
                // parseOption matches string codes, so a tag of 13 becomes "13" and selects the
                // unlist case.
                String type = String.valueOf(v.getTag());
                HttpCompanyInCourse model = modelDetail.getCourseDetail();
                parseOption(type, model);
            }
        }
    }

    /**
     * Dispatches on a string action code. A code with no case, such as "6", does nothing. type
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void parseOption(String type, HttpCompanyInCourse model) {
        switch (type) {
            // Opens the online course manager in a generic fragment activity, passing course_id,
            // public_type and sale in the bundle.
            case "1":
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", model.getCourse_id());
                bundle.putSerializable("public_type", model.getPublic_type());
                bundle.putSerializable("sale", model.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            // Company accounts get CompanyManagementFragment; other accounts get the student list
            // for the same course and sale.
            case "2":
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(model.getCourse_id(), model.getPublic_type(), model.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(model.getCourse_id(), model.getSale()));
                }
                break;
            // Editing requires approve_auth to be true; otherwise a toast explains the course can
            // be used but not edited.
            case "3":
                if (BoolEnum.isTrue(model.getApprove_auth())) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), model.getCourse_id(), false);
                } else {
                    showToast("非企业发的课，只有使用权无编辑权");
                }
                break;
            // Only source 0 may be deleted. The confirmation text warns about enrolled students
            // when student_num is above 0, and the presenter delete runs only after the user
            // confirms.
            case "4":
                if (Pub.getInt(model.getSource()) == 0) {
                    // 企业自己发的课可删除
                    String msg;
                    if (Pub.getInt(model.getStudent_num()) > 0) {
                        msg = "已有学员报名，删除后将会取消学员的听课资格";
                    } else {
                        msg = "确认删除";
                    }
                    DialogModel dialogModel = new DialogModel(msg)
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getPresenter().deleteInterCourseBrand(model.getCourse_id());
                                }
                            });
                    showDialog(dialogModel);
                } else {
                    // 非企业自己发的课：可以下架，不可删除
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            // Gated by isCanEdit, so either source 0 or approve_auth allows the exercise summary.
            case "5":
                {
                    if (isCanEdit(model)) {
                        addFragment(ExerciseSummaryPresenter.newInstance(model.getCourse_id()));
                    } else {
                        showToast("您未拥有此权限");
                    }
                }
                break;
            // Opens the attendance situation screen with no permission check.
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), model);
                break;
            // Unlike code "5", this checks only approve_auth, so source 0 alone does not grant
            // access.
            case "12":
                // 游客管理
                if (BoolEnum.isTrue(model.getApprove_auth())) {
                    addFragment(GuestManagerFragment.newInstance(model.getCourse_id()));
                } else {
                    showToast("您未拥有此权限");
                }
                break;
            // Unlisting asks for confirmation first and then sends sale "N" through the presenter.
            case "13":
                // 下架
                DialogModel dialogModel = new DialogModel("确认下架")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().onLineCourseSale(model.getCourse_id(), "N");
                            }
                        });
                showDialog(dialogModel);
                break;
            // Listing runs immediately, without a dialog, sending "Y" through a different
            // presenter call than unlisting.
            case "14":
                // 上架
                getPresenter().courseGetCourseStatus(model.getCourse_id(),"Y");
                break;
            // Opens exam management for the whole course model.
            case "17":
                CourseExamManageActivity.show(getContext(), model);
                break;
        }
    }

    /**
     * Returns without a popup when the list is absent. The listener is built from the first entry
     * only, so every menu item acts on that entry's course detail. Each item is added under its
     * type parsed to an int, and the menu shows at the anchor view with zero offsets.
     */
    private void initPopWindow(View v, List<CompanyBrandListButtonModel> companyMoreDataList) {
        if (!Pub.isListExists(companyMoreDataList)) {
            return;
        }

        //更多菜单
        popWindowMenu = new WxPopWindow(100, getContext(), new PopWindowMenuClickListener(companyMoreDataList.get(0)));
        for (CompanyBrandListButtonModel model : companyMoreDataList) {
            popWindowMenu.addItem(Pub.getInt(model.getType()), 0, model.getName());
        }
        popWindowMenu.show(v, 0, 0);
    }

    // 课程为企业自己发或有编辑权时才可管理
    private boolean isCanEdit(HttpCompanyInCourse model) {
        // Source "0" or a true approve_auth grants access. Parse failures and other sources depend
        // solely on approve_auth.
        return Pub.getInt(model.getSource()) == 0 || BoolEnum.isTrue(model.getApprove_auth());
    }

    /**
     * When mModel's type parses to 1, the first count is status3 plus status4 (2 and 5 give "7")
     * and the second is status5 as received. Any other type yields an empty list. The counts are
     * merged by reChangeList into the header's current tags when it has any, else into the
     * presenter's default brand list.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> item) {
        List<String> list = new ArrayList<>();

        if (Pub.parseInt(mModel.getType())== 1){
            list.add(String.valueOf(Pub.getInt(item.getStatus3_num()) + Pub.getInt(item.getStatus4_num())));
            list.add(item.getStatus5_num());
        }

        if (mTopRecycleBrandView != null)
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(list, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));

    }

    @Override
    public void event(int type, String body) {
        super.event(type, body);
        // Event 2055 carries an HttpTagList as JSON. A null parse result stops here; otherwise the
        // status is written to the presenter model before onRefresh, so the reload uses the new
        // status.
        if (type == 2055) {
            // 刷新课程下架或者上架状态
            HttpTagList tagModel = new Gson().fromJson(body, HttpTagList.class);
            if (tagModel == null) {
                return;
            }
            getPresenter().getModel().setStatus(tagModel.getStatus());
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        // Returning true lets this fragment receive event() calls such as 2055.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_in_online_list;
    }

    @Override
    public String setAppTitle() {
        // No title is set for this fragment.
        return null;
    }
}
