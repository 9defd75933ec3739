/*
 * Shows a refreshable list of courses with a header tag strip above it. Each row gets a course
 * card and a four-column grid of action buttons that the presenter builds and filters. Tapping a
 * row opens the course detail. Tapping a button dispatches on its type code to open management
 * screens or to ask the presenter to change the course status, and code "15" opens a popup whose
 * items go through the same codes. The presenter pushes status counts through setStatusNum, and
 * event 2055 updates the presenter model's filters and reloads.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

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
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.common.TopRecycleBrandView;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesCourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesOrgAttendSituationActivity;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view, so the presenter calls back into setStatusNum with page data.
 */
public class OutOnlineListFragment2 extends WxListFragment<HttpCourseDetail, OutOnlineListView2, OutOnlineListPresenter2> implements OutOnlineListView2 {

    /**
     * Created in setHeadView, so it stays null until the header exists, which is why setStatusNum
     * checks it.
     */
    TopRecycleBrandView mTopRecycleBrandView;
    /**
     * Read from the arguments in getParamsFromBundle; its type decides which counts setStatusNum
     * sends to the header.
     */
    EmployeeLearnStatusModel mModel;
    /**
     * Stores the model under "employee_learn_status_model", the same key getParamsFromBundle
     * reads, so both strings must change together.
     */
    public static OutOnlineListFragment2 newInstance(EmployeeLearnStatusModel model) {
        OutOnlineListFragment2 advisoryFragment = new OutOnlineListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        advisoryFragment.setArguments(bundle);
        return advisoryFragment;
    }

    @Override
    protected View setHeadView() {
        // Kept in the inherited headView field and returned, so the list shows it above the rows
        // and domHeadView can look up the strip.
        headView = View.inflate(getContext(), R.layout.fragment_employee_learn_status_list_head, null);
        mTopRecycleBrandView = (TopRecycleBrandView) domHeadView(R.id.brand_view);
        // The cast requires the fragment's MVP view to also be a BaseView, or this throws at
        // runtime.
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

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int pos) {
        InternalCourseLayout internalCourseLayout = (InternalCourseLayout) holder.getView(R.id.internal_course_view);
        internalCourseLayout.setSeriesCourseData(model);
        // The presenter first builds every button for this course, then reduces them to the ones
        // to display.
        List<CompanyBrandListButtonModel> details = getPresenter().getButtonData(model);

        List<CompanyBrandListButtonModel> showList = getPresenter().getShowButtonData(details, model);
        // The adapter binds by indexing this same list, and replaceAll loads it too, so both
        // sources stay aligned.
        SimpleViewHolderAdapter gridViewAdapter = initGridAdapter(showList);
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(gridViewAdapter);
        gridViewAdapter.replaceAll(showList);
        // A click on the whole row opens the course detail; the grid buttons set their own
        // listeners and handle taps separately.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });

    }

