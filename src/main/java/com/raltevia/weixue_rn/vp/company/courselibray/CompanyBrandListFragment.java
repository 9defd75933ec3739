/*
 * Shows a list of company internal courses. Each row draws its course with InternalCourseLayout
 * and puts a four-column grid of action buttons from the presenter below it. Tapping a row opens
 * the course detail. Tapping a button goes through initListener, which switches on the button type
 * to open a screen, to ask for confirmation before calling the presenter, or, for the more button,
 * to open a popup menu whose choices go through popupClickMethod. deleteSuccess, finishSuccess and
 * event type 2028 all reload the list with onRefresh.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CompanyBrandListFragment extends WxListFragment<HttpCompanyInCourse, CompanyBrandListView, CompanyBrandListPresenter> implements CompanyBrandListView {

    @Override
    protected void doConvert(com.raltevia.common.tool.recycleview.ViewHolder viewHolder, final HttpCompanyInCourse item, int getDataPosition) {
        // The course card is filled from the row item; the button grid below is built separately.
        InternalCourseLayout internalCourseLayout = (InternalCourseLayout) viewHolder.getView(R.id.internal_course_view);
        internalCourseLayout.setCompanyInCourseData(item);
        // The full button set depends on the item and its status. getShowButtonData then derives
        // the grid's list from this set and the item.
        List<CompanyBrandListButtonModel> companyBrandListButtonModelList = getPresenter().getButtonData(item, item.getStatus());
        // onBindViewHolder indexes the list captured here, while replaceAll loads the adapter's
        // own items. Both come from getShowButtonData with the same arguments, so their positions
        // are expected to line up.
        SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getShowButtonData(companyBrandListButtonModelList, item));
        ((GridView) viewHolder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) viewHolder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getShowButtonData(companyBrandListButtonModelList, item));
        // The whole row opens the course detail; the grid buttons get their own listeners in
        // onBindViewHolder.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), item);
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    public CompanyBrandListPresenter createPresenter() {
        return new CompanyBrandListPresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * A fresh adapter is built for every bound row. Binding reads list.get(position), so the list
     * must have at least as many entries as the adapter has items.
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
                ImageView icon = (ImageView) holder.getView(R.id.icon);
                icon.setImageResource(model.getIcon());
                WxTextView name = (WxTextView) holder.getView(R.id.name);
                name.setText(model.getName());
                // Each bound button gets a new listener holding its own model, so the dispatch
                // needs no lookup by position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });
            }
        };
    }

    private void initListener(CompanyBrandListButtonModel model, View v) {
        // Taps on a missing model, or on a model without a course, are ignored, because every
        // branch below needs the course.
        if (model == null) {
            return;
        }
        final HttpCompanyInCourse item = model.getCourseDetail();
        if (item == null) {
            return;
        }
        Bundle bundle;
        // The type must be non-null, since a switch on a null String throws NullPointerException.
        // Types with no case, such as QR_ATTENCE, reach default and do nothing.
        switch (model.getType()) {
            //课程管理
            case CompanyBrandListButtonModel.COURSE_MANAGER:
                bundle = new Bundle();
                // Screens opened through SimpleFragmentActivity receive the course id in their
                // arguments Bundle under the key course_id.
                bundle.putString("course_id", item.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.DESIGN_PARTICIPANTS:
                WxActivityUtil.toSetCourseStudentListActivity(getContext(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.EDITE_COURSE:
                WxActivityUtil.toPerfectInnerCourseActivity(getContext(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.DELETE:
                // Nothing is sent unless the sure button is pressed; the presenter call sits in
                // that button's listener.
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteInterCourseBrand(item.getCourse_id());
                    }
                }));
                break;
            case CompanyBrandListButtonModel.PRACTICE_MANAGER:
                bundle = new Bundle();
                bundle.putString("course_id", item.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ExerciseSummaryFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.COURSE_MATERIAL:
                bundle = new Bundle();
                bundle.putString("course_id", item.getCourse_id());
                bundle.putBoolean("isLineCourse", false); //是否为线下课程
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.STAFF_IN_CLASS:
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.REOPEN_THE_COURSE:
                // Reopening asks first, then opens the create-course screen for this course id
                // with the boolean argument set to true.
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WxActivityUtil.toCreateInnerCourseActivity(getContext(), item.getCourse_id(), true);
                    }
                }));
                break;
            case CompanyBrandListButtonModel.EXAM_MANAGE:
                // Exam management receives the whole course object rather than only its id.
                CourseExamManageActivity.show(this.getContext(), item);
                break;
            case CompanyBrandListButtonModel.FINISH_COURSE://提前结课
                // Early finish also needs confirmation before orgInCourseFinish is called.
                showDialog(new DialogModel("确定提前结束课程").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().orgInCourseFinish(item.getCourse_id());
                            }
                        }));
                break;
            case CompanyBrandListButtonModel.MORE_BUTTON:
                // The more button carries its own sub-list, shown as a popup anchored to the
                // tapped view.
                initPopWindow(v, model.getCompanyMoreDataList());
                break;
            default:
        }
    }

    private void initPopWindow(View view, final List<CompanyBrandListButtonModel> moreData) {
        // When Pub.isListExists rejects the sub-list, no popup is shown.
        if (!Pub.isListExists(moreData)) {
            return;
        }
        //1.构造一个 popupMenu
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        //2.加载menu
        for (int i = 0; i < moreData.size(); i++) {
            // The menu item id is the button type passed through Pub.getInt. The click handler
            // rebuilds the type as itemId + "", so a type such as "8" comes back as "8" and
            // reaches the same case.
            popupMenu.getMenu().add(0, Pub.getInt(moreData.get(i).getType()), 1, moreData.get(i).getName());
        }

        //3.实现点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the chosen item's id is used; the course always comes from moreData.get(0),
                // so the entries are expected to share one course. Returning false reports the
                // click as not consumed.
                popupClickMethod(menuItem.getItemId() + "", moreData.get(0));
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Handles popup choices with the same cases as initListener, minus MORE_BUTTON. Practice
     * management here opens PracticeManagerFragment, whereas the grid path opens
     * ExerciseSummaryFragment.
     */
    private void popupClickMethod(String type, CompanyBrandListButtonModel model) {
        Bundle bundle;
        final HttpCompanyInCourse item = model.getCourseDetail();
        switch (type) {
            //课程管理
            case CompanyBrandListButtonModel.COURSE_MANAGER:
                bundle = new Bundle();
                bundle.putString("course_id", item.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.DESIGN_PARTICIPANTS:
                WxActivityUtil.toSetCourseStudentListActivity(getContext(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.EDITE_COURSE:
                WxActivityUtil.toPerfectInnerCourseActivity(getContext(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.DELETE:
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteInterCourseBrand(item.getCourse_id());
                    }
                }));
                break;
            case CompanyBrandListButtonModel.PRACTICE_MANAGER:
                bundle = new Bundle();
                bundle.putString("course_id", item.getCourse_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), PracticeManagerFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.COURSE_MATERIAL:
                bundle = new Bundle();
                bundle.putString("course_id", item.getCourse_id());
                bundle.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.STAFF_IN_CLASS:
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), item.getCourse_id());
                break;
            case CompanyBrandListButtonModel.REOPEN_THE_COURSE:
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WxActivityUtil.toCreateInnerCourseActivity(getContext(), item.getCourse_id(), true);
                    }
                }));
                break;
            case CompanyBrandListButtonModel.EXAM_MANAGE:
                CourseExamManageActivity.show(this.getContext(), item);
                break;
            case CompanyBrandListButtonModel.FINISH_COURSE://提前结课
                showDialog(new DialogModel("确定提前结束课程").setSureText("确定").setCancelText("取消").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().orgInCourseFinish(item.getCourse_id());
                            }
                        }));
                break;
            default:
        }
    }

    @Override
    public void deleteSuccess() {
        // Reloads the list after a delete; each reloaded row rebuilds its button grid in
        // doConvert.
        onRefresh();
    }

    @Override
    public void finishSuccess() {
        // Reloads the list after an early finish, so rows are bound again and their buttons are
        // recomputed from the current status.
        onRefresh();
    }


    @Override
    public String getKeyWord() {
        return null;
    }

    @Override
    public void event(int type) {
        // 2028: refresh the course list
        if (type == 2028) {
            onRefresh();
        } else {
            // Any other event type goes to the base class handling.
            super.event(type);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout for the whole list screen, separate from the per-row layout returned by
        // setItemResoureId.
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

}
