/*
 * Shows a searchable, refreshable list of courses, one row per HttpCompanyInCourse, each with
 * course details, a source icon and a four-column grid of action buttons. The presenter holds the
 * search key and filter model and supplies the button lists, so setKey, event and deleteSuccess
 * all change or reload its state and then call onRefresh. A tap on a grid button is dispatched on
 * its string type in initListener; the "15" type opens a popup whose items are dispatched on their
 * integer id in popupClickMethod. setStatusNum turns the presenter's status counts into the label
 * values for the top brand view, based on the type of the model passed to newInstance.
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

/**
 * 这里表示搜索结果。
 */
public class OutOnlineSearch3Fragment extends WxListFragment<HttpCompanyInCourse, OutOnlineSearchView3, OutOnlineSearchPresenter3> implements OutOnlineSearchView3 {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_out_online_search3;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    /**
     * Filled only from the fragment arguments in getParamsFromBundle; setStatusNum reads its type
     * without a null check, so the fragment must be built through newInstance.
     */
    EmployeeLearnStatusModel mModel;

    /**
     * The bundle key written here must match the one read in getParamsFromBundle, or mModel stays
     * null.
     */
    public static OutOnlineSearch3Fragment newInstance(EmployeeLearnStatusModel model) {
        OutOnlineSearch3Fragment fragment = new OutOnlineSearch3Fragment();
        Bundle bundle = new Bundle();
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

    /**
     * Read only in setStatusNum, which skips the label update while this is null.
     */
    TopRecycleBrandView mTopRecycleBrandView;

    /**
     * Binds one course row: the course layout gets the data, status and source icon, then the grid
     * is filled with the presenter's visible buttons for this course. A tap anywhere else on the
     * row opens the course detail screen for this model.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);

        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOnLineStatue(model);

        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));

        // The full button set for this course is built once and then narrowed by getShowButtonData
        // both for the adapter's own list and for the replaceAll call below.
        List<CompanyBrandListButtonModel> buttonModelList = getPresenter().getButtonData(model);

        // The grid binds each cell by indexing the list captured when the adapter is made, while
        // replaceAll fills the adapter's items from a second getShowButtonData call on the same
        // inputs.
        SimpleViewHolderAdapter<CompanyBrandListButtonModel> adapter = ((SimpleViewHolderAdapter<CompanyBrandListButtonModel>) initGridAdapter(getPresenter().getShowButtonData(buttonModelList, model)));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);

        adapter.replaceAll(getPresenter().getShowButtonData(buttonModelList, model));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    @Override
    public OutOnlineSearchPresenter3 createPresenter() {
        return new OutOnlineSearchPresenter3();
    }


    /**
     * 这里通过 Source 来获取icon
     */
    private int getImageResource(String source) {
        // Maps the source string to a corner icon: "0", "1" and "2" each pick their own drawable,
        // while an empty source or any other number, such as "5", falls through to 0.
        if (Pub.isStringNotEmpty(source)) {
            int sourceType = Pub.getInt(source);
            if (sourceType == 0) {
                return R.drawable.ic_jiaob_qysc_xh;
            } else if (sourceType == 1) {
                return R.drawable.ic_jiaob_ygsc_xh;
            } else if (sourceType == 2) {
                return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }


    //初始化对应 model的 Grid
    private SimpleViewHolderAdapter initGridAdapter(List<CompanyBrandListButtonModel> list) {
        // Each bound cell shows the button's icon and name, and its click goes to initListener
        // with the button model and the clicked view, which also anchors the "more" popup.
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initListener(model, view);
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
     * Returns with no action when the button or its course detail is null, so every branch below
     * can use the course without checks. Unmatched types do nothing.
     */
    private void initListener(CompanyBrandListButtonModel modelType, View view) {
        if (modelType == null) {
            return;
        }
        HttpCompanyInCourse model = modelType.getCourseDetail();
        if (model == null) {
            return;
        }
        switch (modelType.getType()) {
            case "1":
                /**课件编辑*/
                Bundle bundle = new Bundle();
                // The destination fragment receives course id, public type and sale under these
                // keys; the same three keys are used again in popupClickMethod.
                bundle.putSerializable("course_id", model.getCourse_id());
                bundle.putSerializable("public_type", model.getPublic_type());
                bundle.putSerializable("sale", model.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "2":
                /**参与人员*/
                if (Config.isCompany()) {
                    // Company accounts get the management screen with the public type and a true
                    // flag, while other accounts get the student list with only course id and
                    // sale.
                    addFragment(CompanyManagementFragment.newInstance(model.getCourse_id(), model.getPublic_type(), model.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(model.getCourse_id(), model.getSale()));
                }
                break;
            case "3":
                /**课件设置*/
                if (Pub.getInt(model.getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), model.getCourse_id(), false);
                } else {
                    showToast("\u975e\u4f01\u4e1a\u81ea\u5df1\u53d1\u7684\u8bfe\uff0c\u53ea\u6709\u4f7f\u7528\u6743\u65e0\u7f16\u8f91\u6743");
                }
                break;
            case "5":
                /**练习管理*/
                if (Pub.getInt(model.getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(model.getCourse_id()));
                } else {
                    showToast("\u975e\u4f01\u4e1a\u81ea\u5df1\u53d1\u7684\u8bfe\uff0c\u65e0\u8bbe\u7f6e\u7ec3\u4e60\u7684\u6743\u9650");
                }
                break;
            case "7":
                /**  打卡 */
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), model);
                break;
            case "12":
                /** 嘉宾邀请管理 */
                if (BoolEnum.isTrue(model.getAuthor())) {//是作者的话可以进
                    addFragment(GuestManagerFragment.newInstance(model.getCourse_id()));
                } else {
                    showToast("\u53ea\u6709\u53d1\u8bfe\u8005\u624d\u80fd\u9080\u8bf7\u548c\u7ba1\u7406\u5609\u5bbe");
                }
                break;
            case "14":
                /**  确认上架 */
                getPresenter().courseGetCourseStatus(model.getCourse_id(), "Y");
                break;
            case "17":
                /**  考试管理 */
                CourseExamManageActivity.show(getContext(), model);
                break;
            case "15":
                /**  更多 */
                initPopWindow(view, modelType.getCompanyMoreDataList());
                break;
            default:
                break;
        }
    }


    /**
     * Does nothing for a missing or empty list. Every entry is added to group 0 with order 1 and
     * an item id parsed from its type string, so the click handler can switch on that id; entries
     * with the same type share an id.
     */
    private void initPopWindow(View v, final List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) {
            return;
        }

        PopupMenu popup = new PopupMenu(getContext(), v);

        for (int i = 0; i < moreData.size(); i++) {
            popup.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Whichever item is picked, the course fields come from the first entry's course
                // detail, so every entry in the list is assumed to describe the same course.
                // Returning false reports the click as unconsumed.
                popupClickMethod(menuItem.getItemId(), moreData.get(0));
                return false;
            }
        });
        popup.show();

    }

