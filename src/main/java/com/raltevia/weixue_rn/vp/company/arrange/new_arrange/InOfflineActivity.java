/*
 * Lists a company's internal offline courses, each row showing the course card and a four-column
 * grid of action buttons that the presenter computes from the course and its status. Tapping a row
 * opens the course details. Tapping a button dispatches on its type string in initListener, which
 * opens management screens, asks for confirmation before deleting, reopening or finishing early,
 * or for type "15" opens a popup menu whose picks go through popupClickMethod. The search box only
 * launches a separate search screen, and the title's right button opens course creation. After a
 * delete or an early finish, the view callbacks reload the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.InOfflineSearchActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class InOfflineActivity extends WxListActivtiy<HttpCompanyInCourse, InOfflineView, InOfflinePresenter> implements InOfflineView {
    /**
     * Opens this screen; the intent carries no extras.
     */
    public static void show(Context context){
        Intent mIntent = new Intent(context, InOfflineActivity.class);
        Bundle mBundle = new Bundle();
        context.startActivity(mIntent);
    }

    /**
     * Filled by InOfflineActivity_ViewBinding from R.id.edit_search.
     */
    @BindView(R.id.edit_search)
    public EditText mEditSearch;

    @Override
    public InOfflinePresenter createPresenter() {
        return new InOfflinePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_in_offline;
    }


    /**
     * Runs for each row. The presenter first builds every button for the course's status, then
     * narrows them to those shown. The same list goes to the adapter and to replaceAll, because
     * the adapter binds cells by position from the list it captured. A new adapter is made on
     * every bind.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpCompanyInCourse course, int position) {
        ((InternalCourseLayout)holder.getView(R.id.internal_course_view)).setCompanyInCourseData(course);
        List<CompanyBrandListButtonModel> httpIndex13ModelList = getPresenter().getButtonData(course,course.getStatus());
        List<CompanyBrandListButtonModel> dataList = getPresenter().getShowButtonData(httpIndex13ModelList, course);
        SimpleViewHolderAdapter adapter = initGridAdapter(dataList);
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(dataList);
        // A row click outside the grid opens the course detail. The listener is set again on each
        // bind, so a recycled row opens its current course.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), course);
            }
        });
    }

    @Override
    public String setAppTitle() {
        return "内部线下课程";
    }

    @Override
    protected void init() {
        super.init();
        // Turns the right title text into a create button; clicks reach OnRightMenuClick.
        mTitleLayout.setRightText("+创建课程");
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.getTvRightComplete().setTextSize(14);
        mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        setEditSearchView();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        ActivityChangeUtil.toNextActivity(getContext(), CreateInnerCourseActivity.class);
    }

    //设置搜索view
    protected void setEditSearchView() {
        // Draws a rounded grey field with a 17dp radius. Focus and the cursor are turned off so a
        // tap never opens the keyboard here; the click opens InOfflineSearchActivity, where the
        // actual search happens.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gradientDrawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(gradientDrawable);
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InOfflineSearchActivity.show(getContext());
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    /**
     * Each cell shows the model's icon and name and routes clicks to initListener with the tapped
     * cell view, which later anchors the popup for type "15".
     */
    private SimpleViewHolderAdapter initGridAdapter(List<CompanyBrandListButtonModel> list) {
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
     * Does nothing for a null model or a model without course detail. Every case passes the course
     * id except "17", which passes the whole course. Types not listed here are ignored. Delete
     * ("4"), reopen ("8") and early finish ("18") act only after the sure button of a cancelable
     * dialog.
     */
    private void initListener(CompanyBrandListButtonModel model, View view){
        if (model == null) {
            return;
        }
        HttpCompanyInCourse courseDetail = model.getCourseDetail();
        if (courseDetail == null) {
            return;
        }
        switch (model.getType()) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseDetail.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case "15":
                // Type "15" carries its own list of extra actions, shown as a popup anchored to
                // the tapped cell.
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
            case "2":
                //设置学员
                WxActivityUtil.toSetCourseStudentListActivity(getContext(), courseDetail.getCourse_id());
                break;
            case "3":
                WxActivityUtil.toPerfectInnerCourseActivity(getContext(), courseDetail.getCourse_id());
                break;
            case "4":
                showDialog(new DialogModel("是否删除该课程")
                        .setCancelText("取消")
                        .setSureText("确定")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list is reloaded through deleteSuccess, not here.
                                getPresenter().deleteInterCourseBrand(courseDetail.getCourse_id());
                            }
                        }));
                break;
            case "5":
                //练习管理
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("course_id", courseDetail.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ExerciseSummaryFragment.class, mBundle2);
                break;
            case "6":
                //课程信息
                Bundle bundleCourse = new Bundle();
                bundleCourse.putString("course_id", courseDetail.getCourse_id());
                bundleCourse.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class,
                        bundleCourse);
                break;
            case "7":
                //出勤情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), courseDetail.getCourse_id());
                break;
            case "8": {
                showDialog(new DialogModel("是否重开该课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reopening goes through the create screen with the existing
                                // course id and the flag set to true, rather than through a
                                // presenter request.
                                WxActivityUtil.toCreateInnerCourseActivity(getContext(), courseDetail.getCourse_id(), true);
                            }
                        }));
            }
            break;
            case "17":
                // 考试管理
                CourseExamManageActivity.show(getContext(), courseDetail);
                break;
            case "18": {
                showDialog(new DialogModel("确定提前结束课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().orgInCourseFinish(courseDetail.getCourse_id());
                            }
                        }));
            }
            break;
        }
    }

    /**
     * Returns without a menu when Pub.isListExists rejects moreData. Each entry becomes an item
     * whose id is its type parsed by Pub.getInt and whose title is its name; a pick turns the id
     * back into a string for popupClickMethod. Example: type "7" becomes id 7, then "7". Only
     * types whose parsed number prints back as the same string reach a matching case.
     */
    private void initPopWindow(View view, final List<CompanyBrandListButtonModel> moreData) {
        if (!Pub.isListExists(moreData)) {
            return;
        }
        //这里的view代表popupMenu需要依附的view
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        //填充菜单
        //绑定菜单项的点击事件
        for (int i = 0; i < moreData.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, Pub.getInt(moreData.get(i).getType()), Menu.FLAG_APPEND_TO_GROUP, moreData.get(i).getName());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Passes the first entry whatever item was tapped, so only that entry's course
                // detail is used. Returning false leaves the click unconsumed.
                popupClickMethod(String.valueOf(item.getItemId()), moreData.get(0));
                return false;
            }
        });
        //显示菜单
        popupMenu.show();

    }

    /**
     * Runs the same actions as initListener for popup picks, keyed by the item's type. Here type
     * "5" opens PracticeManagerFragment, and there is no "15" case, so popups cannot nest.
     */
    private void popupClickMethod(String type, CompanyBrandListButtonModel model) {
        HttpCompanyInCourse courseDetail = model.getCourseDetail();
        switch (type) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseDetail.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case "2":
                //设置学员
                WxActivityUtil.toSetCourseStudentListActivity(getContext(), courseDetail.getCourse_id());
                break;
            case "3":
                WxActivityUtil.toPerfectInnerCourseActivity(getContext(), courseDetail.getCourse_id());
                break;
            case "4":
                showDialog(new DialogModel("是否删除该课程")
                        .setCancelText("取消")
                        .setSureText("确定")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(courseDetail.getCourse_id());
                            }
                        }));
                break;
            case "5":
                //练习管理
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("course_id", courseDetail.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), PracticeManagerFragment.class, mBundle2);
                break;
            case "6":
                //课程信息
                Bundle bundleCourse = new Bundle();
                bundleCourse.putString("course_id", courseDetail.getCourse_id());
                bundleCourse.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class,
                        bundleCourse);
                break;
            case "7":
                //出勤情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), courseDetail.getCourse_id());
                break;
            case "8": {
                showDialog(new DialogModel("是否重开该课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WxActivityUtil.toCreateInnerCourseActivity(getContext(), courseDetail.getCourse_id(), true);
                            }
                        }));
            }
            break;
            case "17":
                // 考试管理
                CourseExamManageActivity.show(getContext(), courseDetail);
                break;
            case "18": {
                showDialog(new DialogModel("确定提前结束课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().orgInCourseFinish(courseDetail.getCourse_id());
                            }
                        }));
            }
            break;
        }
    }


    /**
     * Part of InOfflineView; reloads after a delete so the removed course drops out of the list.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    /**
     * Reloads after an early finish so the row shows the new status and its buttons.
     */
    @Override
    public void finishSuccess() {
        onRefresh();
    }
}
