/*
 * Groups a learner's home-page data: four lists of HttpCourseDetail (live, course, series and
 * face-to-face live) and a set of String counters for waiting and finished learning, practice,
 * improvement, maps, exams and surveys. Each field is a plain stored value with a getter and
 * setter; nothing is computed or cross-checked. Unlike several of its sibling classes it does not
 * implement Serializable. Lists and counters stay null when their setters are never called, so
 * readers must guard before iterating or parsing.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.util.List;

public class LearningModel {

    private List<HttpCourseDetail> live_list; // 直播列表
    /**
     * Shares the element type HttpCourseDetail with the other three lists; which list an item sits
     * in is the only thing that tells them apart.
     */
    private List<HttpCourseDetail> course_list;
    private List<HttpCourseDetail> video_series_list;// 系列课程
    /**
     * Face-to-face live list, kept apart from live_list and set on its own.
     */
    private List<HttpCourseDetail> live_face_list;
    private String wait_learn;// 学习中
    private String wait_practice;// 等待练习
    private String over_practice;// 已完成
    private String wait_improve;// 等待巩固
    /**
     * Separate from wait_improve; neither value is derived from the other here.
     */
    private String new_wait_improve;
    private String over_improve;
    /**
     * The remaining counters are Strings, so numeric use needs parsing and a null check first.
     */
    private String wait_map;
    private String wait_exams;
    private String over_exams;
    private String wait_survey;


    public String getOver_improve() {
        return over_improve;
    }

    public void setOver_improve(String over_improve) {
        this.over_improve = over_improve;
    }

    public String getNew_wait_improve() {
        return new_wait_improve;
    }

    public void setNew_wait_improve(String new_wait_improve) {
        this.new_wait_improve = new_wait_improve;
    }

    public List<HttpCourseDetail> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<HttpCourseDetail> live_list) {
        this.live_list = live_list;
    }

    public List<HttpCourseDetail> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<HttpCourseDetail> course_list) {
        this.course_list = course_list;
    }

    public List<HttpCourseDetail> getLive_face_list() {
        return live_face_list;
    }

    public void setLive_face_list(List<HttpCourseDetail> live_face_list) {
        this.live_face_list = live_face_list;
    }

    public List<HttpCourseDetail> getVideo_series_list() {
        return video_series_list;
    }

    public void setVideo_series_list(List<HttpCourseDetail> video_series_list) {
        this.video_series_list = video_series_list;
    }

    public String getWait_map() {
        return wait_map;
    }

    public void setWait_map(String wait_map) {
        this.wait_map = wait_map;
    }

    public String getWait_exams() {
        return wait_exams;
    }

    public void setWait_exams(String wait_exams) {
        this.wait_exams = wait_exams;
    }

    public String getOver_exams() {
        return over_exams;
    }

    public void setOver_exams(String over_exams) {
        this.over_exams = over_exams;
    }

    public String getWait_practice() {
        return wait_practice;
    }

    public void setWait_practice(String wait_practice) {
        this.wait_practice = wait_practice;
    }

    public String getOver_practice() {
        return over_practice;
    }

    public void setOver_practice(String over_practice) {
        this.over_practice = over_practice;
    }

    public String getWait_improve() {
        return wait_improve;
    }

    public void setWait_improve(String wait_improve) {
        this.wait_improve = wait_improve;
    }

    public String getWait_learn() {
        return wait_learn;
    }

    public void setWait_learn(String wait_learn) {
        this.wait_learn = wait_learn;
    }

    public String getWait_survey() {
        return wait_survey;
    }

    public void setWait_survey(String wait_survey) {
        this.wait_survey = wait_survey;
    }
}
