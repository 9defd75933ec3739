/*
 * Holds a set of study statistics: several counts, two durations and a day tally, all stored as
 * Strings. No field is parsed or validated, so a number arrives and leaves as text and any
 * arithmetic or formatting is up to the caller. A field that was never set returns null, not "0".
 */
package com.raltevia.weixue_rn.model.httpmodel.learnmanager;

public class StudyHistoryModel {
    /**
     * new_improve_num and improve_num are two independent values. Nothing in this class derives
     * one from the other.
     */
    private String new_improve_num;
    private String learn_num;
    private String course_num;
    private String exams_num;
    private String report_num;
    private String improve_num;
    private String practice_num;
    /**
     * The durations carry no unit or format fixed by this class. A caller that needs a number must
     * parse them and handle null or non-numeric text itself.
     */
    private String today_duration;
    private String for_days;
    /**
     * total_duration is stored apart from today_duration, so nothing here guarantees the total is
     * at least the day's value.
     */
    private String total_duration;

    public String getNew_improve_num() {
        return new_improve_num;
    }

    public void setNew_improve_num(String new_improve_num) {
        this.new_improve_num = new_improve_num;
    }

    public String getLearn_num() {
        return learn_num;
    }

    public void setLearn_num(String learn_num) {
        this.learn_num = learn_num;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getExams_num() {
        return exams_num;
    }

    public void setExams_num(String exams_num) {
        this.exams_num = exams_num;
    }

    public String getReport_num() {
        return report_num;
    }

    public void setReport_num(String report_num) {
        this.report_num = report_num;
    }

    public String getImprove_num() {
        return improve_num;
    }

    public void setImprove_num(String improve_num) {
        this.improve_num = improve_num;
    }

    public String getPractice_num() {
        return practice_num;
    }

    public void setPractice_num(String practice_num) {
        this.practice_num = practice_num;
    }

    public String getToday_duration() {
        return today_duration;
    }

    public void setToday_duration(String today_duration) {
        this.today_duration = today_duration;
    }

    public String getFor_days() {
        return for_days;
    }

    public void setFor_days(String for_days) {
        this.for_days = for_days;
    }

    public String getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(String total_duration) {
        this.total_duration = total_duration;
    }
}
