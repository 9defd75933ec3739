// Stand-in for CalendarView's Calendar: one day, with its optional full mark and point mark.
package com.haibin.calendarview;

import java.util.GregorianCalendar;

/**
 * Here the weekday is computed from year, month (1 to 12) and day, 0 for Sunday, where the library
 * stores it; the scheme getters are package-private, unlike the library's public ones.
 */
public class Calendar {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private String pointScheme;
    private int pointSchemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    String getPointScheme() {
        return pointScheme;
    }

    public void setPointScheme(String pointScheme) {
        this.pointScheme = pointScheme;
    }

    int getPointSchemeColor() {
        return pointSchemeColor;
    }

    public void setPointSchemeColor(int pointSchemeColor) {
        this.pointSchemeColor = pointSchemeColor;
    }

    int getWeek() {
        return new GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public String getWeekString() {
        return WEEK[getWeek()];
    }

    public String getYYYYmmdd() {
        return year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
