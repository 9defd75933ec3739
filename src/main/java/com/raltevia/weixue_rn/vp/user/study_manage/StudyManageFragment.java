/*
 * Shows the user's study courses for one calendar day: a calendar marks days at the top, and a
 * paged list below shows that day's courses with button grids and a swipe-to-cancel action.
 * StudyManagePresenter supplies the data and answers through setListByDate for the list and
 * setSchemeDate for the calendar marks. StudyCommonPresenter builds each row's button grid and
 * performs the cancel. Picking a day, a refresh, or events 2004 and 2025 reload both the list and
 * the marks. Scrolling to the end asks for the next page of the same day. When a refresh chooses
 * which day to load, a picked day in selectDay wins over today.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.BaseFragment;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter;
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

import java.util.List;
import java.util.Map;

/*
 * @Description: 我的学习管理
 */
public class StudyManageFragment extends WxFragment<HttpCourseDetail, StudyManageView, StudyManagePresenter> implements StudyManageView, StudyCommonView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_day)
    TextView tvSelectDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.linearLayout)
    CalendarLinearLayout calendarLinearLayout;
    @BindView(R.id.candler)
    TextView mCandler;

    /**
     * 公共学习操作（按钮表格、取消学习）
     */
    private StudyCommonPresenter mCommonPresenter;

    /**
     * Built in init. Each row rebuilds its own button grid on every bind.
     */
    private BaseQuickAdapter<HttpCourseDetail, BaseViewHolder> mAdapter;
    /**
     * Today's date in the zero-padded getDate form. It is recomputed in each onRefresh and
     * compared with selectDay to decide whether the back-to-today label shows.
     */
    private String today;
    /**
     * Day last picked in the calendar, taken from Calendar.getYYYYmmdd. It stays empty until a
     * pick, so refreshes fall back to today.
     */
    private String selectDay;

    public static BaseFragment newInstance() {
        return new StudyManageFragment();
    }

    @Override
    public String setAppTitle() {
        return "学习管理";
    }

    @Override
    public String setRightTitleText() {
        // Delegates to the inherited one-argument overload, passing true.
        return setRightTitleText(true);
    }


    /**
     * The binding wires only the calendar_view id to this handler, so clicks arriving here open
     * the left menu.
     */
    @OnClick({R.id.calendar_view})
    void onClick(View view) {
        if (view.getId() == R.id.calendar_view) {
            OnLeftMenuClick();
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected void onRightMenuClick(View menuView) {
        super.onRightMenuClick(menuView);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The calendar view is null before binding or after unbind. In that case today keeps its
        // earlier value and only the calendar marks are requested.
        if (mCalendarView != null) {
            // Recomputed on each refresh so it follows the current date, zero-padded by getDate;
            // for example, month 3 and day 7 end in "-03-07".
            today = getPresenter().getDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
            // A picked day wins over today. Either way the list restarts at page 1.
            if (!TextUtils.isEmpty(selectDay)) {
                getPresenter().getListByDateInit(selectDay);
            } else if (!TextUtils.isEmpty(today)) {
                getPresenter().getListByDateInit(today);
            }
        }
        // Calendar marks use the same choice of day. If neither day is set, nothing is requested.
        if (!TextUtils.isEmpty(selectDay)) {
            getPresenter().getStudyCalendar(selectDay);
        } else if (!TextUtils.isEmpty(today)) {
            getPresenter().getStudyCalendar(today);
        }
    }

    @Override
    protected void init() {
        super.init();
        // Starts mCandler in its selected state.
        mCandler.setSelected(true);
        // Hands the list to the calendar layout; both fields must already be bound, so this runs
        // after super.init.
        calendarLinearLayout.setRecycleView(mRecycleView);
        // Created and attached here rather than through createPresenter, so onDestroy has to
        // detach it by hand.
        mCommonPresenter = new StudyCommonPresenter();
        mCommonPresenter.attachView(this);
        RecyclerViewUtils.initRecyclerView(mRecycleView, getContext());
        // Each row binds one HttpCourseDetail. Rows are recycled, so every bind sets visibility,
        // grid adapter and click listener afresh.
        mAdapter = new BaseQuickAdapter<HttpCourseDetail, BaseViewHolder>(R.layout.item_study_manage) {
            @Override
            protected void convert(BaseViewHolder helper, HttpCourseDetail item) {
                // A public_type of 1 shows the plan view with cancelling off and location jumping
                // on. Any other value hides the plan view and fills the single-course view with
                // its status at the bottom.
                if (Pub.parseInt(item.getPublic_type()) == 1) {
                    ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setVisibility(View.VISIBLE);
                    ((SingleCourseItemView) helper.getView(R.id.single_course)).setVisibility(View.GONE);
                    ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setCanCancel(false);
                    ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setCanToLocation(true);
                    ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setData(item);
                } else {
                    ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setVisibility(View.GONE);
                    ((SingleCourseItemView) helper.getView(R.id.single_course)).setStatusSetBottom(true);
                    ((SingleCourseItemView) helper.getView(R.id.single_course)).setCourseModel(item);
                }
                // A fresh LearningStatuePresenter per bind turns the course into a list of button
                // models.
                LearningStatuePresenter presenter = new LearningStatuePresenter();
                EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easy_swipe_layout);
                (helper.getView(R.id.grid_view)).setVisibility(View.VISIBLE);
                // Types "5", "3" and "1" are flagged as having a course and every other type is
                // cleared, so the flag is recomputed on each bind.
                if (TextUtils.equals(item.getType(), "5") || TextUtils.equals(item.getType(), "3") || TextUtils.equals(item.getType(), "1")) {
                    item.setCheckHaveCourse(true);
                } else {
                    item.setCheckHaveCourse(false);
                }
                List<LearningStatueModel> lineGridDataList;
                // circle_list is cleared on every path before the buttons are built. Type "1"
                // builds its buttons from its status, and every other type, "6" included, goes
                // through getLineGridDataList.
                if (TextUtils.equals(item.getType(), "6")) {
                    item.setCircle_list(null);
                    lineGridDataList = presenter.getLineGridDataList(item);
                } else if (TextUtils.equals(item.getType(), "1")) {
                    item.setCircle_list(null);
                    lineGridDataList = presenter.getButtonData(item, item.getStatus());
                } else {
                    item.setCircle_list(null);
                    lineGridDataList = presenter.getLineGridDataList(item);
                }
                // Left swipe is allowed only when isHasCancelStudy finds a shown course whose
                // payer is "自己".
                easySwipeMenuLayout.setCanLeftSwipe(getPresenter().isHasCancelStudy(lineGridDataList));
                // More than four models are filtered through getShowButtonData, zero hides the
                // grid, and one to four go through reChangeData. For example, six models take the
                // first path and three take the last.
                if (lineGridDataList.size() > 4) {
                    SimpleViewHolderAdapter simpleViewHolderAdapter = mCommonPresenter.initGridAdapter(presenter.getShowButtonData(lineGridDataList));
                    ((GridView) helper.getView(R.id.grid_view)).setAdapter(simpleViewHolderAdapter);
                    // The filtered list is computed again for replaceAll after the adapter is
                    // attached to the grid.
                    simpleViewHolderAdapter.replaceAll(presenter.getShowButtonData(lineGridDataList));
                } else if (lineGridDataList.size() == 0) {
                    (helper.getView(R.id.grid_view)).setVisibility(View.GONE);
                } else {
                    SimpleViewHolderAdapter simpleViewHolderAdapter = mCommonPresenter.initGridAdapter(presenter.reChangeData(lineGridDataList));
                    ((GridView) helper.getView(R.id.grid_view)).setAdapter(simpleViewHolderAdapter);
                    simpleViewHolderAdapter.replaceAll(presenter.reChangeData(lineGridDataList));
                }
                (helper.getView(R.id.right)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels the course bound to this row. The listener is replaced on each
                        // bind, so it always holds the row's current item.
                        mCommonPresenter.cancelLearning(item);
                    }
                });
            }
        };
        mRecycleView.setAdapter(mAdapter);
        // Paging is on from the start; setListByDate ends or completes each load.
        mAdapter.setEnableLoadMore(true);
        // Reaching the end requests the next page for the last requested day. The listener is tied
        // to mRecycleView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getListByDateMore();
            }
        }, mRecycleView);
        // Hidden at first because the calendar opens on the current day.
        tvToday.setVisibility(View.GONE);
        // Month and day are not padded here; for example, month 3 and day 7 show "3月7日", followed
        // by two spaces and the week text.
        tvSelectDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日" + "  " + mCalendarView.getCurWeekString());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

                // Kept in the calendar's own format; onRefresh later reloads with this value.
                selectDay = calendar.getYYYYmmdd();

                // The label appears only when the picked day differs from today as text.
                if (TextUtils.equals(today, selectDay)) {
                    tvToday.setVisibility(View.GONE);
                } else {
                    tvToday.setVisibility(View.VISIBLE);
                }
                getPresenter().getStudyCalendar(selectDay);
                tvSelectDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日" + "  " + calendar.getWeekString());
                // The list request uses the zero-padded getDate form of the picked day and
                // restarts paging at page 1.
                getPresenter().getListByDateInit(getPresenter().getDate(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
        // Scrolls the calendar back to the current day with animation.
        tvToday.setOnClickListener(view -> mCalendarView.scrollToCurrent(true));
    }

    private void setDurationTime(BaseViewHolder helper, HttpCourseDetail item) {
        helper.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(View.GONE);
        helper.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(View.GONE);
        helper.<NormalCourseView>getView(R.id.normal_course_view).setDurationTime(String.format("预计时长：%sh", item.getHours()));
    }

    private void setStartEndTime(BaseViewHolder helper) {
        helper.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(View.VISIBLE);
        helper.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(View.VISIBLE);
        helper.<NormalCourseView>getView(R.id.normal_course_view).getDuration().setVisibility(View.GONE);
    }


    @Override
    public void setListByDate(List<HttpCourseDetail> list, boolean isLoadMore) {
        // A fresh load jumps back to the top so the new day's first page is in view.
        if (!isLoadMore && mRecycleView != null) {
            mRecycleView.scrollToPosition(0);
        }
        // Compared with the page size to tell whether more pages exist. With 10 per page, 10 items
        // complete the load and allow another; 7 or none end paging.
        int size = Pub.getListSize(list);
        int destPageSize = getPresenter().getPerPage();
        if (!isLoadMore) {
            // A fresh load replaces the list. A load-more adds only non-empty pages.
            mAdapter.setNewData(list);
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        if (size < destPageSize) {
            // Ends paging with the end footer gone. Load-more stays enabled so a later fresh load
            // can page again.
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSchemeDate(Map<String, Calendar> schemes, Map<String, Calendar> schemes1) {
        // An empty map is not passed to the calendar, so that kind of mark is left as it was.
        if (!schemes.isEmpty()) {
            mCalendarView.setPointSchemeDate(schemes);
        }
        if (!schemes1.isEmpty()) {
            mCalendarView.setSchemeDate(schemes1);
        }
    }

    @Override
    public StudyManagePresenter createPresenter() {
        return new StudyManagePresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached and dropped to match the manual attach in init.
        if (mCommonPresenter != null) {
            mCommonPresenter.detachView(false);
            mCommonPresenter = null;
        }
    }


    @Override
    public void event(int eventCount) {
        // Events 2004 and 2025 reload the current day's list and marks. All other codes go to the
        // base class.
        switch (eventCount) {
            case 2004:
            case 2025:
                onRefresh();
                break;
            default:
                super.event(eventCount);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_study_manage;
    }

    @Override
    public void refreshKeyWord(boolean isRefresh) {

    }
}
