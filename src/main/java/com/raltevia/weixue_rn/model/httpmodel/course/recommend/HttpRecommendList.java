/*
 * Extends HttpCourseDetail with fields for a recommended-course row: last time, sign type and
 * status, watched duration, public status, status name and sort. Each is kept as a raw String with
 * a plain getter and setter; no conversion or checking happens here.
 */
package com.raltevia.weixue_rn.model.httpmodel.course.recommend;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public class HttpRecommendList extends HttpCourseDetail{
    private String last_time;//最新时间
    private String sign_type;
    private String watched_duration;
    private String public_status;
    private String status_name;
    private String sort;

    private String sign_status;

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getWatched_duration() {
        return watched_duration;
    }

    public void setWatched_duration(String watched_duration) {
        this.watched_duration = watched_duration;
    }

    public String getPublic_status() {
        return public_status;
    }

    public void setPublic_status(String public_status) {
        this.public_status = public_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Declaring this constructor means the class has no implicit no-argument constructor, so code
     * that creates one directly must pass sort. Every other field of this class starts null until
     * its setter runs.
     */
    public HttpRecommendList(String sort) {
        this.sort = sort;
    }

}
