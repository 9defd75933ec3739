/*
 * Shows a paged list of series courses and lets the user act on each one. The base list fragment
 * does the loading, and this class adds the header tabs, the per-row button grid and the routing
 * for button clicks. There are two modes. The normal mode has two header tabs that switch the
 * presenter between online (0) and delisted (1) courses. When pageAttr is "attr_search" there is
 * no header, the presenter type is -1, the first refresh is skipped and the keyword arrives
 * through event 2054. Refreshes are also triggered by deleteSuccess and by events 2029 and 2037.
 * Event 2068 carries JSON counts that relabel the tabs.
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
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.presenter.OutSeriesCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutSeriesCourseView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesCourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesOrgAttendSituationActivity;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OutSeriesCourseFragment extends WxListFragment<HttpCourseDetail, OutSeriesCourseView, OutSeriesCoursePresenter> implements OutSeriesCourseView {
    /**
     * Search text set only by event 2054 in search mode and handed out through getKeyWord; it
     * stays null on a normal page.
     */
    String keyword;
    private WxPopWindow popWindowMenu = null;
    /**
     * "attr_search" selects search mode in setHeadView, init, onRefresh and event 2054; any other
     * value, null included, means the normal tabbed page.
     */
    String pageAttr;

    /**
     * Header tabs, assigned only in execHeadView; setCurrageType dereferences them, and event 2068
     * checks actionTv1 for null before writing labels.
     */
    WxTextView actionTv1;
    WxTextView actionTv2;

    /**
     * Delegates with a null pageAttr, so the fragment opens as the normal tabbed page.
     */
    public static OutSeriesCourseFragment newInstance(String status) {
        return newInstance(status, null);
    }

    /**
     * Both arguments go into the bundle under the same keys that getParamsFromBundle reads back.
     */
    public static OutSeriesCourseFragment newInstance(String status, String pageAttr) {
        Bundle bundle = new Bundle();
        OutSeriesCourseFragment f = new OutSeriesCourseFragment();
        bundle.putString("status", status);
        bundle.putString("pageAttr", pageAttr);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Stores only the employee model and sets no "status" or "pageAttr" argument; no code in this
     * class reads the "employee_learn_status_model" key.
     */
    public static OutSeriesCourseFragment newInstance(EmployeeLearnStatusModel employeeLearnStatusModel) {
        OutSeriesCourseFragment f = new OutSeriesCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", employeeLearnStatusModel);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Counts suppressed refreshes in search mode; it only ever moves from 0 to 1.
     */
    int rqNum = 0;

    /**
     * In search mode the first call is swallowed: rqNum goes from 0 to 1 and nothing loads, so the
     * page stays empty until a keyword arrives. A later call, such as the one made after event
     * 2054, reaches super.onRefresh. Normal pages always pass straight through.
     */
    @Override
    public void onRefresh() {
        if ("attr_search".equals(pageAttr)) {
            if (rqNum == 0) {
                rqNum++;
                return;
            }
            super.onRefresh();
        } else {
            super.onRefresh();
        }
    }

    @Override
    protected View setHeadView() {
        // Returning null leaves search pages without the online/delisted tabs.
        if ("attr_search".equals(pageAttr)) {
            return null;
        }
        return View.inflate(getContext(), R.layout.arrange_online_fragment_layout, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();

        // Each tab first sets the presenter type and then refreshes, so the reload already uses
        // the new status; swapping the two calls would reload the old tab.
        actionTv1 = domHeadView(R.id.arrange_online_fragment_layout_1);
        actionTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrageType(0);
                onRefresh();
            }
        });

        actionTv2 = domHeadView(R.id.arrange_online_fragment_layout_2);
        actionTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrageType(1);
                onRefresh();
            }
        });
        WxTextView actionTv3 = domHeadView(R.id.arrange_online_fragment_layout_3);
        // The shared header layout has a third slot, which is hidden because only two statuses are
        // offered here.
        actionTv3.setVisibility(View.GONE);
        actionTv1.setText("在线");
        actionTv2.setText("已下架");

    }

    /**
     * Clears both checks and then checks the chosen tab. A type other than 0 or 1 leaves both tabs
     * unchecked but is still passed to the presenter. Both tab views must already exist, so this
     * may only run after execHeadView.
     */
    public void setCurrageType(int type) {
        actionTv1.setDefaultCheckType(false);
        actionTv2.setDefaultCheckType(false);
        switch (type) {
            case 0:
                actionTv1.setDefaultCheckType(true);
                break;
            case 1:
                actionTv2.setDefaultCheckType(true);
                break;
        }
        getPresenter().setCurrentType(type);
    }


    @Override
    protected void init() {
        super.init();
        // Search pages use type -1, which is not tied to a tab. Normal pages start on the online
        // tab (0) through setCurrageType, which needs the header views.
        if ("attr_search".equals(pageAttr)) {
            getPresenter().setCurrentType(-1);
        } else {
            setCurrageType(0);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        status = getParamsString("status");
        // Read here, before init and onRefresh consult it, so the mode is fixed for the fragment's
        // lifetime.
        pageAttr = getParamsString("pageAttr");
    }

    private String status;

    @Override
    public OutSeriesCoursePresenter createPresenter() {
        return new OutSeriesCoursePresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    public void setCount(String num, String gold) {
    }

    /**
     * For each row this fills the course layout and asks the presenter for all of the course's
     * buttons. It then filters them down to the visible ones and binds a fresh four-column grid
     * adapter. Tapping the row itself opens the course detail page.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        InternalCourseLayout internalCourseLayout = (InternalCourseLayout) holder.getView(R.id.internal_course_view);
        internalCourseLayout.setSeriesCourseData(model);
        List<CompanyBrandListButtonModel> buttonData = getPresenter().getButtonData(model);

        List<CompanyBrandListButtonModel> showButtonData = getPresenter().getShowButtonData(buttonData, model);
        SimpleViewHolderAdapter adapter = initGridAdapter(showButtonData);
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        // The adapter's onBindViewHolder indexes the captured buttonList rather than its own data,
        // so the list given to replaceAll must be the same list that was passed to
        // initGridAdapter.
        adapter.replaceAll(showButtonData);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    /**
     * Each cell shows the button's icon and name, and a tap forwards the button model and the
     * tapped view to initListener, which uses the view as the popup anchor.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> buttonList) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = buttonList.get(position);
                ImageView icon = holder.getView(R.id.icon);
                icon.setImageResource(model.getIcon());
                WxTextView name = holder.getView(R.id.name);
                name.setText(model.getName());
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
     * Dispatches on the button's type string and ignores a null model, a model without a course
     * detail and any unknown type. Type "13" delists only after the user confirms, while "14"
     * relists immediately with "Y". Type "15" opens the overflow menu built from the button's
     * nested list.
     */
    private void initListener(final CompanyBrandListButtonModel model, View view) {
        if (model == null) return;
        final HttpCourseDetail inCourse = model.getDetail();
        if (inCourse == null) return;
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
            // The presenter call sits inside the confirm listener, so cancelling or dismissing the
            // dialog leaves the course status unchanged.
            case "13": {
                showDialog(new DialogModel("确定下架？")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            }
            case "14": {
                // 上架。
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            }
            case "15":
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
        }
    }

    /**
     * 更多按钮。
     */
    private void initPopWindow(View view, final List<CompanyBrandListButtonModel> moreData) {
        // A null or empty overflow list shows no menu at all.
        if (!Pub.isListExists(moreData)) return;
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        // Each menu item id is its button type parsed to an int, so the click handler rebuilds the
        // type with String.valueOf; for example, type "17" becomes id 17 and then "17" again.
        for (int i = 0; i < moreData.size(); i++)
            popupMenu.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the first entry's model is passed, and its detail supplies the course, so
                // every entry in moreData is expected to carry the same course detail.
                popupClickMethod(String.valueOf(menuItem.getItemId()), moreData.get(0));
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Mirrors initListener's routing for the same type strings but has no case "15", so the
     * overflow menu never opens a nested menu. model.getDetail() must be non-null here.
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
            case "13": {
                showDialog(new DialogModel("确定下架？")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "N");
                            }
                        }));
                break;
            }
            case "14": {
                // 上架。
                getPresenter().courseGetCourseStatus(inCourse.getCourse_id(), "Y");
                break;
            }
            case "17":
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
        }

    }


    @Override
    public void deleteSuccess() {
        onRefresh();//删除成功后 刷新页面
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    public void event(int eventId) {
        // Both ids trigger a plain reload of the current tab or keyword, and every other id is
        // left to the base fragment.
        switch (eventId) {
            case 2029:
            case 2037:
                onRefresh();
                break;
            default:
                super.event(eventId);
                break;
        }
    }

    @Override
    public void event(int eventId, String data) {
        // The base fragment always sees the event first; the cases below only add behaviour on top
        // of it.
        super.event(eventId, data);
        switch (eventId) {
            case 2054:
                // Normal tabbed pages ignore keyword broadcasts, so a search elsewhere does not
                // filter them.
                if (!"attr_search".equals(pageAttr)) {
                    return;
                }
                keyword = data;
                onRefresh();
                break;
            case 2068:
                // Parses the count payload. The null checks skip the relabel when nothing was
                // parsed or the tabs do not exist. For example, status5_num 12 and unsale_num 3
                // give the labels "在线(12)" and "已下架(3)".
                HttpHasStatusPageModelData number = new Gson().fromJson(data, HttpHasStatusPageModelData.class);
                if (number != null && actionTv1 != null) {
                    actionTv1.setText(String.format("在线(%s)", number.getStatus5_num()));
                    actionTv2.setText(String.format("已下架(%s)", number.getUnsale_num()));
                }
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
