/*
 * Turns a Calendar.DAY_OF_WEEK value into its weekday label.
 */
package com.dorsabex.pickerview.utils;

/**
 * 星期的文字：1 为周日，2 到 7 为周一到周六（同 Calendar.DAY_OF_WEEK）
 */
public class WeekTimeUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeek(int dayOfWeek) {
        // Values outside 1..7, such as 0 or 8, give an empty string.
        if (dayOfWeek < 1 || dayOfWeek > WEEKS.length) {
            return "";
        }
        return WEEKS[dayOfWeek - 1];
    }
}
