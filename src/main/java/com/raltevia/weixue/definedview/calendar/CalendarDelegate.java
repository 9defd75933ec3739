/*
 * Contract between a calendar view and whatever keeps its month data. It covers wiring the view,
 * the adapter and the day-click listener, building the grid for a year and month, moving between
 * months, and refreshing. In CalendarControllar the month arguments are zero-based, as in
 * java.util.Calendar.
 */
package com.raltevia.weixue.definedview.calendar;

import android.widget.AdapterView;

public interface CalendarDelegate {

    /**
     * 设置年历view 的 响应事件
     */
    public void setCalendarBody(CalendarView cv);

    /**
     * 设置点击事件
     */
    public void setOnCalendarDayClickListener(AdapterView.OnItemClickListener l);

    /**
     * 设置Calendar Adapter
     */
    public void setCalendarAdapter(CalendarBaseAdapter apt);


    /**
     * 获取某一年、某一月的 Calendar数据
     */
    public Calendar getCalenday(int year, int month);

    /**
     * 显示下一月calendar
     */
    public void showNextMonthCalendar();


    /**
     * 显示前一月calendar
     */
    public void showPreMonthCalendar();

    /**
     * 显示某一月calendar
     */
    public void showMonthCalendar(int year, int month);


    /**
     * 更新当前calendar
     */
    public void updateCalendar();

    /**
     * 获取当前月calendar
     */
    public Calendar getCurrentCalenday();
}
