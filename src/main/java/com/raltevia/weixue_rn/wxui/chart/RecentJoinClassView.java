/*
 * Custom LinearLayout that inflates its own layout, binds its children with ButterKnife and shows
 * a learning report card: a header with a week or month date range, a pie of four course counts
 * and a chart of recent data. setTimeStamp creates the shared calendar, sets nowDate and draws the
 * week header. The popup on ll_recent_count then recomputes the header from nowDate and reports
 * the new range to the listener. startDate and endDate are shared state: getWeekInterval,
 * getMonthInterval and setDateInfo write them, and the listener call, the date picker launch and
 * the getters read them. setCurrentActivity must be called before the calendar icon is tapped or
 * setOnValueSelectClick runs, since both use activity.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningBase;
import com.raltevia.weixue_rn.vp.company.home.view.RecentJoinChartView;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.StudyChartsActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date.StudyChooseDateActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentJoinClassView extends LinearLayout {
    @BindView(R.id.iv_calendar)
    ImageView ivCanendar;
    @BindView(R.id.view_recent)
    View viewRecent;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.tv_recent_month)
    TextView tvRecentMonth;
    @BindView(R.id.tv_recent_date)
    TextView tvRecentDate;
    @BindView(R.id.tv_recent_count)
    TextView tvRecentCount;
    @BindView(R.id.iv_recent_count)
    ImageView ivRecentCount;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.wx_pile_layout)
    WxPieLayout mLearningInputPie;
    @BindView(R.id.view_continue_learn)
    View viewContinueLearn;
    @BindView(R.id.tv_continue_learn)
    TextView tvContinueLearn;
    @BindView(R.id.tv_continue_learn_sub)
    TextView tvContinueLearnSub;
    @BindView(R.id.course_distri_chart_position_recent)
    RecentJoinChartView mCourseDistriChartJob;
    /**
     * Request code passed on when the date picker is opened; it is set together with activity in
     * setCurrentActivity.
     */
    private int mRequestCode;

    /**
     * Exposes the recent-data chart so callers can configure it directly; setRecentData feeds the
     * same view.
     */
    public RecentJoinChartView getmCourseDistriChartJob() {
        return mCourseDistriChartJob;
    }

    public RecentJoinClassView(Context context) {
        this(context, null);
    }

    public RecentJoinClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both this and the four-argument constructor run initView; the shorter constructors chain
     * here with null attrs and style 0.
     */
    public RecentJoinClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns the PieChart held by the bound WxPieLayout, so it is only usable after initView has
     * bound mLearningInputPie.
     */
    public PieChart getmChart(){
        return mLearningInputPie.getmChart();
    }

    public RecentJoinClassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as parent attaches the layout's children to this view, which must
        // happen before ButterKnife.bind can find them by id.
        View.inflate(context, R.layout.view_recent_join_class, this);
        bind = ButterKnife.bind(this);
    }

    /**
     * Stores date as yyyy-MM-dd in mChooseStartDate, the start date handed to the date picker; the
     * Calendar round trip leaves the instant unchanged.
     */
    private void getChooseStartyyyyMMdd(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mChooseStartDate = format.format(calendar.getTime());
    }

    /**
     * Week header: the month-and-week label goes to tvRecentMonth and the Monday-to-Sunday range
     * goes to tvRecentDate. getWeekInterval also overwrites startDate and endDate.
     */
    private void setChooseWeek(Date date) {
        String monthByIndex = getMonthWeek(date);
        String weekInterval = getWeekInterval(date);
        tvRecentMonth.setText(monthByIndex);
        tvRecentDate.setText(weekInterval);
    }

    /**
     * Month header, built the same way; getMonthInterval overwrites startDate and endDate with the
     * month's first and last day.
     */
    private void setChooseMonth(Date date) {
        String monthByIndex = getMonth(date);
        String monthInterval = getMonthInterval(date);
        tvRecentMonth.setText(monthByIndex);
        tvRecentDate.setText(monthInterval);
    }

    /**
     * Returns the first and last day of date's month as MM.dd-MM.dd and stores both as yyyy-MM-dd
     * in startDate and endDate. The last day comes from getActualMaximum, so it follows the month
     * length: for a date in April the range ends on 04.30.
     */
    private String getMonthInterval(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        first.add(Calendar.MONTH, 0);
        first.set(Calendar.DAY_OF_MONTH, 1);
        String firstWeek = format.format(first.getTime());
        startDate = format_.format(first.getTime());
        Calendar last = Calendar.getInstance();
        last.setTime(date);
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));//获取当月最后一天
        String endWeek = format.format(last.getTime());
        endDate = format_.format(last.getTime());
        return firstWeek + "-" + endWeek;
    }

    /**
     * Returns the label of the month that a date's Monday-to-Sunday week is counted in, which is
     * the month its Monday falls in. It needs calendar, which setTimeStamp creates. f is the day
     * of that Monday. Setting DAY_OF_WEEK to MONDAY plus 6 moves six days past that Monday to the
     * Sunday, which gives last.
     */
    private String getMonth(Date date) {
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;
        SimpleDateFormat format = new SimpleDateFormat("dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.setFirstDayOfWeek(Calendar.MONDAY);
        int chooseDay = instance.get(Calendar.DAY_OF_MONTH);
        instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
        String f = format.format(instance.getTime());
        instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek() + 6);
        int last = Pub.getInt(format.format(instance.getTime()));
        int first = Pub.getInt(f);
        // A negative last minus first means the week crosses into a new month: a Monday on the
        // 29th and a Sunday on the 4th give 4 - 29 < 0. Choosing the 2nd (at most last) puts the
        // day in the later month, so month steps back to the Monday's month; choosing the 30th
        // keeps the month unchanged.
        if (last - first < 0) {
            if (chooseDay > last) {
                // The chosen day is in the earlier month, which the whole week is counted in.
            } else if (first > last && chooseDay <= last) {
                month = month - 1;
            }
        }
        // Stepping back from January yields 0, which wraps to 12.
        if (month < 1) {
            month = 12;
        }
        return DateUtil.getMonthByIndex(month);
    }

    /**
     * Builds the week header label from the month given by getMonth and a week number counted
     * within that month. weekIndex starts as WEEK_OF_MONTH from calendar, which keeps its default
     * first day of week. Each branch then subtracts one when the month in question does not begin
     * on a Monday, so a leading partial week is not counted.
     */
    private String getMonthWeek(Date date) {
        String month = getMonth(date);
        calendar.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.setFirstDayOfWeek(Calendar.MONDAY);
        int chooseDay = instance.get(Calendar.DAY_OF_MONTH);
        instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
        String f = format.format(instance.getTime());
        instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek() + 6);
        int last = Pub.getInt(format.format(instance.getTime()));
        int first = Pub.getInt(f);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        int weekIndex = calendar.get(Calendar.WEEK_OF_MONTH);
        // Same month-crossing test as in getMonth: the first branch keeps the chosen day's month,
        // and the second recounts the week in the month of its Monday.
        if (last - first < 0) {
            if (chooseDay > last) {
                // 头天在星期天此月过的周少周几 减一个
                Calendar instance1 = Calendar.getInstance();
                instance1.setTime(date);
                instance1.setFirstDayOfWeek(Calendar.MONDAY);
                instance1.set(Calendar.DAY_OF_MONTH, 1);
                if (instance1.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    weekIndex--;
                }
            } else if (first > last && chooseDay <= last) {
                // instance sits on the Sunday here; going one month back and setting the day to
                // first gives the Monday in the earlier month, and that date's WEEK_OF_MONTH
                // becomes the index.
                instance.add(Calendar.MONTH, -1);
                instance.set(Calendar.DAY_OF_MONTH, first);
                format1.format(instance.getTime());
                weekIndex = instance.get(Calendar.WEEK_OF_MONTH);
                Calendar instance1 = Calendar.getInstance();
                instance1.setTime(date);
                instance1.setFirstDayOfWeek(Calendar.MONDAY);
                instance1.set(Calendar.DAY_OF_MONTH, 1);
                // The earlier month's first day decides the decrement here, since the week is
                // counted in that month.
                instance1.add(Calendar.MONTH, -1);
                if (instance1.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    weekIndex--;
                }
            }
        } else {
            // The week lies inside one month, so only the chosen month's first day decides the
            // decrement.
            Calendar instance1 = Calendar.getInstance();
            instance1.setTime(date);
            instance.setFirstDayOfWeek(Calendar.MONDAY);
            instance1.set(Calendar.DAY_OF_MONTH, 1);
            if (instance1.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                weekIndex--;
            }
        }
        return month + "第" + weekIndex + "周";
    }

    /**
     * Returns the Monday-to-Sunday week containing date as MM.dd-MM.dd and stores the same bounds
     * as yyyy-MM-dd in startDate and endDate.
     */
    public String getWeekInterval(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
//        第一天是星期天，再-1
        if (Calendar.SUNDAY == (cal.get(Calendar.DAY_OF_WEEK))) {
            // Calendar numbers Sunday 1 and Monday 2, so without this step a Sunday would move
            // forward to the next Monday. As a Saturday (7) it moves back 5 days to the Monday of
            // its own week.
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Adds MONDAY minus the weekday: a Wednesday (4) moves 2 - 4 = -2 days to its Monday, and
        // adding 6 below then reaches the Sunday.
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - day);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String imptimeBegin = format.format(cal.getTime());
        startDate = format_.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 6);
        String imptimeEnd = format.format(cal.getTime());
        endDate = format_.format(cal.getTime());
        return imptimeBegin + "-" + imptimeEnd;
    }

    /**
     * Click handler for the calendar icon, ll_recent_count and ll_recent; ll_recent has no action.
     */
    @OnClick({R.id.iv_calendar, R.id.ll_recent_count, R.id.ll_recent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                // Opens the date picker with the current mode, the start date saved by
                // setTimeStamp and the current endDate; the result goes back to activity under
                // mRequestCode.
                StudyChooseDateActivity.showResult(activity, isWeek, mChooseStartDate, endDate, mRequestCode);
                break;
            case R.id.ll_recent_count:
                // Item ids 1 and 2 select week mode and month mode; the click listener tests these
                // ids.
                PopupMenu popup = new PopupMenu(getContext(), view);
                popup.getMenu().add(0, 1, 1, R.string.company_study_week_statistics);
                popup.getMenu().add(0, 2, 1, R.string.company_study_month_statistics);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == 1) {
                            // Without nowDate (setTimeStamp not yet called) only the label and
                            // mode change, and the listener below receives the previous range.
                            if (null != nowDate) {
                                setChooseWeek(nowDate);
                            }
                            tvRecentCount.setText(R.string.company_study_week_statistics);
                            isWeek = true;
                        } else if (item.getItemId() == 2) {
                            if (null != nowDate) {
                                setChooseMonth(nowDate);
                            }
                            tvRecentCount.setText(R.string.company_study_month_statistics);
                            isWeek = false;
                        }
                        // Reports the range just computed by setChooseWeek or setChooseMonth so
                        // the caller can reload its data.
                        if (null != listener) {
                            listener.onRefresh(startDate, endDate);
                        }
                        return false;
                    }
                });
                popup.show(); //showing popup menu
                // The arrow icon is swapped while the menu is open, and the dismiss listener
                // restores it.
                ivRecentCount.setImageResource(R.drawable.ic_b_c_xiala_tow);
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        ivRecentCount.setImageResource(R.drawable.ic_b_c_xiala);
                    }
                });
                break;
            case R.id.ll_recent:
                break;
        }
    }


    private Unbinder bind;
    private long timestamp;
    /**
     * Shared by getMonth and getMonthWeek and created only in setTimeStamp, so both depend on that
     * call having run.
     */
    private Calendar calendar;
    /**
     * Base date for the popup's week and month recalculation; null until setTimeStamp runs.
     */
    private Date nowDate;
    private String mChooseStartDate;
    /**
     * Current range as yyyy-MM-dd; whichever of the interval methods and setDateInfo writes last
     * sets the value.
     */
    private String startDate;
    private String endDate;
    /**
     * Week mode is the default, matching the week header that setTimeStamp draws.
     */
    boolean isWeek = true;
    private StudyChartsActivity activity;
    private String studentId;

    public void setCurrentActivity(StudyChartsActivity activity, int requestCode) {
        this.activity = activity;
        this.mRequestCode = requestCode;
    }

    /**
     * The count label and the isWeek field follow isWeek. startDate and endDate are stored before
     * parsing, so on a ParseException they are already replaced while tvRecentDate keeps its old
     * text.
     */
    public void setDateInfo(boolean isWeek, String title, String s, String e) {
        this.isWeek = isWeek;
        setTvRecentCountView(isWeek ? R.string.company_study_week_statistics : R.string.company_study_month_statistics);
        this.startDate = s;
        this.endDate = e;
        tvRecentMonth.setText(title);
        // Both inputs must be yyyy-MM-dd; a parseable pair is shown again in MM.dd form, joined by
        // a hyphen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
        try {
            Date start = format.parse(s);
            Date end = format.parse(e);
            s = format1.format(start);
            e = format1.format(end);
            tvRecentDate.setText(s + "-" + e);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
    }

    public void setTvRecentCountView(int resId) {
        tvRecentCount.setText(resId);
    }

    /**
     * Handles a tap on a chart value: only HttpUserLearnChart items open
     * EmployeeLearnStatusFragment, and anything else, null included, is ignored. The model carries
     * position 0, style and sale "0", the item's title and range, and studentId only when it is
     * non-empty.
     */
    public void setOnValueSelectClick(Object data) {
        if (data instanceof HttpUserLearnChart) {
            HttpUserLearnChart temp = (HttpUserLearnChart) data;
            EmployeeLearnStatusModel model = new EmployeeLearnStatusModel();
            model.setPosition(0);
            model.setStyle("0");
            model.setSale("0");
            if (!TextUtils.isEmpty(studentId)) {
                model.setStudent_id(studentId);
            }
            model.setTitle(temp.getTitle());
            model.setStart_date(temp.getStart_date());
            model.setEnd_date(temp.getEnd_data());
            activity.addFragment(EmployeeLearnStatusFragment.newInstance(model));
        }
    }

    /**
     * Unit suffix appended to each pie tip count in setLearningStatus.
     */
    String men = "门";

    /**
     * "1" means week mode and "2" means month mode. This follows isWeek, which the popup menu and
     * setDateInfo change.
     */
    public String getType() {
        if (isWeek) {
            return "1";
        } else {
            return "2";
        }
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Creates calendar before the try so that it exists for getMonth and getMonthWeek. It then
     * draws the week header and records the chosen start date for the timestamp, given in
     * milliseconds.
     */
    public void setTimeStamp(long timestamp) {
        this.timestamp = timestamp;
        calendar = Calendar.getInstance();
        try {
            nowDate = new Date(timestamp);
            setChooseWeek(nowDate);
            getChooseStartyyyyMMdd(nowDate);
        } catch (Exception e) {
        }
    }

    public onRefreshRecentDataListener listener;

    /**
     * Only one listener is kept: a later call replaces it, and null turns off the refresh callback
     * from the popup.
     */
    public void setOnRefreshRecentData(onRefreshRecentDataListener listener) {
        this.listener = listener;
    }

    public interface onRefreshRecentDataListener {
        void onRefresh(String startDate, String endDate);
    }

    /**
     * Hands the list to the recent-data chart view.
     */
    public void setRecentData(List<HttpUserLearnChart> data) {
        mCourseDistriChartJob.setSouceData(data);
    }

    /**
     * Fills the pie with four counts: org_course online and offline, then user_course online and
     * offline. A null data leaves every count and the total at zero, and a missing org_course or
     * user_course zeroes only its own pair.
     */
    public void setLearningStatus(HttpUserLearningBase.LearningBean data) {
        int init_online = 0;
        int init_offline = 0;
        int apply_online = 0;
        int apply_offline = 0;
        int total = 0;
        if (null != data) {
            HttpUserLearningBase.LearningBean.OrgCourseBean org_course = data.getOrg_course();
            if (null != data.getOrg_course()) {
                init_online = Pub.getInt(org_course.getOnline());
                init_offline = Pub.getInt(org_course.getOffline());
            }

            HttpUserLearningBase.LearningBean.UserCourseBean user_course = data.getUser_course();
            if (null != data.getUser_course()) {
                apply_online = Pub.getInt(user_course.getOnline());
                apply_offline = Pub.getInt(user_course.getOffline());
            }

            total = Pub.getInt(data.getTotal_course());
        }
        // The order of values matches the order of the tip items below, so index 0 pairs with the
        // first label.
        int in[] = {init_online, init_offline, apply_online, apply_offline};
        mLearningInputPie.setPieChartData(in);
        List<WxPieItemModel> pieItemModels = new ArrayList<>();
        pieItemModels.add(new WxPieItemModel("组织安排线上", init_online + men));
        pieItemModels.add(new WxPieItemModel("组织安排线下", init_offline + men));
        pieItemModels.add(new WxPieItemModel("自主报名线上", apply_online + men));
        pieItemModels.add(new WxPieItemModel("自主报名线下", apply_offline + men));
        mLearningInputPie.setPieChartTip(pieItemModels);
        // The center text shows total, which is read from data directly rather than summed from
        // the four counts.
        mLearningInputPie.setCenterText(total + "门\n共报名");
    }

    /**
     * Both getters return whatever range was written last, or null before any range was computed.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
