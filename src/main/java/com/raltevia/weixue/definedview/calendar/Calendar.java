/*
 * Holds one month's grid for display: the year and zero-based month it was built for, the seven
 * weekday header entries, and the day cells. CalendarUtil fills the days with whole weeks, 35 or
 * 42 of them, spilling into the neighbouring months.
 */
package com.raltevia.weixue.definedview.calendar;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class Calendar extends DbEntity {
    private List<CalendarWeek> weeks;
    private List<CalendarDay> days;

    /**
     * CalendarUtil.getCalendar copies its own setting in here, so changing this value alone does
     * not reshape weeks or days.
     */
    private int firstDayOfWeek = java.util.Calendar.SUNDAY;

    private int year;
    private int month;

    public Calendar(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setWeeks(List<CalendarWeek> weeks) {
        this.weeks = weeks;
    }

    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }

    public List<CalendarWeek> getWeeks() {
        return weeks;
    }

    public List<CalendarDay> getDays() {
        return days;
    }

}