    /**
     * 处理“更多”菜单项的点击
     */
    private void popupClickMethod(Integer id, final CompanyBrandListButtonModel modelDetail) {
        // Mirrors initListener for ids 1, 2, 3, 5, 7 and 17, and adds delete (4) and take-down
        // (13), both of which ask for confirmation before calling the presenter.
        switch (id) {
            case 1:
                /**课件编辑*/
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                bundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                bundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case 2:
                /**参与人员*/
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getPublic_type(), modelDetail.getCourseDetail().getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getSale()));
                }
                break;
            case 3:
                /**课件设置*/
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id(), false);
                } else {
                    showToast("\u975e\u4f01\u4e1a\u81ea\u5df1\u53d1\u7684\u8bfe\uff0c\u53ea\u6709\u4f7f\u7528\u6743\u65e0\u7f16\u8f91\u6743");
                }
                break;
            case 4:
                // Delete is offered only for source 0 and only when the student count parses to
                // zero or less; for example a count of "3" shows a message and returns before any
                // dialog.
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    if (Pub.getInt(modelDetail.getCourseDetail().getStudent_num()) > 0) {
                        showToast("\u5df2\u6709\u53c2\u8bfe\u4eba\u5458\uff0c\u65e0\u6cd5\u5220\u9664");
                        return;
                    }
                    showDialog(new DialogModel("\u786e\u8ba4\u5220\u9664").setCancelText("\u53d6\u6d88").setSureText("\u786e\u5b9a").
                            setCancelable(true).
                            setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int w) {
                                    // Runs only when the user confirms; a successful delete comes
                                    // back through deleteSuccess, which reloads the list.
                                    getPresenter().deleteInterCourseBrand(modelDetail.getCourseDetail().getCourse_id());
                                }
                            }));

                } else {
                    showToast("\u975e\u4f01\u4e1a\u81ea\u5df1\u53d1\u7684\u8bfe\uff0c\u65e0\u6cd5\u5220\u9664\uff0c\u53ef\u4e0b\u67b6");
                }
                break;
            case 5:
                /**练习管理*/
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                } else {
                    showToast("\u975e\u4f01\u4e1a\u81ea\u5df1\u53d1\u7684\u8bfe\uff0c\u65e0\u8bbe\u7f6e\u7ec3\u4e60\u7684\u6743\u9650");
                }
                break;
            case 7:
                /**  打卡 */
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), modelDetail.getCourseDetail());
                break;
            case 13:
                /**  确认下架 */
                showDialog(new DialogModel("\u786e\u8ba4\u4e0b\u67b6").setSureText("\u786e\u5b9a").setCancelText("\u53d6\u6d88").
                        setCancelable(true).
                        setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                // Sends "N" for this course's sale state once the user confirms.
                                getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                            }
                        }));
                break;
            case 17:
                /**  考试管理 */
                CourseExamManageActivity.show(getContext(), modelDetail.getCourseDetail());
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        // Reloads the list after a delete so the removed course disappears.
        onRefresh();
    }

    /**
     * Builds the label values by the type of mModel: type 1 gives three values, for example
     * status3 "2" and status4 "3" give "5", then status5 and unsale counts. Types 2 and 3 give
     * only the status5 and unsale counts, and any other type gives an empty list.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> objData) {
        List<String> data = new ArrayList<>();
        if (Pub.parseInt(mModel.getType()) == 1) {
            int unStatue = Pub.getInt(objData.getStatus3_num()) + Pub.getInt(objData.getStatus4_num());
            data.add(String.valueOf(unStatue));
            data.add(objData.getStatus5_num());
            data.add(objData.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 2) {
            int statue = 0;
            statue = statue + Pub.getInt(objData.getStatus3_num());
            statue += Pub.getInt(objData.getStatus4_num());

            data.add(objData.getStatus5_num());
            data.add(objData.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 3) {
            int statue = 0;
            statue = statue + Pub.getInt(objData.getStatus3_num());
            statue += Pub.getInt(objData.getStatus4_num());

            data.add(objData.getStatus5_num());
            data.add(objData.getUnsale_num());
        }

        if (null != mTopRecycleBrandView) {
            // The labels are merged into the top view's current tag list when it has entries;
            // otherwise the presenter's default brand list is used.
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(data, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));
        }
    }

    @Override
    public void event(int eventCode, String msg) {
        // The base handler runs first; only event code 2055 is handled here further.
        super.event(eventCode, msg);
        if (eventCode == 2055) {
            // The message is read as JSON into HttpTagList; a null result stops here, leaving the
            // filter unchanged.
            HttpTagList data = new Gson().fromJson(msg, HttpTagList.class);
            if (data == null) {
                return;
            }
            // Copies status and sort into the presenter's model (sort is stored as sale) before
            // reloading, so the refresh uses the new filter.
            getPresenter().getModel().setStatus(data.getStatus());
            getPresenter().getModel().setSale(data.getSort());
            onRefresh();
        }
    }

    /**
     * 设置搜索内容：
     */
    public void setKey(String key) {
        // Stores the key on the presenter before the refresh so the reload searches with it.
        getPresenter().setKey(key);
        onRefresh();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        // Returns true so that event codes reach event() above.
        return true;
    }


}
