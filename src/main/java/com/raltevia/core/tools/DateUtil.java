/*
 * Formats and parses date text, by default with the DEFAULT_FORMAT pattern, and builds
 * relative-time labels and day-range strings. Each call builds its own SimpleDateFormat in the
 * China locale, so calls share no formatter state. The parsing methods all go through the private
 * parseDate. Its null result turns into null, zero or the input text in the public callers. The
 * range helpers read the device clock and default time zone through Calendar.
 */
package com.raltevia.core.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期的格式化与解析，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    /**
     * Indexed 0 to 11, so getMonthByIndex subtracts one from its 1-based index.
     */
    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_FORMAT);
    }

    public static String formatDate(Date date, String pattern) {
        // A null date formats as an empty string rather than throwing.
        if (date == null) {
            return "";
        }
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @param time 毫秒
     */
    public static String formatUnixTime(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss，失败时为null
     */
    public static Date parseDate(String time) {
        return parseDate(time, DEFAULT_FORMAT);
    }

    private static Date parseDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // Formatters are lenient by default, so out-of-range fields roll over rather than
            // fail, and parse(String) ignores text after a full match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Text that does not fit the pattern logs a stack trace and yields null, the same
            // result as a null input.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 为毫秒，失败时为0
     */
    public static long parseLong(String time) {
        return parseLong(time, DEFAULT_FORMAT);
    }

    public static long parseLong(String time, String pattern) {
        Date date = parseDate(time, pattern);
        // Zero stands for both a failed parse and a null input.
        return date == null ? 0 : date.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间换成pattern格式，解析失败时原样返回
     */
    public static String getFormatTimeString(String time, String pattern) {
        Date date = parseDate(time);
        // For example, with pattern HH:mm a valid default-format string shrinks to its hour and
        // minute, while unparsable text or null comes back unchanged.
        return date == null ? time : formatDate(date, pattern);
    }

    /**
     * 距现在的说法：刚刚、N分钟前、N小时前、昨天 HH:mm、MM-dd HH:mm（今年）、yyyy-MM-dd
     */
    public static String getNearByTime(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return time;
        }
        // A time in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole minutes by integer division, e.g. 150000 ms gives 2.
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Needs both under 24 hours and the same day of the year, e.g. a diff of 7500000 ms on the
        // same day gives 2; a time before today's midnight falls through to the yesterday test.
        if (diff < 24 * 60 * 60 * 1000L && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        // Stepping back through Calendar crosses month and year ends, so the year check below
        // still matches on the first day of a year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + formatDate(date, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatDate(date, "MM-dd HH:mm");
        }
        return formatDate(date, DAY_FORMAT);
    }

    /**
     * @param index 1到12
     * @return 一月到十二月
     */
    public static String getMonthByIndex(int index) {
        // An out-of-range index gives an empty string instead of an array exception.
        if (index < 1 || index > 12) {
            return "";
        }
        return MONTHS[index - 1];
    }

    /**
     * day（yyyy-MM-dd）所在月的第一天和最后一天
     */
    public static String[] getBlockDate(String day) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // Unlike the other parsers here, a bad day string throws ParseException to the caller.
        calendar.setTime(new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).parse(day));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String first = formatDate(calendar.getTime(), DAY_FORMAT);
        // getActualMaximum gives the real month length, e.g. 29 for February of a leap year or 30
        // for April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = formatDate(calendar.getTime(), DAY_FORMAT);
        return new String[]{first, last};
    }

    /**
     * 本周的周一和周日（yyyy-MM-dd）
     */
    public static List<String> getWeekFirstLastDay() {
        Calendar calendar = Calendar.getInstance();
        // The first day of the week must be set before DAY_OF_WEEK so that on a Sunday the Monday
        // picked is six days earlier rather than the next day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<String> list = new ArrayList<>();
        list.add(formatDate(calendar.getTime(), DAY_FORMAT));
        // Monday plus six days is Sunday, and add rolls across month or year ends.
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        list.add(formatDate(calendar.getTime(), DAY_FORMAT));
        return list;
    }

    /**
     * 本月的第一天和最后一天（yyyy-MM-dd）
     */
    public static List<String> getMonthFirstLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        List<String> list = new ArrayList<>();
        list.add(formatDate(calendar.getTime(), DAY_FORMAT));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        list.add(formatDate(calendar.getTime(), DAY_FORMAT));
        return list;
    }
}
