/*
 * Converts a Gregorian date into a Lunar object by counting days from a fixed base day and walking
 * the per-year month table. It then adds the zodiac animal, the text for a calendar cell and any
 * solar term on that date. The private helpers index LUNAR_INFO by year - 1900, so they need a
 * year within 1900-2049. getLunar checks the input year and returns a Lunar holding only the
 * Calendar when it falls outside that range. The class keeps no state.
 */
package com.raltevia.weixue.definedview.calendar;

import java.util.TimeZone;

/**
 * 公历转农历（1900-2049），并给出节气、生肖和日历格里显示的农历日文字
 */
public class LunarUtil {
    /** 每年一项：低 4 位为闰月（0 无），第 5-16 位为 1-12 月大小（1 为 30 天），第 17 位为闰月大小 */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};
    /** 二十四节气距 1900-01-06 02:05 UTC 的分钟偏移（小寒起） */
    private static final int[] TERM_INFO = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921,
            173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
            419210, 440795, 462224, 483532, 504758};
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final long DAY = 86400000L;

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        return leapMonth(y) == 0 ? 0 : (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Shifting 0x10000 right by m picks the bit for month m: m = 1 tests 0x8000 and m = 12
        // tests 0x10.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        // Starts from twelve 29-day months, 12 × 29 = 348. The loop then adds one day for each set
        // month bit from 0x8000 down to 0x10, and leapDays adds the leap month if there is one.
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            sum += (LUNAR_INFO[y - 1900] & bit) != 0 ? 1 : 0;
        }
        return sum + leapDays(y);
    }

    /** 公历 y 年第 n 个节气（0 为小寒）落在当月的哪一天 */
    private static int termDay(int y, int n) {
        // Builds the term's time in milliseconds from the years since 1900 and the term's minute
        // offset, then returns only its UTC day of month. The month is not checked, so callers
        // pass a term index that belongs to the month they compare against.
        long ms = (long) (31556925974.7 * (y - 1900)) + TERM_INFO[n] * 60000L - 2208549300000L;
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(ms);
        return c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static String dayText(int d) {
        if (d == 10) {
            return "初十";
        }
        if (d == 20) {
            return "二十";
        }
        if (d == 30) {
            return "三十";
        }
        // Other days split into a tens prefix and a units digit: 5 gives 初五, 15 gives 十五 and 23
        // gives 廿三. Exact multiples of ten return fixed text above instead.
        return TENS[d / 10] + DIGITS[d % 10];
    }

    /** c 那天的农历；超出 1900-2049 时只带公历时间 */
    public static Lunar getLunar(java.util.Calendar c) {
        Lunar lunar = new Lunar();
        lunar.setCal(c);
        int sy = c.get(java.util.Calendar.YEAR);
        int sm = c.get(java.util.Calendar.MONTH);
        int sd = c.get(java.util.Calendar.DAY_OF_MONTH);
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // Rebuilding the date at UTC midnight makes the day count independent of the input's time
        // of day and time zone.
        utc.set(sy, sm, sd);
        // 1900-01-31 是农历庚子年正月初一
        long offset = (utc.getTimeInMillis() + 2206396800000L) / DAY;
        // Dates outside 1900-2049, or early in 1900 before the base day, return the Lunar with
        // only the Calendar set.
        if (sy < 1900 || sy > 2049 || offset < 0) {
            return lunar;
        }
        int y = 1900;
        // Whole lunar years are subtracted until the remainder fits inside year y; that remainder
        // is then a 0-based day within the year.
        for (; y < 2050 && offset >= yearDays(y); y++) {
            offset -= yearDays(y);
        }
        int leap = leapMonth(y);
        boolean isLeap = false;
        int m = 1;
        while (m <= 12) {
            int days = isLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            // When the leap month follows month m, the next pass reuses the same m with isLeap
            // true and leapDays. Only after the leap month is used up does m advance.
            if (leap == m && !isLeap) {
                isLeap = true;
            } else {
                isLeap = false;
                m++;
            }
        }
        int d = (int) offset + 1;
        lunar.setlYear(y);
        lunar.setlMonth(m);
        lunar.setlDay(d);
        lunar.setLeap(isLeap);
        lunar.setBig_or_small((isLeap ? leapDays(y) : monthDays(y, m)) == 30 ? "大" : "小");
        // The animal cycles every 12 years: (1900 - 4) % 12 = 0 gives 鼠, and 1901 gives 牛.
        lunar.setAnimal(ANIMALS[(y - 4) % 12]);
        // The first day of a month shows the month name instead, for example 正月 or 闰四月; other days
        // use dayText.
        lunar.setlDayText(d == 1 ? (isLeap ? "闰" : "") + MONTHS[m - 1] + "月" : dayText(d));
        // Gregorian month sm holds terms 2·sm and 2·sm+1 in TERMS order, so January (sm = 0)
        // checks 小寒 and 大寒. If neither falls on this day, no term is set.
        if (termDay(sy, sm * 2) == sd) {
            lunar.setSolarTerm(TERMS[sm * 2]);
        } else if (termDay(sy, sm * 2 + 1) == sd) {
            lunar.setSolarTerm(TERMS[sm * 2 + 1]);
        }
        return lunar;
    }
}
