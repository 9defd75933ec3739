package com.raltevia.weixue.definedview.calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 年历中常用的一些方法
 */
public class CalendarUtil {
    /**
     * Indexed by DAY_OF_WEEK minus 1, so index 0 is Sunday.
     */
    public static String[] weekArray = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Nothing in this class changes this value, so every grid built here starts on Sunday.
     */
    private static int firstDayOfWeek = java.util.Calendar.SUNDAY;


    /**
     * 获取年历数据
     */
    public static Calendar getCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return getCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH));
    }

    /**
     * 获取年历数据
     */
    public static Calendar getCalendar(int year, int month) {
        // The month is zero-based.
        Calendar calendar = new Calendar(year, month);
        calendar.setFirstDayOfWeek(firstDayOfWeek);

        //日历起始时间
        java.util.Calendar fromDate = getStartDayOfMonth(month, year, firstDayOfWeek);
        //行数
        int row = getCalendarRowNum(month, year, firstDayOfWeek);
        //设置头部 周几
        List<CalendarWeek> weeks = new ArrayList<CalendarWeek>();
        for (int i = 0; i < weekArray.length; i++) {
            // Stays inside weekArray only when firstDayOfWeek is SUNDAY. Constants 1 to 7 map to
            // indexes 0 to 6. For MONDAY, i = 6 would read index 7.
            weeks.add(new CalendarWeek(firstDayOfWeek + i, weekArray[firstDayOfWeek + i - 1]));
        }
        calendar.setWeeks(weeks);
        //设置日历日期
        List<CalendarDay> days = new ArrayList<CalendarDay>();
        // fromDate is moved forward in place, one day per cell, giving row * 7 cells (35 or 42).
        // Each CalendarDay reads the date fields when it is built.
        days.add(new CalendarDay(fromDate));
        for (int i = 1; i < row * 7; i++) {
            // Adding to DAY_OF_MONTH carries into the next month and year.
            fromDate.add(java.util.Calendar.DAY_OF_MONTH, 1);
            days.add(new CalendarDay(fromDate));
        }
        calendar.setDays(days);
        return calendar;
    }

    public static List<CalendarWeek> getCalendarWeeks(){
        // The same header list as in getCalendar, without building any days.
        List<CalendarWeek> weeks = new ArrayList<CalendarWeek>();
        for (int i = 0; i < weekArray.length; i++) {
            weeks.add(new CalendarWeek(firstDayOfWeek + i, weekArray[firstDayOfWeek + i - 1]));
        }
        return weeks;
    }

    /**
     * judge month is before today or after today
     */
    public static int judgeMonth(int month, int year) {
        // Returns 0 for the current month, 1 for a later month and -1 for an earlier one. month is
        // zero-based.
        int result = 1;
        int todayMonth = getTodayDate(1).get(java.util.Calendar.MONTH);
        int todayYear = getTodayDate(1).get(java.util.Calendar.YEAR);
        //after today 1;before -1; today 0;
        if (month == todayMonth && year == todayYear) {
            result = 0;
        } else if (year > todayYear
                || (year == todayYear && month > todayMonth)) {
            result = 1;
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * 获取今天零点的Calendar
     */
    public static java.util.Calendar getTodayDate(int firstDayOfWeek){
        // Only the hour, minute and second are set to zero. firstDayOfWeek changes week-based
        // fields only, not the year, month and day that callers read.
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(java.util.Calendar.HOUR_OF_DAY,0);
        date.set(java.util.Calendar.MINUTE, 0);
        date.set(java.util.Calendar.SECOND, 0);
        date.setFirstDayOfWeek(firstDayOfWeek);
        return date;
    }

    /**
     * 获取日历表格的最后一天
     *
     * @param month          月
     * @param year           年
     * @param firstDayOfWeek 一周的第一天
     * @return 日历表格最后一天的Calendar
     */
    public static java.util.Calendar getEndDayOfMonth(int month, int year, int firstDayOfWeek) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal = (java.util.Calendar) getStartDayOfMonth(month, year, firstDayOfWeek).clone();
        // The last cell is the start day plus rows * 7 - 1 days. For a 5-row grid that is start +
        // 34.
        cal.add(java.util.Calendar.DAY_OF_MONTH, getCalendarRowNum(month, year, firstDayOfWeek) * 7 - 1);
        return cal;
    }

    public static java.util.Calendar getFirstDayOfMonth(int month, int year, int firstDayOfWeek) {
        // firstDayOfWeek is not used here. The result is day 1 of the given zero-based month at
        // 00:00:00.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.MONTH, month);
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.HOUR_OF_DAY,0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        return cal;
    }

    /**
     * 获取日历表格的第一天
     *
     * @param month          月
     * @param year           年
     * @param firstDayOfWeek 一周的第一天
     * @return 日历表格第一天的Calendar
     */
    public static java.util.Calendar getStartDayOfMonth(int month, int year, int firstDayOfWeek) {
        // weekDay is the number of cells from the previous month before day 1. Sunday start,
        // 2013-01-01 (a Tuesday, value 3): 3 - 1 = 2, so the grid starts on Dec 30. Monday start,
        // 2013-08-01 (a Thursday, value 5): 5 - 2 = 3, so it starts on July 29. A Sunday under a
        // Monday start gives -1, which becomes 6. Any other start value leaves weekDay at 0.
        int weekDay = 0;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.MONTH, month);
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.HOUR_OF_DAY,0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        //起始日期的星期，默认是表格前一月的日期
        if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            weekDay = cal.get(java.util.Calendar.DAY_OF_WEEK) - 2;
            if (weekDay < 0) weekDay = 6;
        }
        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            weekDay = cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            if (weekDay < 0) weekDay = 6;
        }
        // A negative add on DAY_OF_WEEK moves back by whole days across the month boundary.
        cal.add(java.util.Calendar.DAY_OF_WEEK, -weekDay);
        return cal;
    }

    /**
     * 获取日历显示的行数,如
     * <p/>
     * 日历从周日开始显示, 2013-01-01 周二
     * <p/>
     * <table >
     * <tr>
     * <td>日</td>
     * <td>一</td>
     * <td>二</td>
     * <td>三</td>
     * <td>四</td>
     * <td>五</td>
     * <td>六</td>
     * </tr>
     * <tr>
     * <td>30</td>
     * <td>31</td>
     * <td>01</td>
     * <td>02</td>
     * <td>03</td>
     * <td>04</td>
     * <td>05</td>
     * </tr>
     * <tr >
     * <td>06</td>
     * <td>07</td>
     * <td>08</td>
     * <td>09</td>
     * <td>10</td>
     * <td>11</td>
     * <td>12</td>
     * </tr>
     * <tr>
     * <td>13</td>
     * <td>14</td>
     * <td>15</td>
     * <td>16</td>
     * <td>17</td>
     * <td>18</td>
     * <td>19</td>
     * </tr>
     * <tr>
     * <td>20</td>
     * <td>21</td>
     * <td>22</td>
     * <td>23</td>
     * <td>24</td>
     * <td>25</td>
     * <td>26</td>
     * </tr>
     * <tr>
     * <td>27</td>
     * <td>28</td>
     * <td>29</td>
     * <td>30</td>
     * <td>31</td>
     * <td>01</td>
     * <td>02</td>
     * </tr>
     * </table>
     * <p/>
     * 日历从周一开始显示，2013-08-01 周四，如下
     * <table >
     * <tr>
     * <td>一</td>
     * <td>二</td>
     * <td>三</td>
     * <td>四</td>
     * <td>五</td>
     * <td>六</td>
     * <td>日</td>
     * </tr>
     * <tr>
     * <td>29</td>
     * <td>30</td>
     * <td>31</td>
     * <td>01</td>
     * <td>02</td>
     * <td>03</td>
     * <td>04</td>
     * </tr>
     * <tr>
     * <td>05</td>
     * <td>06</td>
     * <td>07</td>
     * <td>08</td>
     * <td>09</td>
     * <td>10</td>
     * <td>11</td>
     * </tr>
     * <tr>
     * <td>12</td>
     * <td>13</td>
     * <td>14</td>
     * <td>15</td>
     * <td>16</td>
     * <td>17</td>
     * <td>18</td>
     * </tr>
     * <tr>
     * <td>19</td>
     * <td>20</td>
     * <td>21</td>
     * <td>22</td>
     * <td>23</td>
     * <td>24</td>
     * <td>25</td>
     * </tr>
     * <tr>
     * <td>26</td>
     * <td>27</td>
     * <td>28</td>
     * <td>29</td>
     * <td>30</td>
     * <td>31</td>
     * <td>01</td>
     * </tr>
     * </table>
     *
     * @param month          月
     * @param year           年
     * @param firstDayOfWeek 一周的第一天
     * @return 日历表格的行数
     */
    public static int getCalendarRowNum(int month, int year, int firstDayOfWeek) {
        int weekDay = 0;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.MONTH, month);
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);

        if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            weekDay = cal.get(java.util.Calendar.DAY_OF_WEEK) - 2;
            if (weekDay < 0) weekDay = 6;
        }
        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            weekDay = cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            if (weekDay < 0) weekDay = 6;
        }

        // roll from day 1 by -1 wraps to the last day of the same month without changing the
        // month, so DAY_OF_MONTH becomes the month length.
        cal.roll(java.util.Calendar.DAY_OF_MONTH, -1);
        int days = weekDay + cal.get(java.util.Calendar.DAY_OF_MONTH);
        // Leading cells plus month length. A total of 35 or less fits 5 rows; more needs 6.
        // January 2013 gives 2 + 31 = 33, so 5 rows. A 28-day February starting on Sunday gives
        // 28, still 5 rows, never 4.
        int row = days <= 35 ? 5 : 6;

        return row;
    }

    public boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 400, or by 4 but not by 100. So 2000 is a leap year and
        // 1900 is not.
        return (year % 100 == 0 && year % 400 == 0)
                || (year % 100 != 0 && year % 4 == 0);
    }

    /**
     * 获取某一月有多少天 开闭区间为[1,12]
     */
    public int getDaysOfMonth(boolean leapYear, int month) {
        // Unlike the rest of this class, month is one-based here. Any value outside 1 to 12
        // returns 0.
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = leapYear ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
        }
        return days;
    }

    /**
     * 获取某月第一天是周几，周日为0，month 取值[1,12]
     */
    public int getWeekdayOfMonth(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // The one-based month is turned into Calendar's zero-based month. The result runs from 0
        // (Sunday) to 6 (Saturday).
        cal.set(year, month - 1, 1);
        return cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }


    /**
     * @param date 格式"年-月-日"
     * @return 判断date是否在今天之前, 不包含今天
     */
    public static boolean beforeToday(String date) {
        // Expects "year-month-day" with a one-based month. parseInt also accepts numbers without
        // leading zeros. A string with fewer than three parts, or non-numeric parts, throws. For
        // example, "2013-1-31" is before 2013-02-01.
        String splits[] = date.split("-");
        java.util.Calendar today = getTodayDate(1);
        int year = today.get(java.util.Calendar.YEAR);
        int month = today.get(java.util.Calendar.MONTH);
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        return Integer.parseInt(splits[0]) < year ||
                (Integer.parseInt(splits[0]) == year && (Integer.parseInt(splits[1]) -1 < month)) ||
                (Integer.parseInt(splits[0]) == year && (Integer.parseInt(splits[1]) -1 == month && Integer.parseInt(splits[2]) < day));
    }

    public static boolean isToday(String date) {
        // Same format as beforeToday. True only on an exact year, month and day match.
        String splits[] = date.split("-");
        java.util.Calendar today = getTodayDate(1);
        int year = today.get(java.util.Calendar.YEAR);
        int month = today.get(java.util.Calendar.MONTH);
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        return Integer.parseInt(splits[0]) == year
                && Integer.parseInt(splits[1]) -1  == month
                && Integer.parseInt(splits[2]) == day;
    }

}
