/*
 * Drives a CalendarView from one month cursor, mCalendar. Each show* call moves the cursor,
 * rebuilds the grid through getCalenday and refreshes the view. It then asks
 * PersonalHomPageService for that month's task dates, and the reply flags the matching cells and
 * refreshes again. mCalendarData is the single grid object handed out. A click on the grid marks
 * one day as checked before it is forwarded to the outside listener. Call setCalendarBody before
 * setCalendarAdapter.
 */
package com.raltevia.weixue.definedview.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.PersonalHomPageService;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;

public class CalendarControllar implements CalendarDelegate {

    private CalendarView mCalendarView;
    private CalendarBaseAdapter mAdapter;
    protected Context mContext;


    private Calendar mCalendarData;
    private java.util.Calendar mCalendar;
    protected int firstDayOfWeek = java.util.Calendar.SUNDAY;
    OnItemClickListener mCalendarDayClickListener;

    protected PersonalHomPageService mPersonalHomPageService;

    public CalendarControllar(Context context) {
        mContext = context;
        mPersonalHomPageService = new PersonalHomPageService(mContext);
        mCalendar = java.util.Calendar.getInstance();
        mCalendarData = getCalenday(getYear(), getMonth());
    }

    protected void loadMonthScheduleDays() {
        // The request is keyed by the first day of the shown month, at midnight, as formatted by
        // DateUtils. The Activity cast needs mContext to be an Activity.
        String formatDate = DateUtils.formatDate(CalendarUtil.getFirstDayOfMonth(getMonth(), getYear(), firstDayOfWeek).getTime());
        mPersonalHomPageService.getStudyPlanByMonth((Activity) mContext, formatDate, null, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... msgs) {
                // The first callback argument is read as a comma-separated list of dates.
                String s = (String) msgs[0];
                updateCurrentCalendarTaskDays(s);
                updateCalendar();
            }
        });
    }

    protected void updateCurrentCalendarTaskDays(String s) {
        if (!StringUtils.isEmpty(s) && mCalendarData != null) {
            String[] arr = s.split(",");
            for (String day : arr) {
                CalendarDay calendarDay = new CalendarDay(DateUtils.stringToCalendar(day));
                // contains and indexOf match through CalendarDay.equals, which compares only year,
                // month and day, so the freshly built cell finds the grid's own cell. Dates
                // outside the shown grid are skipped.
                if (mCalendarData.getDays().contains(calendarDay)) {
                    mCalendarData.getDays().get(mCalendarData.getDays().indexOf(calendarDay)).setHasTask(true);
                }
            }
        }
    }

    @Override
    public void setCalendarBody(CalendarView cv) {
        if (cv == null)
            return;
        mCalendarView = cv;
        mCalendarView.setOnCalendarDayClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is used directly as an index into getDays(). Clicking the tenth cell
                // leaves only index 9 checked and clears all the others.
                for (int i = 0; i < mCalendarData.getDays().size(); i++) {
                    if (position == i) {
                        mCalendarData.getDays().get(i).setChecked(true);
                    } else {
                        mCalendarData.getDays().get(i).setChecked(false);
                    }
                }
                updateCalendar();
                if (mCalendarDayClickListener != null) {
                    mCalendarDayClickListener.onItemClick(parent, view, position,
                            id);
                }
            }

        });
    }

    @Override
    public void setOnCalendarDayClickListener(OnItemClickListener l) {
        mCalendarDayClickListener = l;
    }

    @Override
    public void setCalendarAdapter(CalendarBaseAdapter apt) {
        mAdapter = apt;
        // mCalendarView must already be set here. The first task-date request goes out once the
        // adapter is attached.
        mCalendarView.setAdapter(mAdapter);
        loadMonthScheduleDays();
    }

    protected int getYear() {
        return mCalendar.get(java.util.Calendar.YEAR);
    }

    protected int getMonth() {
        return mCalendar.get(java.util.Calendar.MONTH);
    }

    @Override
    public Calendar getCalenday(int year, int month) {
        Calendar c = CalendarUtil.getCalendar(year, month);
        // The existing object is kept and returned, with the new grid passed to copyData, so
        // references handed out earlier stay the same instance.
        if (mCalendarData != null)
            mCalendarData.copyData(c);
        else
            mCalendarData = c;
        return mCalendarData;
    }

    @Override
    public void showNextMonthCalendar() {
        // Calendar.add clamps the day, so 31 January becomes the last day of February instead of a
        // date in March.
        mCalendar.add(java.util.Calendar.MONTH, 1);
        getCalenday(getYear(), getMonth());
        if (mCalendarView != null)
            mCalendarView.notifyDataChanged();
        loadMonthScheduleDays();
    }

    @Override
    public void showPreMonthCalendar() {
        mCalendar.add(java.util.Calendar.MONTH, -1);
        getCalenday(getYear(), getMonth());
        if (mCalendarView != null)
            mCalendarView.notifyDataChanged();
        loadMonthScheduleDays();
    }

    @Override
    public void showMonthCalendar(int year, int month) {
        // The day is set to 1 first. On 31 January, setting MONTH to 3 alone would give 31 April,
        // which lenient rolling turns into 1 May.
        mCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(java.util.Calendar.YEAR, year);
        mCalendar.set(java.util.Calendar.MONTH, month);
        getCalenday(getYear(), getMonth());
        if (mCalendarView != null)
            mCalendarView.notifyDataChanged();
        loadMonthScheduleDays();
    }

    @Override
    public void updateCalendar() {
        if (mCalendarView != null)
            mCalendarView.notifyDataChanged();
    }

    @Override
    public Calendar getCurrentCalenday() {
        return mCalendarData;
    }
}
