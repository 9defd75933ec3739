/*
 * Mutable holder for three filter strings of the recent-course list, set and read by callers. It
 * does not implement Serializable, so it cannot go into a Bundle as a Serializable.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata;

/**
 * 近期安排课程列表的筛选条件：wait 是否待学，mark 待学分类，type 课程分类
 */
public class RecentTypeModel {
    private String wait;
    private String mark;
    private String type;

    public String getWait() {
        return wait;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
