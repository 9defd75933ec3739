/*
 * Runs a search screen for courses: the user types a keyword, the presenter is given it, and the
 * inherited list reloads with the results. Each result row shows the course plus a four-column
 * grid of action buttons. The presenter builds those buttons from the course and its status,
 * filters them and orders them. Tapping a button opens a screen, asks for confirmation, or opens a
 * popup of more actions. Text changes set the shared actionType, which decides whether the
 * top-right label submits a search or closes the screen. A confirmed delete goes through the
 * presenter, and deleteSuccess then reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OutOfflineSearchActivity extends WxListActivtiy<HttpCourseDetail, OutOfflineSearchView, OutOfflineSearchPresenter> implements OutOfflineSearchView {
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.layout_hint)
    LinearLayout mLayoutHint;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * The last submitted search text. When the field becomes empty only this local copy is
     * cleared, and the presenter keeps the key it was last given through setKey.
     */
    protected String keyword;
    /**
     * Set back to 0 each time a new search is submitted, whether from the keyboard or from the
     * label.
     */
    protected int searchQueryTag = 0;
    protected int firstTabCount = 0,secondTabCount = 0,thirdTabCount = 0;
    /**
     * 0 while the field is empty, so tapping tv_search closes the screen. 1 once it holds text, so
     * the same tap submits a search. The default of 0 matches the empty field at start.
     */
    int actionType;
    public static void show(Context context) {
        Intent mIntent = new Intent(context, OutOfflineSearchActivity.class);
        Bundle mBundle = new Bundle();
        context.startActivity(mIntent);
    }
    @Override
    public OutOfflineSearchPresenter createPresenter() {
        return new OutOfflineSearchPresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected boolean setLoadEnable() {
        return true;
    }

    /**
     * super.init runs first so the inherited list setup is in place before the search bar is
     * styled and its listeners are attached.
     */
    @Override
    protected void init() {
        super.init();
        // Gives the search field a rounded, filled background. The radius is given as 17 dp and
        // passed through DensityUtil.dp2px, and the colour is opaque light grey in ARGB form.
        GradientDrawable searchBar = new GradientDrawable();
        searchBar.setCornerRadius(DensityUtil.dp2px(getContext(),17));
        searchBar.setColor(0xfff5f5f5);
        mEditSearch.setBackground(searchBar);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads the field itself rather than s. An empty field shows the hint, hides the empty
            // layout, sets the label to "取消" and actionType to 0, hides the clear icon and clears
            // keyword. Any text sets the label to "搜索" and actionType to 1, and shows the clear
            // icon. Typing alone never starts a search.
            @Override
            public void afterTextChanged(Editable s) {
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action, or on a key event whose key code is
                // KEYCODE_ENTER. The event is null for plain IME actions, so it is checked
                // before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // The text is read again at submit time. An empty field still consumes the
                    // action by returning true, but it runs no search.
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        // setKey must come before onRefresh so that the reload queries with the
                        // new keyword rather than the previous one.
                        getPresenter().setKey(keyword);
                        onRefresh();
                        //隐藏软键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            // Uses the window token of the view that raised the action to close
                            // the keyboard. The manager is null-checked because getSystemService
                            // can return null.
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        mLayoutHint.setVisibility(View.GONE);
                    }
                    // Returning true consumes the search or Enter action. Returning false lets
                    // every other key event reach the default handling.
                    return true;
                }
                return false;
            }
        });
    }
    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void  onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Drops the tap when Pub.isFastDoubleClick reports a repeat, so a quick double tap
                // cannot submit twice or finish and then submit.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Same submit steps as the keyboard path, except that the keyboard is not hidden
                // here.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        getPresenter().setKey(keyword);
                        onRefresh();
                        mLayoutHint.setVisibility(View.GONE);
                    }
                } else {
                    // actionType 0 means the field is empty, so the label closes the screen.
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Setting empty text fires afterTextChanged, which resets the hint, the label,
                // actionType, the clear icon and keyword in one place.
                mEditSearch.setText("");
                break;
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_out_offline_search;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail model, int position) {
        InternalCourseLayout courseLayout = holder.getView(R.id.internal_course_view);
        courseLayout.setOutCourseData(model);

        // Two steps: getButtonData builds the candidate buttons from the course and its status,
        // then getShowButtonData picks the ones to display for this course.
        List<CompanyBrandListButtonModel> buttonModels = getPresenter().getButtonData(model,model.getStatus());
        List<CompanyBrandListButtonModel> buttonSours = getPresenter().getShowButtonData(buttonModels, model);

        SimpleViewHolderAdapter<CompanyBrandListButtonModel> adapter = initGridAdapter(buttonSours);
        ((GridView)holder.getView(R.id.grid_view)).setNumColumns(4);

        ((GridView)holder.getView(R.id.grid_view)).setAdapter(adapter);
        // The adapter's rows come from getGravityList, which arranges the shown buttons before
        // they reach the grid.
        adapter.replaceAll(getPresenter().getGravityList(buttonSours));
        // Handles taps on the row outside the button cells; these open the course detail screen.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }
    /**
     * Creates the grid adapter. Each cell takes its icon and name from filterList at the bound
     * position, and a tap passes that model and the tapped cell view to initListener. The cell
     * view then serves as the anchor for the "more" popup.
     */
    private SimpleViewHolderAdapter<CompanyBrandListButtonModel> initGridAdapter(List<CompanyBrandListButtonModel> filterList) {

        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                CompanyBrandListButtonModel model = filterList.get(position);
                ImageView icon = holder.getView(R.id.icon);
                icon.setImageResource(model.getIcon());
                WxTextView description = holder.getView(R.id.name);
                description.setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model,v);
                    }
                });
            }
        };
    }
    /**
     * Dispatches a button tap on its type string. It does nothing when the model or its course
     * detail is null, and a type matching no case is ignored.
     */
    private void initListener(CompanyBrandListButtonModel model, View view) {
        if (model == null) {
            return;
        }
        HttpCourseDetail inCourse = model.getDetail();
        if (inCourse == null) {
            return;
        }
        switch (model.getType()) {
            case "1"://内训课详情
                Bundle mBundleInfoManage = new Bundle();
                mBundleInfoManage.putString("course_id", inCourse.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, mBundleInfoManage);
                break;
            case "2"://查看
                // A public_type of "1" opens the order screen with has_enroll "1" and the enroll
                // flag true. Any other value opens the student list fragment with isLineCourse
                // false.
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel order = new OrderModel();
                    order.setCourse_id(inCourse.getCourse_id());
                    order.setHas_enroll("1");
                    order.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), order);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse",false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            case "3"://外部完善
                WxActivityUtil.toPerfectOutClassActivity(getContext(), inCourse.getCourse_id());
                break;
            case "4"://删除
                // The delete request is sent only after the user confirms. The presenter then
                // reports back through deleteSuccess, which reloads the list.
                showDialog(new DialogModel("是否删除该课程")
                        .setCancelText("取消")
                        .setSureText("确定")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                            }
                        }));

                break;
            case "6"://编辑课程
                // isPublick chooses between the course detail screen, opened with false and 1, and
                // the course information fragment keyed by course_id.
                if (inCourse.isPublick()) {
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), inCourse, false, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse",false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }
                break;
            case "7"://考勤
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "8"://重开
                // Reopening also waits for confirmation, then opens the create screen for this
                // course_id with the flag true.
                showDialog(new DialogModel("是否重开该课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WxActivityUtil.toCreateOutClassActivity(getContext(), inCourse.getCourse_id(), true);
                            }
                        }));
                break;
            case "9"://报名
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel order = new OrderModel();
                    order.setCourse_id(inCourse.getCourse_id());
                    order.setHas_enroll("1");
                    order.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), order);
                } else {
                    Bundle oldBundle = new Bundle();
                    oldBundle.putString("course_id", inCourse.getCourse_id());
                    // The student list is opened with an empty organization_id and only the
                    // course_id to go on.
                    oldBundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, oldBundle);
                }
                break;
            case "10"://签到情况
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "11"://我的报告
                ReportWebActivity.showUserReport(getContext(), inCourse.getCourse_learning_report_id(), inCourse.getPublic_type());
                break;
            case "17"://考试管理
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            case "15"://更多
                // "15" opens a popup anchored at the tapped cell, listing the model's extra
                // actions.
                List<CompanyBrandListButtonModel> moreData = model.getCompanyMoreDataList();
                initPopWindow(view, moreData);
                break;
            case "5"://练习汇总
                // The exercise summary is added as a fragment inside this activity instead of
                // starting a new screen.
                addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                break;
        }
    }
    /**
     * Nothing happens when Pub.isListExists reports the list missing or empty. Each entry becomes
     * a menu item in group 0 with order 1. Its item id is Pub.getInt of the type string, and the
     * click turns the id back into a string for popupClickMethod. For example, type "7" becomes id
     * 7 and then "7", which opens attendance.
     */
    private void initPopWindow(View view, List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), view);
        for (int i = 0; i < moreData.size(); i++) {
            popup.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                popupClickMethod(String.valueOf(item.getItemId()), moreData.get(0));
                return false;
            }
        });
        popup.show();
    }
    /**
     * Uses the same type-to-action mapping as initListener, with the type taken from the menu item
     * id. It has no "15" case, so choosing a popup entry never opens another popup.
     */
    private void popupClickMethod(String position, CompanyBrandListButtonModel model) {
        HttpCourseDetail inCourse = model.getDetail();
        switch (position) {
            case "1"://内训课详情
                Bundle mBundleInfoManage = new Bundle();
                mBundleInfoManage.putString("course_id", inCourse.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, mBundleInfoManage);
                break;
            case "2"://查看
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel order = new OrderModel();
                    order.setCourse_id(inCourse.getCourse_id());
                    order.setHas_enroll("1");
                    order.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), order);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse",false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SetCourseStudentListFragment.class, bundle);
                }
                break;
            case "3"://外部完善
                WxActivityUtil.toPerfectOutClassActivity(getContext(), inCourse.getCourse_id());
                break;
            case "4"://删除
                showDialog(new DialogModel("是否删除该课程")
                        .setCancelText("取消")
                        .setSureText("确定")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(inCourse.getCourse_id());
                            }
                        }));

                break;
            case "6"://编辑课程
                if (inCourse.isPublick()) {
                    WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), inCourse, false, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", inCourse.getCourse_id());
                    bundle.putBoolean("isLineCourse",false);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                }
                break;
            case "7"://考勤
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "8"://重开
                showDialog(new DialogModel("是否重开该课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WxActivityUtil.toCreateOutClassActivity(getContext(), inCourse.getCourse_id(), true);
                            }
                        }));
                break;
            case "9"://报名
                if ("1".equals(inCourse.getPublic_type())) {
                    OrderModel order = new OrderModel();
                    order.setCourse_id(inCourse.getCourse_id());
                    order.setHas_enroll("1");
                    order.setEncoll(true);
                    WxActivityUtil.toMakeOrderActivity(getContext(), order);
                } else {
                    Bundle oldBundle = new Bundle();
                    oldBundle.putString("course_id", inCourse.getCourse_id());
                    oldBundle.putString("organization_id", "");
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseStudentListFragment.class, oldBundle);
                }
                break;
            case "10"://签到情况
                WxActivityUtil.toCheckRecordsActivtiy(getHoldingActivity(), inCourse.getCourse_id());
                break;
            case "11"://我的报告
                ReportWebActivity.showUserReport(getContext(), inCourse.getCourse_learning_report_id(), inCourse.getPublic_type());
                break;
            case "17"://考试管理
                CourseExamManageActivity.show(getContext(), inCourse);
                break;
            case "5"://练习汇总
                addFragment(ExerciseSummaryPresenter.newInstance(inCourse.getCourse_id()));
                break;
        }
    }
    /**
     * View callback for a finished delete. onRefresh reloads with the presenter's current key, so
     * the deleted course leaves the results.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }
}
