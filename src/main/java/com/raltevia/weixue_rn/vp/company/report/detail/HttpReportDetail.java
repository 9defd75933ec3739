/*
 * Payload delivered to the report detail view by getCourseReportDetailV2. It extends
 * HttpCourseDetail with the report sections: assessment entries, practice and improvement rank
 * lists, two learning statistics, a student list, attendance records, summary counts, and the
 * organisation's logo and name. Every member is a plain getter or setter with no derived values.
 * Display formatting is therefore left to the item types, such as HttpReportAssessment, and to
 * callers.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;

import java.util.List;

public class HttpReportDetail extends HttpCourseDetail {

    /**
     * Each entry renders its own score text, name and avatar through HttpReportAssessment's helper
     * methods.
     */
    List<HttpReportAssessment> assessment;
    List<HttpReportPracticeV2> practice_rank_list;
    List<HttpReportImproveV2> improve_rank_list;
    /**
     * One object here, whereas the deprecated HttpReportSeries holds a list under the same name.
     */
    HttpLearningStat learning_stat;
    List<HttpContacts> student_list;
    HttpCheckRecordInfo attendance;

    /**
     * Same type as learning_stat, and nothing in this class distinguishes the two, so the caller
     * decides which one a screen reads.
     */
    HttpLearningStat learning_stat2;

    public String getImprove_num() {
        return improve_num;
    }

    public void setImprove_num(String improve_num) {
        this.improve_num = improve_num;
    }

    /**
     * The improve, question and practice counts and the total score are strings, so any numeric
     * use needs parsing by the caller.
     */
    private String improve_num   ;
    // 提升证明次数

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    private String question_num    ;
    // 提问次数

    public String getPractice_num() {
        return practice_num;
    }

    public void setPractice_num(String practice_num) {
        this.practice_num = practice_num;
    }

    private String practice_num   ;
    // 练习次数

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    private String total_score  ;
    // 总分

    public List<HttpReportImproveV2> getImprove_rank_list() {
        return improve_rank_list;
    }

    public void setImprove_rank_list(List<HttpReportImproveV2> improve_rank_list) {
        this.improve_rank_list = improve_rank_list;
    }

    public List<HttpReportPracticeV2> getPractice_rank_list() {
        return practice_rank_list;
    }

    public void setPractice_rank_list(List<HttpReportPracticeV2> practice_rank_list) {
        this.practice_rank_list = practice_rank_list;
    }

    public HttpLearningStat getLearning_stat2() {
        return learning_stat2;
    }

    public void setLearning_stat2(HttpLearningStat learning_stat2) {
        this.learning_stat2 = learning_stat2;
    }

    public HttpLearningStat getLearning_stat() {
        return learning_stat;
    }

    public void setLearning_stat(HttpLearningStat learning_stat) {
        this.learning_stat = learning_stat;
    }
    /**
     * Like most fields here, logo and organization_name are package-private, so code in this
     * package can set them directly as well as through the setters.
     */
    String logo;
    String organization_name;

    public List<HttpReportAssessment> getAssessment() {
        return assessment;
    }

    public void setAssessment(List<HttpReportAssessment> assessment) {
        this.assessment = assessment;
    }
    public List<HttpContacts> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(List<HttpContacts> student_list) {
        this.student_list = student_list;
    }

    public HttpCheckRecordInfo getAttendance() {
        return attendance;
    }

    public void setAttendance(HttpCheckRecordInfo attendance) {
        this.attendance = attendance;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }
}
