/*
 * Search screen for internal offline courses, built on WxListActivtiy. Nothing loads until a
 * keyword is entered; search then stores it in the presenter and refreshes the list. The text
 * button beside the box means cancel while the box is empty and search otherwise, and the hint
 * layout hides on search and returns when the box is cleared. Each row shows the course and a
 * four-column grid of action buttons from the presenter. onButtonClick sends each action to a
 * screen or a confirm dialog, and the more button opens a popup whose items come back into
 * onButtonClick by numeric type. Delete and finish successes refresh the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 搜索内部线下课程：输入关键词后按搜索（或键盘的搜索键）加载，每行的操作按钮同内部线下课程列表
 */
public class InOfflineSearchActivity extends WxListActivtiy<HttpCompanyInCourse, InOfflineSearchView, InOfflineSearchPresenter> implements InOfflineSearchView {

    EditText mEditSearch;
    TextView mTvSearch;
    ImageView mIvClearText;
    View mLayoutHint;

    public static void show(Context context) {
        context.startActivity(new Intent(context, InOfflineSearchActivity.class));
    }

    @Override
    public InOfflineSearchPresenter createPresenter() {
        return new InOfflineSearchPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_in_offline_search;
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
    protected void init() {
        super.init();
        mEditSearch = dom(R.id.edit_search);
        mTvSearch = dom(R.id.tv_search);
        mIvClearText = dom(R.id.iv_clear_text);
        mLayoutHint = dom(R.id.layout_hint);
        // Starts as cancel to match the empty box.
        mTvSearch.setText("取消");
        mIvClearText.setVisibility(View.GONE);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case changes the hint, by showing it; non-empty text leaves it
                // alone, since only search hides it.
                boolean empty = Pub.isStringEmpty(s.toString());
                mTvSearch.setText(empty ? "取消" : "搜索");
                mIvClearText.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    mLayoutHint.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有输入时是“取消”
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    finish();
                } else {
                    search();
                }
            }
        });
        mIvClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which resets the button to cancel and shows the
                // hint; the list is not reloaded.
                mEditSearch.setText("");
            }
        });
    }

    /**
     * 打开页面时不加载，输入关键词后才搜索
     */
    @Override
    public void onRefresh() {
        // Every refresh request, including the ones from deleteSuccess and finishSuccess, does
        // nothing while the box is empty.
        if (Pub.isStringNotEmpty(mEditSearch.getText().toString())) {
            super.onRefresh();
        }
    }

    private void search() {
        String keyword = mEditSearch.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and ignored.
        if (Pub.isStringEmpty(keyword)) {
            return;
        }
        // The key is set before onRefresh so the reload uses the new keyword.
        getPresenter().setKey(keyword);
        mLayoutHint.setVisibility(View.GONE);
        onRefresh();
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setCompanyInCourseData(model);
        // The presenter derives the shown buttons from the course and its status. This one list
        // feeds both the grid and each button's click handler.
        final List<CompanyBrandListButtonModel> buttons = getPresenter().getShowButtonData(getPresenter().getButtonData(model, model.getStatus()), model);
        SimpleViewHolderAdapter<CompanyBrandListButtonModel> adapter = new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel button = buttons.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(button.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(button.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button passes its own type, course and overflow list, so a
                        // placeholder with null type or course stops in onButtonClick.
                        onButtonClick(button.getType(), button.getCourseDetail(), button.getCompanyMoreDataList(), v);
                    }
                });
            }
        };
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(buttons);
        // Tapping the row outside the grid opens the course detail.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }

    /**
     * 按钮和“更多”弹出菜单共用；占位按钮没有类型也没有课程，不处理
     */
    private void onButtonClick(String type, final HttpCompanyInCourse course, final List<CompanyBrandListButtonModel> more, View v) {
        if (type == null || course == null) {
            return;
        }
        // Every fragment destination receives course_id in this bundle; the course material screen
        // also gets isLineCourse set to false.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course.getCourse_id());
        switch (type) {
            case CompanyBrandListButtonModel.COURSE_MANAGER:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.DESIGN_PARTICIPANTS:
                WxActivityUtil.toSetCourseStudentListActivity(getContext(), course.getCourse_id());
                break;
            case CompanyBrandListButtonModel.EDITE_COURSE:
                WxActivityUtil.toPerfectInnerCourseActivity(getContext(), course.getCourse_id());
                break;
            case CompanyBrandListButtonModel.DELETE:
                // Delete, reopen and finish ask first, and only the sure button acts; cancelling
                // the dialog changes nothing.
                showDialog(new DialogModel("是否删除该课程").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteInterCourseBrand(course.getCourse_id());
                    }
                }));
                break;
            case CompanyBrandListButtonModel.PRACTICE_MANAGER:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ExerciseSummaryFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.COURSE_MATERIAL:
                bundle.putBoolean("isLineCourse", false);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ManagerCourseInformationFragment.class, bundle);
                break;
            case CompanyBrandListButtonModel.STAFF_IN_CLASS:
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), course.getCourse_id());
                break;
            case CompanyBrandListButtonModel.REOPEN_THE_COURSE:
                showDialog(new DialogModel("是否重开该课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WxActivityUtil.toCreateInnerCourseActivity(getContext(), course.getCourse_id(), true);
                    }
                }));
                break;
            case CompanyBrandListButtonModel.EXAM_MANAGE:
                CourseExamManageActivity.show(getContext(), course);
                break;
            case CompanyBrandListButtonModel.FINISH_COURSE:
                showDialog(new DialogModel("确定提前结束课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().orgInCourseFinish(course.getCourse_id());
                    }
                }));
                break;
            case CompanyBrandListButtonModel.MORE_BUTTON:
                // A more button with no overflow items does nothing.
                if (!Pub.isListExists(more)) {
                    return;
                }
                PopupMenu popupMenu = new PopupMenu(getContext(), v);
                for (CompanyBrandListButtonModel item : more) {
                    // The button's type is parsed to an int and used as the menu item id. For type
                    // "5", the id is 5, and String.valueOf turns it back into "5" for the switch,
                    // so each overflow type must be a numeric string that matches its case
                    // constant.
                    popupMenu.getMenu().add(0, Pub.getInt(item.getType()), 1, item.getName());
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Passes null for the overflow list and the view. A more-type item would
                        // therefore stop at the list check before the view is used.
                        onButtonClick(String.valueOf(menuItem.getItemId()), course, null, null);
                        return false;
                    }
                });
                popupMenu.show();
                break;
            default:
        }
    }

    @Override
    public void deleteSuccess() {
        // Reloads results for the current keyword so the deleted course disappears.
        onRefresh();
    }

    @Override
    public void finishSuccess() {
        // Reloads so the finished course shows its new status and buttons.
        onRefresh();
    }
}
