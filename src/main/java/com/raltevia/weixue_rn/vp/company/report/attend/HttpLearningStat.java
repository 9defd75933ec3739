/*
 * Response row of learning counts for a course: the total, heard, finished and not-heard numbers.
 * When a series is listed course by course, it also carries title, image, type label, time range,
 * hours, progress and status. All values are strings as received. Only the heard, finished and
 * not-heard counts have setters, so callers can overwrite those three and nothing else.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import java.io.Serializable;

/**
 * 课程的学习情况统计（参课、听过课、已学完、未听课人数），系列课里每门课一行时还带课程信息与进度。
 */
public class HttpLearningStat implements Serializable {

    /**
     * The counts arrive as strings; they are neither parsed nor checked against each other here.
     */
    private String total_num;
    private String heard_num;
    private String finish_num;
    private String no_heard_num;
    private String course_id;
    private String title;
    private String image;
    private String type_str;
    private String time_start;
    private String time_end;
    private String hours;
    private String progress;
    private String status;

    public String getTotal_num() {
        return total_num;
    }

    public String getHeard_num() {
        return heard_num;
    }

    public void setHeard_num(String heard_num) {
        this.heard_num = heard_num;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getNo_heard_num() {
        return no_heard_num;
    }

    public void setNo_heard_num(String no_heard_num) {
        this.no_heard_num = no_heard_num;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType_str() {
        return type_str;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getHours() {
        return hours;
    }

    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }
}
