/*
 * Extends the course detail model with review data: the review status, a customer name and the
 * is_empty flag, each stored as a String with a plain getter and setter.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

/**
 * 课程详情（课程审核）
 */

public class HttpCourseAuditing extends HttpCourseDetail {

    private String  course_status;         //审核状态
    private String customer_name;
    private String is_empty;         //企业数据是否存在

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Returns the flag text as stored; nothing here turns it into a boolean.
     */
    public String getIs_empty() {
        return is_empty;
    }

    public void setIs_empty(String is_empty) {
        this.is_empty = is_empty;
    }

}
