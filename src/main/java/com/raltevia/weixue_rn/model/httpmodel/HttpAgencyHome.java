/*
 * Bundles the data for an agency's home view: an agency info object, a list of recommended banner
 * entries, a default image string, and three course lists (online, live, open), each paired with
 * its own count string, plus overall and series course counts. It only stores and returns values,
 * and nothing here computes or validates the counts or keeps them in step with the list sizes.
 * Because it is Serializable, every non-null field, including each list's runtime class and its
 * elements, must itself be serializable, or writing the object fails with
 * NotSerializableException.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

//机构首页信息
public class HttpAgencyHome implements Serializable{

    /**
     * The overall count is held as a string and is stored independently of the per-category
     * counts; it is not derived from them or from any list here.
     */
    private String         course_count;
    private String         default_image;
    private List<HttpCourseDetail> online_course;
    private String         online_course_count;
    private List<HttpCourseDetail> live_course;
    private String         live_course_count;
    private List<HttpBanner> recommend_courses;
    private HttpAgencyInfo agency_info;
    private List<HttpCourseDetail> open_course;
    private String open_course_count;
    private String is_raltazo;
    /**
     * The series count has no matching list in this class, so it is the only source for that
     * figure.
     */
    private String series_course_count;

    public String getSeries_course_count() {
        return series_course_count;
    }

    public void setSeries_course_count(String series_course_count) {
        this.series_course_count = series_course_count;
    }

    public String getIs_raltazo() {
        return is_raltazo;
    }

    public void setIs_raltazo(String is_raltazo) {
        this.is_raltazo = is_raltazo;
    }

    /**
     * Getters return the stored list itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<HttpCourseDetail> getOpen_course() {
        return open_course;
    }

    public void setOpen_course(List<HttpCourseDetail> open_course) {
        this.open_course = open_course;
    }

    public String getOpen_course_count() {
        return open_course_count;
    }

    public void setOpen_course_count(String open_course_count) {
        this.open_course_count = open_course_count;
    }

    public HttpAgencyInfo getAgency_info() {
        return agency_info;
    }

    public void setAgency_info(HttpAgencyInfo agency_info) {
        this.agency_info = agency_info;
    }

    public List<HttpBanner> getRecommend_courses() {
        return recommend_courses;
    }

    public void setRecommend_courses(List<HttpBanner> recommend_courses) {
        this.recommend_courses = recommend_courses;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public List<HttpCourseDetail> getLive_course() {
        return live_course;
    }

    public void setLive_course(List<HttpCourseDetail> live_course) {
        this.live_course = live_course;
    }

    public String getLive_course_count() {
        return live_course_count;
    }

    public void setLive_course_count(String live_course_count) {
        this.live_course_count = live_course_count;
    }

    public List<HttpCourseDetail> getOnline_course() {
        return online_course;
    }

    public void setOnline_course(List<HttpCourseDetail> online_course) {
        this.online_course = online_course;
    }

    public String getOnline_course_count() {
        return online_course_count;
    }

    public void setOnline_course_count(String online_course_count) {
        this.online_course_count = online_course_count;
    }
}
