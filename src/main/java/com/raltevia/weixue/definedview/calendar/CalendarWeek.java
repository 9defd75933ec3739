/*
 * Immutable pair of a day-of-week number and its display text, set once in the constructor and
 * read only through the two getters.
 */
package com.raltevia.weixue.definedview.calendar;

/**
 * 周几：java.util.Calendar 的 DAY_OF_WEEK 值（周日为 1）和显示名（“周日”等）
 */
public class CalendarWeek {
    private final int day;
    private final String name;

    public CalendarWeek(int day, String name) {
        this.day = day;
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public String getName() {
        return name;
    }
}
