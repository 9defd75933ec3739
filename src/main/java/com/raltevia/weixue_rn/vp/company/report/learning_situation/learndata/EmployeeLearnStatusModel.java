/*
 * A serializable set of list filters (student, title, date range, style, type, course type,
 * status, study status and sale) plus the page position it belongs to, so one object can be passed
 * as a fragment argument and read back on the other side. Every field has a plain getter and
 * setter, and nothing checks the values or the order of the dates.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata;

import java.io.Serializable;

/**
 * 学习情况列表一页的筛选条件（学员、日期段、课程类型与状态等），作为 Fragment 参数传给各页的 Presenter。
 */
public class EmployeeLearnStatusModel implements Serializable {

    /**
     * The only int field; it marks which page this filter set belongs to and is 0 until set.
     */
    private int position;
    private String student_id;
    private String title;
    /**
     * Dates are opaque strings, and a start_date later than end_date is not rejected here.
     */
    private String start_date;
    private String end_date;
    private String style;
    private String type;
    private String course_type;
    private String status;
    private String status_study;
    private String sale;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_study() {
        return status_study;
    }

    public void setStatus_study(String status_study) {
        this.status_study = status_study;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
