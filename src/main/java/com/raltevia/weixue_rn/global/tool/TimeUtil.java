/*
 * Formats, parses and compares times with SimpleDateFormat in Locale.CHINA, converts seconds to
 * hours, and formats seconds as clock text. Parsing never throws: unparsable or null text becomes
 * null, and any comparison involving such a value is false.
 */
package com.raltevia.weixue_rn.global.tool;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式与换算
 */
public class TimeUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String getSystemDate() {
        return getUserDate(FULL);
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat instances are not thread-safe;
     * it uses the device's default time zone.
     */
    public static String getUserDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 Date，解析不了返回 null
     */
    public static Date strToDateLong(String str) {
        return strToDateLong(str, FULL);
    }

    /**
     * Null text raises NullPointerException and mismatched text raises ParseException; both return
     * null. Parsing is lenient by default and ignores trailing text.
     */
    public static Date strToDateLong(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * now 晚于 end 时为 true（精确到秒）
     */
    public static boolean compareTime(String now, String end) {
        return after(now, end, FULL);
    }

    /**
     * now 晚于 end 时为 true（精确到分）
     */
    public static boolean compareTime01(String now, String end) {
        return after(now, end, "yyyy-MM-dd HH:mm");
    }

    /**
     * Returns false when either side fails to parse or both are equal. With the minute pattern,
     * full second-precision strings still parse, because the trailing seconds are ignored.
     */
    private static boolean after(String now, String end, String pattern) {
        Date n = strToDateLong(now, pattern);
        Date e = strToDateLong(end, pattern);
        return n != null && e != null && n.after(e);
    }

    /**
     * 秒转小时，保留一位小数：5400 为 "1.5"，7200 为 "2"
     */
    public static String convertSecondsHour(String seconds) {
        double sec;
        try {
            // Null or non-numeric input counts as 0 seconds.
            sec = Double.parseDouble(seconds);
        } catch (NumberFormatException | NullPointerException e) {
            sec = 0;
        }
        // For example, 5000 seconds gives 1.388 and rounds to "1.4"; 7200 gives 2.0, and stripping
        // the trailing zero makes it "2".
        return new BigDecimal(sec / 3600d).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 秒转 mm:ss，满一小时为 HH:mm:ss
     */
    public static String formatSecond(int seconds) {
        // 3599 gives "59:59"; from 3600 upward the hour form is used.
        if (seconds >= 3600) {
            return formatSecondToHhmmss(seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒转 HH:mm:ss
     */
    public static String formatSecondToHhmmss(int seconds) {
        // For 3725: 3725/3600=1, 125/60=2 and 3725%60=5, giving "01:02:05". Above 99 hours the
        // hour field widens.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
