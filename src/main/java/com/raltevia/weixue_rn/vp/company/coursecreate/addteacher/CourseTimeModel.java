/*
 * Holds one attendance slot as text fields plus two parsed Date values that live only in memory.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import java.io.Serializable;
import java.util.Date;

/**
 * 一天的考勤时段：日期、开始/结束时间 (HH:mm) 与课时。
 */
public class CourseTimeModel implements Serializable {
    private String date;
    private String start;
    private String end;
    /**
     * Stored as given; nothing here checks it against the span from start to end.
     */
    private String hour;
    /**
     * transient: both dates are dropped by Java serialization and skipped by Gson by default, so
     * after a copy only the string fields remain.
     */
    private transient Date startDate;
    private transient Date endDate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
