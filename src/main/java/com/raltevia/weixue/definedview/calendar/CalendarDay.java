/*
 * One cell of the calendar grid. It copies year, zero-based month and day from a
 * java.util.Calendar into plain ints, so the caller can keep moving that Calendar afterwards. It
 * also carries view flags for checked, holiday and task state, and its equality and hash use only
 * the date.
 */
package com.raltevia.weixue.definedview.calendar;

public class CalendarDay {

    private int year;
    private int month; //月从0计算
    private int day;

    private boolean isWeekDay;

    private boolean isChecked;
    private boolean isHoliday;
    private boolean hasTask;

    private CalendarWeek week;

    private Lunar lunar;

    public CalendarDay(java.util.Calendar c) {
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH);
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
        // This is set for Saturday and Sunday only.
        if (c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY
                || c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY) {
            isWeekDay = true;
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the seven-entry
        // weekArray.
        week = new CalendarWeek(c.get(java.util.Calendar.DAY_OF_WEEK), CalendarUtil.weekArray[c.get(java.util.Calendar.DAY_OF_WEEK) - 1]);

        lunar = LunarUtil.getLunar(c);
    }

    public Lunar getLunar() {
        return lunar;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean value) {
        isChecked = value;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean value) {
        isHoliday = value;
    }

    public boolean isHasTask() {
        return hasTask;
    }

    public void setHasTask(boolean hasTask) {
        this.hasTask = hasTask;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isWeekDay() {
        return isWeekDay;
    }

    public CalendarWeek getWeek() {
        return week;
    }

    @Override
    public String toString() {
        // The month is shown one-based: year 2013, month 0, day 5 prints "2013-1-5".
        return year + "-" + (month + 1) + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return super.equals(o);
        CalendarDay otherCalendarDay = (CalendarDay) o;
        return (year == otherCalendarDay.getYear() && month == otherCalendarDay.getMonth() && day == otherCalendarDay.getDay()) ? true : super.equals(o);
    }

    @Override
    public int hashCode() {
        // It uses the same fields as equals, so equal days hash alike: 2013, 0, 5 gives
        // (2013*31+0)*31+5 = 1934498.
        return (year * 31 + month) * 31 + day;
    }
}
