/*
 * Groups week entries under one row of a multi-type list adapter. The adapter reads getItemType to
 * pick a row layout. yearString, the isYear and isWeek flags and subList carry the header text,
 * the kind of row and the WeekBeanSub entries it holds.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WeekModel implements MultiItemEntity {
    public List<WeekBeanSub> getSubList() {
        return subList;
    }

    public void setSubList(List<WeekBeanSub> subList) {
        this.subList = subList;
    }

    private List<WeekBeanSub> subList;

    public boolean isWeek() {
        return isWeek;
    }

    public void setWeek(boolean week) {
        isWeek = week;
    }

    private boolean isWeek;//是否是周标题

    public String getYearString() {
        return yearString;
    }

    public void setYearString(String yearString) {
        this.yearString = yearString;
    }

    public boolean isYear() {
        return isYear;
    }

    public void setYear(boolean year) {
        isYear = year;
    }

    private String yearString;//组月份
    private boolean isYear;//否是是月标题 条目

    public String getCurrentweek() {
        return currentweek;
    }

    public void setCurrentweek(String currentweek) {
        this.currentweek = currentweek;
    }

    @Override
    public String toString() {
        return "WeekModel{" +
                "subList=" + subList +
                ", isYear=" + isYear +
                ", yearString='" + yearString + '\'' +
                ", isWeek=" + isWeek +
                ", currentweek='" + currentweek + '\'' +
                ", isOk='" + isOk + '\'' +
                ", itemType=" + itemType +
                '}';
    }

    private String currentweek;//当前周
    /**
     * Submission state is kept here as a string whose values the existing comment gives as 0 and
     * 1, not as the boolean that WeekBeanSub uses.
     */
    private String isOk;//是否提交 0未提交  1已提交

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returned unchanged by getItemType and 0 until set, so setItemType must be called for any row
     * that uses a non-zero view type.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
