/*
 * Shows a paged list of online courses, one row each, with a header of status counts and a grid of
 * action buttons on each row. The fragment gets an EmployeeLearnStatusModel through its arguments
 * and reads it back in getParamsFromBundle. setStatusNum uses that model's type to choose which
 * counts reach the header. Each row's buttons come from the presenter, and a tap is routed by the
 * button's type to a screen, a dialog or a presenter call. The "more" button opens a popup menu
 * whose item ids feed a second dispatcher keyed by integers. Delete results and tag events both
 * end in onRefresh, which reloads the list.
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

public class OutOnLineListFragment3 extends  WxListFragment<HttpCompanyInCourse, OutOnlineListView3, OutOnlineListPresenter3>  implements OutOnlineListView3{

    /**
     * Header widget that shows the count tags. It stays null until setHeadView runs, so
     * setStatusNum checks it before use.
     */
    TopRecycleBrandView mTopRecycleBrandView;
    /**
     * Read from the arguments. setStatusNum calls getType on it, so the fragment needs to be built
     * through newInstance.
     */
    EmployeeLearnStatusModel mModel ;

    /**
     * The key written here has to match the one read in getParamsFromBundle, or mModel ends up
     * without the passed item.
     */
    public static OutOnLineListFragment3 newInstance(EmployeeLearnStatusModel item) {
        OutOnLineListFragment3 fragment = new OutOnLineListFragment3();
        Bundle args = new Bundle();
        args.putSerializable("employee_learn_status_model", item);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View setHeadView() {
        // The brand view is given this fragment's MVP view as a BaseView, so it can work through
        // that view.
        headView = View.inflate(getContext(), R.layout.fragment_employee_learn_status_list_head, null);
        mTopRecycleBrandView = domHeadView(R.id.brand_view);
        mTopRecycleBrandView.setBaseView((BaseView) getMvpView());
        return headView;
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

    /**
     * Returning true opts this fragment into event delivery; event below handles code 2055.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Fills one course row: the course layout gets the data, the online status and the source
     * icon, then a four-column grid shows the row's buttons.
     */
    @Override
    protected void doConvert(com.raltevia.common.tool.recycleview.ViewHolder holder, HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOnLineStatue(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The presenter gives the full button set for this course, and getShowButtonData narrows
        // it to the buttons the row displays.
        List<CompanyBrandListButtonModel> dataList = getPresenter().getButtonData(model);
        // A new grid adapter is built for each row. Its onBindViewHolder reads from the list
        // captured here, so that list and the one given to replaceAll have to line up by position.
        SimpleViewHolderAdapter mGridAdapter = initGridAdapter(getPresenter().getShowButtonData(dataList, model));

        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(mGridAdapter);
        mGridAdapter.replaceAll(getPresenter().getShowButtonData(dataList, model));
        // A tap on the row, outside the buttons, opens the course detail for this item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    @Override
    public OutOnlineListPresenter3 createPresenter() {
        return new OutOnlineListPresenter3();
    }

    /**
     * Maps the course source string to a brand icon: "0", "1" and "2" each give their own
     * drawable, while an empty string or any other number gives 0. For example, "2" parses to 2
     * and returns ic_jiaob_gmkj_xh.
     */
    private int getImageResource(String stringNotEmpty) {
        if (Pub.isStringNotEmpty(stringNotEmpty)) {
            int source = Pub.getInt(stringNotEmpty);
            if (source == 0) {
                return R.drawable.ic_jiaob_qysc_xh;
            } else if (source == 1) {
                return R.drawable.ic_jiaob_ygsc_xh;
            } else if (source == 2) {
                return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }

    /**
     * Each cell binds the icon and name of the model at its position and passes a tap, with the
     * tapped view, to initListener.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, final int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });
            }
        };
    }

    /**
     * Dispatches a grid button by its string type. A null model, or a model without a course
     * detail, does nothing. Types "3" and "5" go ahead only when the source parses to 0, and "12"
     * only for the course author; otherwise a toast is shown. Type "15" opens the popup with the
     * model's extra buttons, and types not listed do nothing.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (model == null) return;
        HttpCompanyInCourse courseDetail = model.getCourseDetail();
        if (courseDetail == null) return;
        switch (model.getType()) {
            case "1":
                Bundle bundle = new Bundle();
                // Course id, public type and sale flag are the keys CourseManagerOnlineFragment
                // gets in its bundle.
                bundle.putSerializable("course_id", courseDetail.getCourse_id());
                bundle.putSerializable("public_type", courseDetail.getPublic_type());
                bundle.putSerializable("sale", courseDetail.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "2":
                // Company accounts get the management screen; other accounts get the student list
                // for the course.
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getPublic_type(), courseDetail.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getSale()));
                }
                break;
            case "3":
                if (Pub.getInt(courseDetail.getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), courseDetail.getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case "5":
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
                if (BoolEnum.isTrue(courseDetail.getAuthor())) {
                    addFragment(GuestManagerFragment.newInstance(courseDetail.getCourse_id()));
                } else {
                    showToast("只有发课者才能邀请和管理嘉宾");
                }
                break;
            case "14":
                // Asks the presenter for the course status with the flag "Y"; no screen is opened
                // here.
                getPresenter().courseGetCourseStatus(courseDetail.getCourse_id(), "Y");
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), courseDetail);
                break;
            case "15":
                initPopWindow(v, model.getCompanyMoreDataList());
                break;
        }
    }


    /**
     * With an empty or missing list there is no popup. Each entry becomes a menu item whose id is
     * its type parsed as an int, so popupClickMethod's integer cases must match those types; for
     * example, type "13" becomes item id 13.
     */
    private void initPopWindow(View v, final List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) return;
        final PopupMenu popup = new PopupMenu(getContext(), v);
        for (int i = 0; i < moreData.size(); i++) {
            popup.getMenu().add(Menu.NONE, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item passes the first entry of moreData, so the course detail used is the
                // one held by that entry.
                popupClickMethod(item.getItemId(), moreData.get(0));
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        popup.show();
    }

    /**
     * Follows initListener's cases for the popup ids and adds 13 (take off sale) and 4 (delete).
     * It calls getCourseDetail with no null check, so the entry passed in needs a course detail.
     */
    private void popupClickMethod(Integer integer, final CompanyBrandListButtonModel modelDetail) {
        switch (integer) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                bundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                bundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case 2:
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getPublic_type(), modelDetail.getCourseDetail().getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getSale()));
                }
                break;
            case 3:
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case 5:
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
                // Nothing changes until the user confirms; the sure button asks the presenter to
                // set sale to "N".
                showDialog(new DialogModel("确认下架").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                    }
                }));
                break;
            case 17:
                CourseExamManageActivity.show(getContext(), modelDetail.getCourseDetail());
                break;
            // Delete is allowed only for source 0 with no enrolled students. For example,
            // student_num "3" parses to 3, which is above 0, so a toast blocks the delete, while
            // "0" leads to the confirm dialog.
            case 4:
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    if (Pub.getInt(modelDetail.getCourseDetail().getStudent_num())>0){
                        showToast("已有参课人员，无法删除");
                    }else {
                        showDialog(new DialogModel("确认删除").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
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
        }
    }



    /**
     * Reloads the list after the presenter reports a delete, so the removed course and the header
     * counts are fetched again.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_out_on_line_list3;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    /**
     * Builds the header count strings by the model's type and gives them to the presenter along
     * with the tag list. Type 1 gives three counts, the first being the sum of status 3 and status
     * 4, so "2" and "5" give "7". Type 2 gives the status 5 and unsale counts, and type 3 gives
     * the two college counts. Any other type gives an empty list.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> model) {


        List<String> countList = new ArrayList<>();

        if (Pub.parseInt(mModel.getType())==1){
            countList.add(String.valueOf(Pub.getInt(model.getStatus3_num()) + Pub.getInt(model.getStatus4_num())));
            countList.add(model.getStatus5_num());
            countList.add(model.getUnsale_num());
        }else if (Pub.parseInt(mModel.getType())==2){

            Pub.getInt(model.getStatus3_num());
            Pub.getInt(model.getStatus4_num());
            countList.add(model.getStatus5_num());
            countList.add(model.getUnsale_num());
        }else if (Pub.parseInt(mModel.getType())==3){
            Pub.getInt(model.getStatus3_num());
            Pub.getInt(model.getStatus4_num());
            countList.add(model.getCollege_num());
            countList.add(model.getCollege_num2());
        }

        if (mTopRecycleBrandView!=null){
            // The tags already shown are reused when present; otherwise the presenter's default
            // brand list is used.
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(countList,Pub.isListExists(mTopRecycleBrandView.getCurrentTagList())?mTopRecycleBrandView.getCurrentTagList():getPresenter().getBrandList()));
        }
    }

    /**
     * Code 2055 carries a JSON tag list. Its status and sort are set on the presenter's model as
     * status and sale, and the list reloads with those values. Gson returns null for null or empty
     * input, which is why the method returns early on null.
     */
    @Override
    public void event(int code, String object) {
        super.event(code, object);
        if (code == 2055) {
            HttpTagList httpTagList = new Gson().fromJson(object, HttpTagList.class);
            if (httpTagList == null) return;
            getPresenter().getModel().setStatus(httpTagList.getStatus());
            getPresenter().getModel().setSale(httpTagList.getSort());
            onRefresh();
        }

    }
}
