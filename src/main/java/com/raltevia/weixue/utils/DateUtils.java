/*
 * Converts between date strings, Date and Calendar, and builds display text such as clock times,
 * durations and relative times like "x分钟前". Parsing without a pattern tries PATTERNS in order and
 * returns null when none fits. Several formatters turn null or unparseable input into an empty
 * string. Comparisons return false when either side cannot be parsed.
 */
package com.raltevia.weixue.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与比较。日期字符串默认格式 yyyy-MM-dd HH:mm:ss，
 * 也接受只到分钟、只有日期和以“.”或“/”分隔的写法。
 */
public class DateUtils {

    public static final String FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String DAY = "yyyy-MM-dd";
    /**
     * SimpleDateFormat.parse ignores trailing text, so longer patterns come first. A value with
     * hours and minutes but no seconds fails FULL, then matches yyyy-MM-dd HH:mm rather than
     * losing its time to yyyy-MM-dd.
     */
    private static final String[] PATTERNS = {FULL, "yyyy-MM-dd HH:mm", DAY, "yyyy.MM.dd HH:mm", "yyyy.MM.dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY_MS = 24 * HOUR;

    private static SimpleDateFormat sdf(String pattern) {
        // A new formatter is made per call, since SimpleDateFormat keeps mutable state and none is
        // shared here.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** 空串、null 或全零日期 */
    public static boolean isEmpty(String date) {
        // Any string starting with 0000, such as one with an all-zero year, counts as empty and
        // parses to null.
        return StringUtils.isEmpty(date) || date.startsWith("0000");
    }

    public static Date parseDate(String date, String pattern) {
        if (isEmpty(date)) {
            return null;
        }
        try {
            return sdf(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 依次按常见格式解析，都不符时为 null */
    public static Date parseDate(String date) {
        if (isEmpty(date)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            // The input is trimmed for each attempt; a ParseException from one pattern just moves
            // on to the next.
            Date d = parseDate(date.trim(), pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    public static Date parseTime(String time) {
        return parseDate(time);
    }

    public static Calendar stringToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        Date d = parseDate(date);
        // An unparseable date leaves the calendar at the current time.
        if (d != null) {
            calendar.setTime(d);
        }
        return calendar;
    }

    public static String format(Date date) {
        return date == null ? "" : sdf(FULL).format(date);
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : sdf(pattern).format(date);
    }

    /** 日期字符串换成 pattern 格式，无法解析时原样返回 */
    public static String format(String date, String pattern) {
        Date d = parseDate(date);
        // For example, "abc" comes back as "abc" and null comes back as "".
        return d == null ? StringUtils.nullToEmpty(date) : format(d, pattern);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String formatDate(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentDate() {
        return formatNow(DAY);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentTime() {
        return formatNow(FULL);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getNowTime() {
        return formatNow(FULL);
    }

    public static String getNow() {
        return formatNow(FULL);
    }

    /** 今天起 days 天后的日期 yyyy-MM-dd */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go backwards; -1 gives yesterday, which getFriendlyTime relies on.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DAY);
    }

    public static String getDateByOffset(int days) {
        return getDateAfterDays(days);
    }

    /** 秒数显示为 mm:ss */
    public static String formatTime(int seconds) {
        seconds = Math.max(seconds, 0);
        // For example, 125 gives "02:05"; negatives show "00:00", and 6000 gives "100:00" because
        // minutes are not capped.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 消息时间：今天显示 HH:mm，今年显示 MM-dd，更早显示 yyyy-MM-dd */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(date, DAY);
        }
        // Days are compared only after the years match, so the same day-of-year means the same
        // date.
        if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return format(date, "HH:mm");
        }
        return format(date, "MM-dd");
    }

    public static String formatTime(String date) {
        return formatTime(parseDate(date));
    }

    /** 毫秒数（字符串）显示为秒数，如 12" */
    public static String formatDuration(String millis) {
        try {
            // For example, "12345" gives 12". Null throws NullPointerException and bad digits
            // throw NumberFormatException; both are caught as RuntimeException.
            return (Long.parseLong(millis.trim()) / 1000) + "\"";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 秒数（字符串）显示为 12" */
    public static String formatSeconds(String seconds) {
        return StringUtils.isEmpty(seconds) ? "" : seconds.trim() + "\"";
    }

    public static String formatVoiceTime(String seconds) {
        return formatSeconds(seconds);
    }

    /** 刚刚、x分钟前、x小时前、昨天，更早显示日期 */
    public static String getFriendlyTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A future date gives a negative difference and so shows 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division floors, so 59 minutes 50 seconds shows 59分钟前, and 90 minutes shows
            // 1小时前 at the next step.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY_MS) {
            return diff / HOUR + "小时前";
        }
        // This is reached only past 24 hours, so "yesterday" needs both a gap under 48 hours and
        // yesterday's calendar date. With now at 10:00, yesterday 08:00 is 26 hours back and shows
        // 昨天 08:00, while yesterday 11:00 is 23 hours back and already showed 23小时前.
        if (diff < 2 * DAY_MS && format(date, DAY).equals(getDateAfterDays(-1))) {
            return "昨天 " + format(date, "HH:mm");
        }
        // Older dates fall back to formatTime, which shows MM-dd within this year and the full
        // date otherwise.
        return formatTime(date);
    }

    public static String formatFriendlyTime(String date) {
        return getFriendlyTime(parseDate(date));
    }

    /** a 晚于 b */
    public static boolean isAfter(String a, String b) {
        Date da = parseDate(a);
        Date db = parseDate(b);
        return da != null && db != null && da.after(db);
    }

    public static boolean isAfter(String a, String b, String pattern) {
        Date da = parseDate(a, pattern);
        Date db = parseDate(b, pattern);
        return da != null && db != null && da.after(db);
    }

    public static boolean isLater(String a, String b) {
        return isAfter(a, b);
    }

    public static boolean isStartDateAfterEnd(String start, String end, String pattern) {
        return isAfter(start, end, pattern);
    }

    /** a 晚于 b；不合 pattern 的日期按常见格式读（如计划结束日期“yyyy-MM-dd HH:mm”） */
    public static boolean compareDate(String a, String b, String pattern) {
        // pattern is tried first. For example, with pattern FULL, a value lacking seconds fails it
        // and is read through PATTERNS as yyyy-MM-dd HH:mm.
        Date da = parseDate(a, pattern) != null ? parseDate(a, pattern) : parseDate(a);
        Date db = parseDate(b, pattern) != null ? parseDate(b, pattern) : parseDate(b);
        return da != null && db != null && da.after(db);
    }

    public static boolean isSameYear(String a, String b) {
        Calendar ca = stringToCalendar(a);
        Calendar cb = stringToCalendar(b);
        // stringToCalendar turns unparseable strings into the current time, so two bad inputs
        // count as the same year.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    /** 三天之内 */
    public static boolean isRecent(String date) {
        Date d = parseDate(date);
        // Future dates give a negative difference and also count as recent.
        return d != null && System.currentTimeMillis() - d.getTime() < 3 * DAY_MS;
    }

    /** 两个时间相差的毫秒数（绝对值），不能解析时为 Long.MAX_VALUE */
    public static long timeDiff(String a, String b) {
        Date da = parseDate(a);
        Date db = parseDate(b);
        if (da == null || db == null) {
            // Long.MAX_VALUE makes any "gap below x" test fail when a side cannot be parsed.
            return Long.MAX_VALUE;
        }
        return Math.abs(db.getTime() - da.getTime());
    }

    /** later 比 earlier 晚多少，如“2天3小时” */
    public static String getTimeDifference(String later, String earlier) {
        Date dl = parseDate(later);
        Date de = parseDate(earlier);
        if (dl == null || de == null) {
            return "";
        }
        // Negative gaps clamp to 0 and show "0分钟". For 2 days 3 hours 20 minutes, days is 2 and
        // hours is 3, giving "2天3小时"; minutes appear only when days is 0.
        long diff = Math.max(dl.getTime() - de.getTime(), 0);
        long days = diff / DAY_MS;
        long hours = diff % DAY_MS / HOUR;
        long minutes = diff % HOUR / MINUTE;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }
}
