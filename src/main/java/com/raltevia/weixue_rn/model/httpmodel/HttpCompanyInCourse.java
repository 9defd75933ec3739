/*
 * Extends HttpCourseDetail with counts, a cost, a status name, a live timeout and a list of
 * HttpContacts, so an instance can be passed wherever a HttpCourseDetail is expected while
 * carrying these extras. Every added value except the list is a string, and none is computed or
 * checked here.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpCompanyInCourse extends HttpCourseDetail {
    private String all_num;
    private String org_num;
    private String cost;
    private String status_name;
    private String live_timeout;
    /**
     * The getter returns this stored list itself, and the value stays null until set.
     */
    private List<HttpContacts> student_list;

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getOrg_num() {
        return org_num;
    }

    public void setOrg_num(String org_num) {
        this.org_num = org_num;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public List<HttpContacts> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(List<HttpContacts> student_list) {
        this.student_list = student_list;
    }

    public String getLive_timeout() {
        return live_timeout;
    }

    public void setLive_timeout(String live_timeout) {
        this.live_timeout = live_timeout;
    }
}
