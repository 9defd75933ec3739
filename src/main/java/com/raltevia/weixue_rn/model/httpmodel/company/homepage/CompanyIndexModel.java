/*
 * Holds the company home page summary: a set of counts, three ranking counts, a learning report
 * and course management data, all filled and read through plain getter and setter pairs. No method
 * converts or checks values, so each getter returns exactly what was set, or null if nothing was.
 */
package com.raltevia.weixue_rn.model.httpmodel.company.homepage;

import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningReport;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpCourseManage;

/**
 * Every count is kept as a String, so callers that need arithmetic or comparisons must parse it
 * themselves and handle null or non-numeric text.
 */
public class CompanyIndexModel {


    /**
     * Twelve module counts come first; each has its own getter and setter, and nothing links one
     * to another.
     */
    private String study_map_count;
    private String survey_count;
    private String new_improve_count;
    private String practice_score_count;
    private String apply_count;
    private String check_course_count;
    private String recommend_course_count;
    private String learn_circle_count;
    private String exams_count;
    private String practice_count;
    private String improve_count;
    private String notice_count;

    /**
     * The user_count, group_count and out_user_count totals are stored as Strings, like the counts
     * above.
     */
    private String user_count;
    private String group_count;
    private String out_user_count;
    /**
     * A nested object rather than a count; getLearning_report returns the same reference that was
     * set, so changes made through it show up here.
     */
    private HttpLearningReport learning_report;
    /**
     * Three separate ranking totals numbered 1 to 3; no array or list ties them, so adding a
     * fourth means a new field and accessor pair.
     */
    private String ranking_count1;
    private String ranking_count2;
    private String ranking_count3;

    /**
     * Its type lives in the vp.user.makeorder package rather than alongside the other model types
     * imported here.
     */
    private HttpCourseManage course_manage;  //课程管理
    public String getStudy_map_count() {
        return study_map_count;
    }

    public void setStudy_map_count(String study_map_count) {
        this.study_map_count = study_map_count;
    }

    public String getSurvey_count() {
        return survey_count;
    }

    public void setSurvey_count(String survey_count) {
        this.survey_count = survey_count;
    }

    public String getNew_improve_count() {
        return new_improve_count;
    }

    public void setNew_improve_count(String new_improve_count) {
        this.new_improve_count = new_improve_count;
    }

    public String getPractice_score_count() {
        return practice_score_count;
    }

    public void setPractice_score_count(String practice_score_count) {
        this.practice_score_count = practice_score_count;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getCheck_course_count() {
        return check_course_count;
    }

    public void setCheck_course_count(String check_course_count) {
        this.check_course_count = check_course_count;
    }

    public String getRecommend_course_count() {
        return recommend_course_count;
    }

    public void setRecommend_course_count(String recommend_course_count) {
        this.recommend_course_count = recommend_course_count;
    }

    public String getLearn_circle_count() {
        return learn_circle_count;
    }

    public void setLearn_circle_count(String learn_circle_count) {
        this.learn_circle_count = learn_circle_count;
    }

    public String getExams_count() {
        return exams_count;
    }

    public void setExams_count(String exams_count) {
        this.exams_count = exams_count;
    }

    public String getPractice_count() {
        return practice_count;
    }

    public void setPractice_count(String practice_count) {
        this.practice_count = practice_count;
    }

    public String getImprove_count() {
        return improve_count;
    }

    public void setImprove_count(String improve_count) {
        this.improve_count = improve_count;
    }

    public String getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(String notice_count) {
        this.notice_count = notice_count;
    }

    /**
     * Like every getter here, returns the String as stored, without trimming or defaulting.
     */
    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getGroup_count() {
        return group_count;
    }

    public void setGroup_count(String group_count) {
        this.group_count = group_count;
    }

    public String getOut_user_count() {
        return out_user_count;
    }

    public void setOut_user_count(String out_user_count) {
        this.out_user_count = out_user_count;
    }

    public HttpLearningReport getLearning_report() {
        return learning_report;
    }

    public void setLearning_report(HttpLearningReport learning_report) {
        this.learning_report = learning_report;
    }

    public String getRanking_count1() {
        return ranking_count1;
    }

    public void setRanking_count1(String ranking_count1) {
        this.ranking_count1 = ranking_count1;
    }

    public String getRanking_count2() {
        return ranking_count2;
    }

    public void setRanking_count2(String ranking_count2) {
        this.ranking_count2 = ranking_count2;
    }

    public String getRanking_count3() {
        return ranking_count3;
    }

    public void setRanking_count3(String ranking_count3) {
        this.ranking_count3 = ranking_count3;
    }

    /**
     * Returns null until setCourse_manage has been called with a value.
     */
    public HttpCourseManage getCourse_manage() {
        return course_manage;
    }

    public void setCourse_manage(HttpCourseManage course_manage) {
        this.course_manage = course_manage;
    }
}
