/*
 * Shows a list of a company's online courses, with a header strip of status counts and a grid of
 * action buttons on each row. Each row is drawn by InternalCourseLayout. The presenter supplies
 * the row's buttons, and a button click is routed by its type string in initListener, either
 * straight to a screen or action or into a popup menu. A popup pick is routed again by its numeric
 * id in popupClickMethod. The presenter reports status totals through setStatusNum and a finished
 * delete through deleteSuccess. A filter event (action 2055) writes into the presenter's model and
 * reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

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
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerPresenter;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class OutOnlineListFragment extends WxListFragment<HttpCompanyInCourse, OutOnlineListView, OutOnlineListPresenter> implements OutOnlineListView {
    /**
     * Filled only from the arguments that newInstance writes; its type picks which counts
     * setStatusNum puts in the header, so it must be set before counts arrive.
     */
    EmployeeLearnStatusModel mModel;
    @Override
    protected View setHeadView() {
        // Builds the header and keeps its TopRecycleBrandView in mTopRecycleBrandView, handing it
        // this fragment's MVP view; setStatusNum checks that field for null because counts may
        // come back before the header exists.
        headView = View.inflate(getContext(), R.layout.fragment_employee_learn_status_list_head, null);
        mTopRecycleBrandView = (TopRecycleBrandView) domHeadView(R.id.brand_view);
        mTopRecycleBrandView.setBaseView((BaseView) getMvpView());
        return headView;
    }
    public static OutOnlineListFragment newInstance(EmployeeLearnStatusModel employeeLearnStatusModel){
        OutOnlineListFragment fragment = new OutOnlineListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in getParamsFromBundle, or mModel stays null.
        bundle.putSerializable("employee_learn_status_model", employeeLearnStatusModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Calls super first so the base class reads its own arguments before this fragment reads
        // the model.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }



    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_out_online_list;
    }


    @Override
    public String setAppTitle() {
        // No title is supplied for this list.
        return null;
    }

    @Override
    protected void init() {
        super.init();
    }


    @Override
    protected void doConvert(ViewHolder holder, final HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOnLineStatue(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The full button list is built once per row, then filtered by getShowButtonData for what
        // this course should show.
        List<CompanyBrandListButtonModel> data = getPresenter().getButtonData(model);
        // Binding in initGridAdapter reads positions from this first filtered list, while
        // replaceAll below fills the adapter from a second call; both calls get the same inputs
        // and must return the same buttons in the same order.
        SimpleViewHolderAdapter simpleViewHolderAdapter = initGridAdapter(getPresenter().getShowButtonData(data, model));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(simpleViewHolderAdapter);
        simpleViewHolderAdapter.replaceAll(getPresenter().getShowButtonData(data, model));
        // Tapping anywhere else on the row opens the course detail screen for this course.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }


    @Override
    public OutOnlineListPresenter createPresenter() {
        return new OutOnlineListPresenter();
    }

    /**
     * Maps the course source code to a corner badge drawable: "0", "1" and "2" each get their own
     * badge, and any other number gives 0. An empty or missing source also gives 0. For example,
     * source "1" goes to case 1 and returns the ygsc badge.
     */
    private int getImageResource(String source) {
        if (Pub.isStringNotEmpty(source)) {
            int resourceId;
            switch (Pub.getInt(source)) {
                case 0:
                    resourceId = R.drawable.ic_jiaob_qysc_xh;
                    break;
                case 1:
                    resourceId = R.drawable.ic_jiaob_ygsc_xh;
                    break;
                case 2:
                    resourceId = R.drawable.ic_jiaob_gmkj_xh;
                    break;
                default:
                    resourceId = 0;
            }
            return resourceId;

        }
        return 0;
    }


    /**
     * Each cell shows the button's icon and name, and a tap on a cell goes to initListener with
     * that button and the tapped view.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView)holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView)holder.getView(R.id.name)).setText(model.getName());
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
     * Routes a grid button by its type string, and does nothing if the button or its course detail
     * is null. Types "1", "2", "7" and "17" open screens without any check. Editing ("3") and
     * practice setup ("5") need source 0; any other source only shows a refusal toast. Guest
     * management ("12") needs the author flag to be true. "15" opens the popup of further actions,
     * "14" asks the presenter for the course status with "Y", and any unlisted type is ignored.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (null == model) {
            return;
        }
        HttpCompanyInCourse models = model.getCourseDetail();
        if (null == models) {
            return;
        }
        String type = model.getType();
        switch (type) {
            case "1":
                // Passes course id, public type and sale flag under the keys
                // CourseManagerOnlineFragment is opened with; popupClickMethod case 1 builds the
                // same bundle.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", models.getCourse_id());
                bundle.putSerializable("public_type", models.getPublic_type());
                bundle.putSerializable("sale", models.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "2":
                // 查看参课人员
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(models.getCourse_id(), models.getPublic_type(), models.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(models.getCourse_id(), models.getSale()));
                }
                break;
            case "3":
                // 编辑
                if (Pub.getInt(models.getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), models.getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case "5":
                // 练习管理
                if (Pub.getInt(models.getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(models.getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), models);
                break;
            case "12":
                // 嘉宾管理
                if (BoolEnum.isTrue(models.getAuthor())) {
                    addFragment(GuestManagerFragment.newInstance(models.getCourse_id()));
                } else {
                    showToast("只有发课者才能邀请和管理嘉宾");
                }
                break;
            case "15":
                // The popup menu is anchored to the tapped cell, so it opens next to the "more"
                // button.
                initPopWindow(v, model.getCompanyMoreDataList());
                break;
            case "14":
                getPresenter().courseGetCourseStatus(models.getCourse_id(), "Y");
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), models);
                break;
        }
    }

    /**
     * Reloads the list so a deleted course disappears from it.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    private void initPopWindow(View v, final List<CompanyBrandListButtonModel> moreData) {
        // A missing or empty list of extra actions opens no menu.
        if (!Pub.isListExists(moreData)) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), v);
        for (int i = 0; i < moreData.size(); i++) {
            // Each entry's numeric type becomes its menu item id, which is how a pick is routed in
            // popupClickMethod; every item is given order 1.
            popup.getMenu().add(Menu.NONE, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The course is always read from the first entry of the list, whichever item was
                // picked.
                popupClickMethod(item.getItemId(), moreData.get(0));
                return false;
            }
        });

        popup.show();
    }

    /**
     * Routes a popup pick by menu item id. Cases 1, 2, 3, 5, 7 and 17 repeat the grid button cases
     * with the same source checks. Delete (4) and take down (13) appear only here, and the
     * grid-only types 12, 14 and 15 are not handled; an unmatched id does nothing.
     */
    private void popupClickMethod(Integer type, final CompanyBrandListButtonModel modelDetail) {
        switch (type) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                bundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                bundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case 2:
                // 查看参课人员
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getPublic_type(), modelDetail.getCourseDetail().getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getSale()));
                }
                break;
            case 3:
                // 编辑
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case 4:
                // 删除
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    // Deletion needs source 0 and a student count of zero or less; for example, a
                    // student_num of "3" stops it with a toast. Otherwise the user must confirm,
                    // then the presenter deletes the course and deleteSuccess reloads the list.
                    if (Pub.getInt(modelDetail.getCourseDetail().getStudent_num()) > 0) {
                        showToast("已有参课人员，无法删除");
                    } else {
                        showDialog(new DialogModel("确认删除")
                                .setCancelText("取消")
                                .setSureText("确定")
                                .setCancelable(true)
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getPresenter().deleteInterCourseBrand(modelDetail.getCourseDetail().getCourse_id());
                                    }
                                }));
                    }
                } else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            case 5:
                // 练习管理
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case 7:
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), modelDetail.getCourseDetail());
                break;
            case 13:
                // Taking a course down has no source check here; after the user confirms, the
                // presenter is called with sale flag "N".
                showDialog(new DialogModel("确认下架")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                            }
                        }));
                break;
            case 17:
                CourseExamManageActivity.show(getContext(), modelDetail.getCourseDetail());
                break;
        }
    }


    /**
     * Builds the header counts from the totals in the page data, choosing entries by the type in
     * mModel. Type 1 gives three entries: status 3 and 4 added together, then status 5, then the
     * unsold count. For example, "2" and "3" give "5". Types 2 and 3 give just the status 5 and
     * unsold counts, and any other type gives an empty list.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> model) {
        List<String> list = new ArrayList<>();
        if (Pub.parseInt(mModel.getType()) == 1) {
            list.add(String.valueOf(Pub.getInt(model.getStatus3_num()) + Pub.getInt(model.getStatus4_num())));
            list.add(model.getStatus5_num());
            list.add(model.getUnsale_num());
        }else if (Pub.parseInt(mModel.getType()) == 2) {
            Pub.getInt(model.getStatus3_num());
            Pub.getInt(model.getStatus4_num());
            list.add(model.getStatus5_num());
            list.add(model.getUnsale_num());
        }else if (Pub.parseInt(mModel.getType()) == 3) {
            Pub.getInt(model.getStatus3_num());
            Pub.getInt(model.getStatus4_num());
            list.add(model.getStatus5_num());
            list.add(model.getUnsale_num());
        }
        // Counts are merged into the header's current tag list when it has one, otherwise into the
        // presenter's default brand list.
        if (mTopRecycleBrandView != null) {
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(list, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));
        }
    }

    /**
     * Set in setHeadView; null until the header has been built.
     */
    TopRecycleBrandView mTopRecycleBrandView;


    @Override
    public void event(int action, String json) {
        super.event(action, json);
        // Event 2055 carries the filter as JSON; null parse results are ignored.
        if (action == 2055) {//筛选更新
            HttpTagList httpTagList = new Gson().fromJson(json, HttpTagList.class);
            if (httpTagList == null) {
                return;
            }
            // The filter's status and sort go into the presenter's model (the sort is stored as
            // sale), and onRefresh reloads the list with them.
            getPresenter().getModel().setStatus(httpTagList.getStatus());
            getPresenter().getModel().setSale(httpTagList.getSort());
            onRefresh();
        }
    }
    @Override
    public boolean eventEnable() {
        // Returns true so this fragment gets the events handled in event().
        return true;
    }
}
