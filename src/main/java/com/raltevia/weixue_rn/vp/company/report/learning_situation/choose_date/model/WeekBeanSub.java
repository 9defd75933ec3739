/*
 * Holds one entry of a week picker, either a week row or a month header, as start and end strings
 * in yyyy-MM-dd form plus flags, and builds display text from them. getTitle, getYearMonthString
 * and getWeekInterval each parse start_yyyy_MM_dd, and the interval also parses the end string,
 * with new SimpleDateFormat instances on every call. The setters must therefore be given
 * yyyy-MM-dd strings before any of these getters is read.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date.model;

import com.raltevia.core.tools.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeekBeanSub {
    public String getStart_yyyy_MM_dd() {
        return start_yyyy_MM_dd;
    }

    public void setStart_yyyy_MM_dd(String start_yyyy_MM_dd) {
        this.start_yyyy_MM_dd = start_yyyy_MM_dd;
    }

    public String getEnd_yyyy_MM_dd() {
        return end_yyyy_MM_dd;
    }

    public void setEnd_yyyy_MM_dd(String end_yyyy_MM_dd) {
        this.end_yyyy_MM_dd = end_yyyy_MM_dd;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    private String start_yyyy_MM_dd;
    private String end_yyyy_MM_dd;
    private boolean isOk;//是否提交

    public String getWeekIndexString() {
        return weekIndexString;
    }

    /**
     * Wraps the raw index in the 第…周 label, so an index of "2" becomes 第2周.
     */
    public String getFormatWeekIndexString() {
        return "第"+weekIndexString+"周";
    }

    public void setWeekIndexString(String weekIndexString) {
        this.weekIndexString = weekIndexString;
    }

    private String weekIndexString;

    public boolean isYear() {
        return isYear;
    }

    public void setYear(boolean year) {
        isYear = year;
    }

    private boolean isYear;//否是是月标题 条目

    @Override
    public String toString() {
        return "WeekBeanSub{" +
                "isYear=" + isYear +
                ", isOk=" + isOk +
                ", weekIndexString='" + weekIndexString + '\'' +
                ", start_yyyy_MM_dd='" + start_yyyy_MM_dd + '\'' +
                ", end_yyyy_MM_dd='" + end_yyyy_MM_dd + '\'' +
                '}';
    }

    /**
     * 标题
     */
    public String getTitle() {

        // Both branches parse the start string and reformat it as "MM", so a month field of 03
        // becomes the integer 3 passed to DateUtil.getMonthByIndex. The month-header branch
        // returns that text alone, while a week row appends its formatted week label. Any failure
        // while parsing or converting is caught, printed and turned into an empty title.
        if (isYear) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("MM");
            try {
                return DateUtil.getMonthByIndex(Integer.valueOf(format2.format(format.parse(start_yyyy_MM_dd))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("MM");
            try {
                return DateUtil.getMonthByIndex(Integer.valueOf(format2.format(format.parse(start_yyyy_MM_dd))))+getFormatWeekIndexString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Reformats both ends as MM.dd and joins them with a hyphen, giving a MM.dd-MM.dd range. If
     * either string fails to parse, the ParseException is printed and an empty string is returned.
     */
    public String getWeekInterval() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("MM.dd");
        try {
            Date start = format.parse(start_yyyy_MM_dd);
            Date end= format.parse(end_yyyy_MM_dd);
            return format2.format(start)+"-"+format2.format(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Does the same month lookup as the month-header branch of getTitle, but regardless of isYear,
     * and returns an empty string on any failure.
     */
    public String getYearMonthString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("MM");
        try {
            return DateUtil.getMonthByIndex(Integer.valueOf(format2.format(format.parse(start_yyyy_MM_dd))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
