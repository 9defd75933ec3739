/*
 * Serializable server payload for a company's account summary. Every value, including the counts
 * and the remaining days, is kept as a String, so callers must parse a value before doing
 * arithmetic with it.
 */
package com.raltevia.weixue_rn.vp.company.home;

import java.io.Serializable;

public class HttpMba implements Serializable{

    /**
     * customer_status  客户状态
     * status           EMBA判定 "Y"、"N"、"E"
     * all_count        学员总数
     * days_remaining   剩余天数(天)
     * course_count     课程数
     */

    private String customer_status ;

    private String status ;
    private String all_count ;
    /**
     * A value that is never set stays null, not zero, so any parsing must handle null.
     */
    private String days_remaining ;
    private String course_count ;

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }

    public String getDays_remaining() {
        return days_remaining;
    }

    public void setDays_remaining(String days_remaining) {
        this.days_remaining = days_remaining;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }
}
