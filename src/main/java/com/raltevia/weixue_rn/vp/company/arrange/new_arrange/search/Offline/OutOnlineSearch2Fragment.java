/*
 * Shows a searchable list of courses, each row drawn with a course layout and a four-column grid
 * of action buttons that the presenter builds and filters per course. Tapping a row opens the
 * course detail. Tapping a button dispatches on its string type code to a management screen, the
 * attendance or exam screen, a presenter call that changes the course's status, or a popup of
 * further actions. The model passed to newInstance decides which counts setStatusNum puts in the
 * top header. A new key from setKey, or event 2055, updates the presenter's query state and then
 * refreshes the list.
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

public class OutOnlineSearch2Fragment extends WxListFragment<HttpCourseDetail, OutOnlineSearchView2, OutOnlineSearchPresenter2> implements OutOnlineSearchView2 {

    /**
     * Header view that receives the status counts; setStatusNum leaves it alone while it is null.
     */
    TopRecycleBrandView mTopRecycleBrandView;
    /**
     * Read from the arguments in getParamsFromBundle; its type value picks which counts
     * setStatusNum builds.
     */
    EmployeeLearnStatusModel mModel;


    /**
     * Stores the model under "employee_learn_status_model", the same key getParamsFromBundle
     * reads, so the two must change together.
     */
    public static OutOnlineSearch2Fragment newInstance(EmployeeLearnStatusModel model) {
        OutOnlineSearch2Fragment fragment = new OutOnlineSearch2Fragment();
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
    protected int getLayoutResId() {
        return R.layout.fragment_out_online_search2;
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
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int i) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setSeriesCourseData(model);
        // The buttons are built in two steps: all buttons for this course first, then the subset
        // the presenter decides to show.
        List<CompanyBrandListButtonModel> buttonDataList = getPresenter().getButtonData(model);
        List<CompanyBrandListButtonModel> showButtonList = getPresenter().getShowButtonData(buttonDataList, model);
        // A new adapter is made on every bind. Its click binding reads the captured list, while
        // replaceAll below fills the adapter's own items; both are showButtonList, so positions
        // line up.
        SimpleViewHolderAdapter gvAdapter = initGridAdapter(showButtonList);
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(gvAdapter);
        gvAdapter.replaceAll(showButtonList);
        // The row listener captures the final model, so each row opens the detail of the course it
        // was bound to.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    @Override
    public OutOnlineSearchPresenter2 createPresenter() {
        return new OutOnlineSearchPresenter2();
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpCourseDetail> data) {
        List<String> numList = new ArrayList<>();
        // Type 1 gives three header counts and types 2 and 3 give two; any other type leaves
        // numList empty.
        if (Pub.parseInt(mModel.getType()) == 1) {
            // The first count for type 1 is the sum of the status3 and status4 values as
            // Pub.getInt reads them, turned back into a string.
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
        if (mTopRecycleBrandView != null) {
            // The counts are matched against the header's current tag list when it has entries;
            // otherwise the presenter's default brand list is used.
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(numList,
                    Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));
        }


    }

    private int getImageResource(String type) {
        int resource = 0;
        if (Pub.isStringNotEmpty(type)) {
            switch (Pub.getInt(type)) {
                case 0:
                    resource = R.drawable.ic_jiaob_qysc_xh;
                    break;
                case 1:
                    resource = R.drawable.ic_jiaob_ygsc_xh;
                    break;
                case 2:
                    resource = R.drawable.ic_jiaob_gmkj_xh;
                    break;
                default:
                    break;
            }
        }
        return resource;
    }

    /**
     * Each grid cell shows the button's icon and name, and a tap on the cell goes to initListener
     * with that cell's button model.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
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
     * Does nothing when the button or its course detail is null, and ignores any type code not
     * listed below.
     */
    private void initListener(CompanyBrandListButtonModel model, View view) {
        if (model == null) {
            return;
        }
        final HttpCourseDetail inCourse = model.getDetail();
        if (inCourse == null) {
            return;
        }
        switch (model.getType()) {
            case "1":
                // Opens SeriesCourseManagerFragment in its own SimpleFragmentActivity, passing
                // course_id, public_type and sale as bundle extras.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", inCourse.getCourse_id());
                bundle.putSerializable("public_type", inCourse.getPublic_type());
                bundle.putSerializable("sale", inCourse.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), SeriesCourseManagerFragment.class, bundle);
                break;
            case "2":
                // Unlike code 1, this adds the management fragment inside the current activity.
                addFragment(CompanyManagementFragment.newInstanceSeries(inCourse.getCourse_id(), inCourse.getSale(), inCourse.getPublic_type()));
                break;
            case "7":
                SeriesOrgAttendSituationActivity.show(getContext(), inCourse);
                break;
            case "14":
                // Code 14 calls the presenter with "Y" at once, while code 13 below calls it with
                // "N" only after the user confirms the dialog.
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            case "13":
                showDialog(new DialogModel("确定下架？").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            case "15":
                // Code 15 has no screen of its own; it opens a popup anchored on the tapped cell
                // that lists the button's nested actions.
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without showing anything when the list is null or empty. Each entry's type code,
     * parsed to an int, becomes the menu item id, so the click handler can recover the code from
     * the id.
     */
    private void initPopWindow(View view, final List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) {
            return;
        }
        PopupMenu popMenu = new PopupMenu(getContext(), view);
        for (int i = 0; i < moreData.size(); i++) {
            popMenu.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The id is turned back into a string so popupClickMethod can match the same
                // string codes as initListener; the course detail is taken from the first entry of
                // the list. Returning false reports the click as not consumed.
                popupClickMethod(String.valueOf(menuItem.getItemId()), moreData.get(0));
                return false;
            }
        });
        popMenu.show();
    }

    /**
     * Handles the same codes as initListener except 15, so a popup entry cannot open another
     * popup.
     */
    private void popupClickMethod(String type, CompanyBrandListButtonModel model) {
        final HttpCourseDetail inCourse = model.getDetail();
        switch (type) {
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
            case "14":
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            case "13":
                showDialog(new DialogModel("确定下架？").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventKey, String event) {
        super.event(eventKey, event);
        switch (eventKey) {
            case 2055:
                HttpTagList courseTypeModel = new Gson().fromJson(event, HttpTagList.class);
                if (courseTypeModel == null) {
                    return;
                }
                getPresenter().getModel().setStatus(courseTypeModel.getStatus());
                getPresenter().getModel().setSale(courseTypeModel.getSort());
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the key first, so the refresh that follows loads with the new key.
     */
    public void setKey(String key) {
        getPresenter().setKey(key);
        onRefresh();
    }
}