    @Override
    public OutOnlineListPresenter2 createPresenter() {
        return new OutOnlineListPresenter2();
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCourseDetail> data) {
        List<String> numList = new ArrayList<>();
        // Type 1 sends three counts. The first is status3 plus status4, for example 2 + 3 sends
        // "5", followed by status5 and the unsale count. Types 2 and 3 send only status5 and
        // unsale. Any other type sends an empty list.
        if (Pub.parseInt(mModel.getType()) == 1) {
            numList.add(String.valueOf(Pub.getInt(data.getStatus3_num()) + Pub.getInt(data.getStatus4_num())));
            numList.add(data.getStatus5_num());
            numList.add(data.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 2) {
            Pub.getInt(data.getStatus3_num());
            Pub.getInt(data.getStatus4_num());
            numList.add(data.getStatus5_num());
            numList.add(data.getUnsale_num());
        } else if (Pub.parseInt(mModel.getType()) == 3) {
            Pub.getInt(data.getStatus3_num());
            Pub.getInt(data.getStatus4_num());
            numList.add(data.getStatus5_num());
            numList.add(data.getUnsale_num());
        }

        // Counts can arrive before the header is inflated, so the update is skipped while the
        // strip is null.
        if (mTopRecycleBrandView != null) {
            // reChangeList applies the counts to the tags already shown in the strip when there
            // are any, otherwise to the presenter's default brand list.
            mTopRecycleBrandView.setBrandListData(getPresenter()
                    .reChangeList(numList, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));
        }
    }


    /**
     * 根据类型获取资源ID
     */
    private int getImageResource(String type) {

        // Null or empty strings, and codes other than 0, 1 and 2, all give 0 instead of a
        // drawable.
        if (Pub.isStringNotEmpty(type)) {
            switch (Pub.getInt(type)) {
                case 0:
                    return R.drawable.ic_jiaob_qysc_xh;
                case 1:
                    return R.drawable.ic_jiaob_ygsc_xh;
                case 2:
                    return R.drawable.ic_jiaob_gmkj_xh;
                default:
                    return 0;
            }
        }
        return 0;
    }

    private SimpleViewHolderAdapter initGridAdapter(List<CompanyBrandListButtonModel> list) {
        // onBindViewHolder reads from the captured list, not from the adapter's own data, so
        // position must index that list.
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolderAdapter.SimpleViewHolder holder, int position1) {
                CompanyBrandListButtonModel model = list.get(position1);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                // Each button passes its own model and view, so the popup for code "15" is
                // anchored to the button that was tapped.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initListener(model, view);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup viewGroup, int position) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }

    private void initListener(CompanyBrandListButtonModel model, View view) {

        // Buttons without a model or without course detail do nothing, because every branch needs
        // the course.
        if (model == null) return;

        final HttpCourseDetail inCourse = model.getDetail();
        if (inCourse == null) return;

        // Codes 1 and 2 open series management, 7 opens attendance, 17 opens exam management and
        // 15 opens the popup. Unknown codes are ignored.
        switch (model.getType()) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", inCourse.getCourse_id());
                bundle.putSerializable("public_type", inCourse.getPublic_type());
                bundle.putSerializable("sale", inCourse.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), SeriesCourseManagerFragment.class, bundle);
                break;
            case "2":
                addFragment(CompanyManagementFragment.newInstanceSeries(inCourse.getCourse_id(), inCourse.getSale(), inCourse.getPublic_type()));
                break;
            case "7":
                SeriesOrgAttendSituationActivity.show(getContext(), inCourse);
                break;
            case "13":
                // Setting a course to "N" first needs confirmation in a cancelable dialog. Code 14
                // sets "Y" right away with no prompt.
                showDialog(new DialogModel("确定下架？").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            case "15":
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
            case "14":
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            default:
                break;
        }

    }


    private void initPopWindow(View btn, final List<CompanyBrandListButtonModel> list) {
        // A null or empty list opens no popup.
        if (!Pub.isListExists(list)) {
            return;
        }
        PopupMenu pop = new PopupMenu(getContext(), btn);
        for (int i = 0; i < list.size(); i++) {
            // The item id is the button's type parsed as an int, so the click handler can recover
            // the dispatch code from getItemId.
            pop.getMenu().add(0, Pub.getInt(list.get(i).getType()), 1, list.get(i).getName());
        }
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The id is turned back into a string to match popupClickMethod's cases. The
                // course always comes from the list's first entry, so every popup item acts on
                // that entry's course.
                popupClickMethod(String.valueOf(item.getItemId()), list.get(0));
                return false;
            }
        });
        pop.show();
    }

    /**
     * Handles the same codes as initListener except 15, so a popup cannot open a nested popup.
     * Other codes do nothing.
     */
    private void popupClickMethod(String itemId, CompanyBrandListButtonModel model) {
        // Unlike initListener, there is no null check here before the branches use the course.
        final HttpCourseDetail inCourse = model.getDetail();
        switch (itemId) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", inCourse.getCourse_id());
                bundle.putSerializable("public_type", inCourse.getPublic_type());
                bundle.putSerializable("sale", inCourse.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), SeriesCourseManagerFragment.class, bundle);
                break;
            case "2":
                addFragment(CompanyManagementFragment.newInstanceSeries(inCourse.getCourse_id(), inCourse.getSale(), inCourse.getPublic_type()));
                break;
            case "7":
                SeriesOrgAttendSituationActivity.show(getContext(), inCourse);
                break;
            case "13":
                showDialog(new DialogModel("确定下架？").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            case "14":
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
        }
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_out_online_list;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int code, String msg) {
        // The base handler runs first, then this fragment handles only code 2055.
        super.event(code, msg);
        switch (code) {
            case 2055:
                // For 2055 the message is JSON for an HttpTagList. A null parse result stops here,
                // before any state changes.
                HttpTagList tagList = new Gson().fromJson(msg, HttpTagList.class);
                if (tagList == null) return;

                getPresenter().getModel().setStatus(tagList.getStatus());
                // The tag list's sort value is stored as the model's sale field. onRefresh then
                // reloads once both status and sale are set on the presenter model.
                getPresenter().getModel().setSale(tagList.getSort());
                onRefresh();
                break;
        }
    }
}
