/*
 * Shows company course search results as a list and turns each row's action buttons into
 * navigation, confirmation dialogs or presenter calls. The fragment reads an
 * EmployeeLearnStatusModel from its arguments. For each HttpCompanyInCourse row it fills an
 * InternalCourseLayout and a four-column button grid built from presenter data. Button taps go
 * through initListener, or through a popup menu and popupClickMethod for the extra actions. The
 * presenter reports back through the view methods: deleteSuccess reloads the list and setStatusNum
 * feeds per-status counts to the brand tab view. Search-key changes and the 2055 menu event first
 * update presenter state and then call onRefresh, so the reload uses the new filter.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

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

public class OutOnlineSearchFragment extends WxListFragment<HttpCompanyInCourse, OutOnlineSearchView, OutOnlineSearchPresenter> implements OutOnlineSearchView {
    /**
     * Filled only by getParamsFromBundle. setStatusNum reads its type without a null check, so the
     * arguments must carry this model before counts arrive.
     */
    EmployeeLearnStatusModel mModel;
    TopRecycleBrandView      mTopRecycleBrandView;

    /**
     * The key written here must match the one getParamsFromBundle reads back. A fragment created
     * without this factory has no model.
     */
    public static OutOnlineSearchFragment newInstance(EmployeeLearnStatusModel model) {
        OutOnlineSearchFragment fragment = new OutOnlineSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base class runs first, so its own parameters are read before this fragment's model.
     */
    @Override protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override protected void init() {
        super.init();
    }

    @Override protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_out_online_search;
    }

    /**
     * Called by the base list for each row. The course layout gets its data, online status and a
     * brand icon chosen from the course source.
     */
    @Override
    protected void doConvert(com.raltevia.common.tool.recycleview.ViewHolder holder, HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOnLineStatue(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The presenter builds the full button list for the course, and getShowButtonData derives
        // the buttons actually shown from it.
        List<CompanyBrandListButtonModel> list      = getPresenter().getButtonData(model);
        SimpleViewHolderAdapter           adapter   = initGridAdapter(getPresenter().getShowButtonData(list, model));
        GridView                          viewById  = (GridView) holder.getView(R.id.grid_view);
        viewById.setNumColumns(4);
        viewById.setAdapter(adapter);
        // The adapter binds by position from the list captured at creation, while replaceAll sets
        // its items. Both come from getShowButtonData with the same inputs, so they line up as
        // long as that method returns the same order for the same course.
        adapter.replaceAll(getPresenter().getShowButtonData(list, model));
        // A tap on the row outside the grid buttons opens the course detail screen for this
        // course.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    @Override public OutOnlineSearchPresenter createPresenter() {
        return new OutOnlineSearchPresenter();
    }

    /**
     * Maps the numeric source to a corner badge. For example "1" gives ic_jiaob_ygsc_xh. An empty
     * source or any value other than 0, 1 or 2 returns 0.
     */
    private int getImageResource(String source) {
        if (Pub.isStringNotEmpty(source)) {
            int parseInt = Pub.getInt(source);
            if (parseInt == 0)
                return R.drawable.ic_jiaob_qysc_xh;
            else if (parseInt == 1)
                return R.drawable.ic_jiaob_ygsc_xh;
            else if (parseInt == 2)
                return R.drawable.ic_jiaob_gmkj_xh;
        }
        return 0;
    }

    /**
     * The anonymous adapter keeps the given list in its closure and reads each button's icon, name
     * and click target from it by position.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override public void onBindViewHolder(SimpleViewHolderAdapter.SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The view is passed along so a "15" button can anchor its popup menu to
                        // the tapped button.
                        initListener(model, v);
                    }
                });
            }

            @Override public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }

    /**
     * Dispatches a grid button by its string type code. A null button or a button without course
     * detail is ignored, and type codes not listed below do nothing.
     */
    private void initListener(CompanyBrandListButtonModel model, View view) {
        if (model == null)
            return;
        final HttpCompanyInCourse courseDetail = model.getCourseDetail();
        if (courseDetail == null)
            return;

        switch (model.getType()) {
            case "1":
                // 课程管理-课程详情
                Bundle bundle = new Bundle();
                // CourseManagerOnlineFragment receives the course id, public type and sale flag
                // under these keys.
                bundle.putSerializable("course_id", courseDetail.getCourse_id());
                bundle.putSerializable("public_type", courseDetail.getPublic_type());
                bundle.putSerializable("sale", courseDetail.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "2":
                // Company accounts open the management screen with the extra true argument, and
                // other accounts open the student list for the course.
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(
                            courseDetail.getCourse_id(),
                            courseDetail.getPublic_type(),
                            courseDetail.getSale(),
                            true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(
                            courseDetail.getCourse_id(),
                            courseDetail.getSale()));
                }
                break;
            case "3"://编辑 课程
                // Source 0 marks a course the company published itself. Only such courses may be
                // edited, and any other source shows a toast instead.
                if (Pub.getInt(courseDetail.getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), courseDetail.getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case "5"://配置练习
                if (Pub.getInt(courseDetail.getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(courseDetail.getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), courseDetail);
                break;
            case "12":
                // Guest management opens only when the course's author flag is true.
                if (BoolEnum.isTrue(courseDetail.getAuthor())) {
                    addFragment(GuestManagerFragment.newInstance(courseDetail.getCourse_id()));
                } else {
                    showToast("只有发课者才能邀请和管理嘉宾");
                }
                break;
            case "14":// 上架
                // The course id and "Y" go to the presenter to put the course on sale.
                getPresenter().courseGetCourseStatus(courseDetail.getCourse_id(),"Y");
                break;

            case "17":// 考试
                CourseExamManageActivity.show(getContext(), courseDetail);
                break;

            // "15" opens a popup menu listing the extra actions stored on this button.
            case "15":
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
        }
    }

    /**
     * Builds a popup menu from the extra actions. A missing or empty list shows nothing.
     */
    private void initPopWindow(View view, final List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), view);
        for (int i = 0; i < moreData.size(); i++) {
            // Each item's id is its numeric type, so type "4" gives id 4, which popupClickMethod
            // switches on.
            popup.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The first entry is always passed because popupClickMethod reads only its course
                // detail. The chosen action comes from the item id.
                popupClickMethod(item.getItemId(), moreData.get(0));
                return false;
            }
        });
        popup.show();
    }

    /**
     * Handles popup ids. Ids 1, 2, 3, 5, 7 and 17 repeat the grid actions. Ids 4 and 13 add delete
     * and take-off-sale, each behind a confirmation dialog. Ids not listed do nothing.
     */
    private void popupClickMethod(Integer id, final CompanyBrandListButtonModel modelDetail) {
        switch (id) {
            case 1:
                // 课程管理-课程详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                bundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                bundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case 2://通知(机构管理/学员)/所有学员
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(
                            modelDetail.getCourseDetail().getCourse_id(),
                            modelDetail.getCourseDetail().getPublic_type(),
                            modelDetail.getCourseDetail().getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(
                            modelDetail.getCourseDetail().getCourse_id(),
                            modelDetail.getCourseDetail().getSale()));
                }
                break;
            case 3://编辑 课程
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case 4://删除 课程
                // Deletion needs the company's own course (source 0) and no participants. For
                // example, a student_num of "3" shows a toast, while "0" opens the confirmation
                // dialog.
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    if (Pub.getInt(modelDetail.getCourseDetail().getStudent_num()) > 0) {
                        showToast("已有参课人员，无法删除");
                    } else {
                        showDialog(new DialogModel("确认删除").setCancelText("取消").setSureText("确定").setCancelable(true)
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The presenter deletes the course. On success it calls
                                        // deleteSuccess, which reloads the list.
                                        getPresenter().deleteInterCourseBrand(modelDetail.getCourseDetail().getCourse_id());
                                    }
                                }));
                    }
                } else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            case 13://下架
                showDialog(new DialogModel("确认下架").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After confirmation the course id is sent with "N" to take the
                                // course off sale.
                                getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                            }
                        }));
                break;

            case 17:// 考试
                CourseExamManageActivity.show(getContext(), modelDetail.getCourseDetail());
                break;
            case 5://配置练习
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case 7://需要 学习详情/学习看板/数据看板
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), modelDetail.getCourseDetail());
                break;
        }
    }

    /**
     * Reloads the list after a delete, so the removed course no longer shows.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> companyInCourse) {
        List<String> initData = new ArrayList<>();
        if (Pub.parseInt(mModel.getType()) == 1) {
            initData.add(String.valueOf(Pub.getInt(companyInCourse.getStatus3_num()) + Pub.getInt(companyInCourse.getStatus4_num())));
            initData.add(companyInCourse.getStatus5_num());
            initData.add(companyInCourse.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 2) {
            Pub.getInt(companyInCourse.getStatus3_num());
            Pub.getInt(companyInCourse.getStatus4_num());
            initData.add(companyInCourse.getStatus5_num());
            initData.add(companyInCourse.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 3) {
            Pub.getInt(companyInCourse.getStatus3_num());
            Pub.getInt(companyInCourse.getStatus4_num());
            initData.add(companyInCourse.getStatus5_num());
            initData.add(companyInCourse.getUnsale_num());
        }

        // Counts are dropped while no brand view is set. Otherwise reChangeList merges them with
        // the view's current tags, or with the presenter's default brand list when the view has
        // none yet.
        if (mTopRecycleBrandView != null)
            mTopRecycleBrandView.setBrandListData(
                    getPresenter().reChangeList(initData, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList())
            );
    }

    /**
     * Event 2055 carries a selected tag as JSON. If Gson yields null, the event is ignored and
     * nothing reloads.
     */
    @Override public void event(int what, String strJson) {
        super.event(what, strJson);
        switch (what) {
            case 2055://菜单选择
                HttpTagList item = new Gson().fromJson(strJson, HttpTagList.class);
                if (item == null)
                    return;
                // The tag's status becomes the status filter and its sort value becomes the sale
                // filter before the reload.
                getPresenter().getModel().setStatus(item.getStatus());
                getPresenter().getModel().setSale(item.getSort());
                onRefresh();
                break;
        }
    }

    /**
     * The key is stored in the presenter before onRefresh, so the reload searches with it.
     */
    public void setKey(String searchKey) {
        getPresenter().setKey(searchKey);
        onRefresh();
    }

    @Override public boolean eventEnable() {
        return true;
    }

    @Override public String setAppTitle() {
        return null;
    }
}
