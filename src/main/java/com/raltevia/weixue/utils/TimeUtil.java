/*
 * Forwards the time string to DateUtils.formatFriendlyTime and returns its result.
 */
package com.raltevia.weixue.utils;

/**
 * 时间显示（同 DateUtils 的友好时间）
 */
public class TimeUtil {

    public static String format(String time) {
        return DateUtils.formatFriendlyTime(time);
    }
}
