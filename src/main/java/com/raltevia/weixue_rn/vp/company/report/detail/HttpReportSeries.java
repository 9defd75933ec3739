/*
 * Deprecated report payload for a course made of sections, extending HttpCourseDetail. It carries
 * the section list and organisation-wide practice, improvement and learning summaries, along with
 * list forms of the same kinds of data. It also holds a separate user learning statistic,
 * attendance, assessment entries, the organisation's students and counts. String flags say whether
 * to show links to more courses, practice or improvements. Every member is a plain accessor, so
 * the fields only mirror what is set on them. HttpReportDetail repeats several of these fields,
 * sometimes with a different shape.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;

import java.util.List;

/**
 * Marked deprecated, so the compiler warns at each use. The presenter loads HttpReportDetail
 * instead, which carries assessment, attendance, students, logo and organisation name.
 */
@Deprecated
public class HttpReportSeries extends HttpCourseDetail {

    /**
     * Each section is typed as HttpCourseDetail, the same base type this class extends.
     */
    List<HttpCourseDetail> section_list ;
    public List<HttpCourseDetail> getSection_list() {
        return section_list;
    }

    public void setSection_list(List<HttpCourseDetail> section_list) {
        this.section_list = section_list;
    }

    private String practice_score ;




    /**
     * Single organisation-level summary. The improve list further down holds more
     * HttpReportImprove entries of the same type.
     */
    HttpReportImprove improve_org;

    public String getPractice_score() {
        return practice_score;
    }

    public void setPractice_score(String practice_score) {
        this.practice_score = practice_score;
    }

    public HttpReportImprove getImprove_org() {
        return improve_org;
    }

    public void setImprove_org(HttpReportImprove improve_org) {
        this.improve_org = improve_org;
    }

    /**
     * The practice_org field and its getter appear further down, after the assessment members.
     */
    public void setPractice_org(HttpReportPractice practice_org) {
        this.practice_org = practice_org;
    }

    List<HttpReportAssessment>  assessment;

    public List<HttpReportAssessment> getAssessment() {
        return assessment;
    }

    public void setAssessment(List<HttpReportAssessment> assessment) {
        this.assessment = assessment;
    }

    HttpReportPractice practice_org;
    /**
     * Two separate HttpLearningStat values. learning_stat further down holds a list of the same
     * type.
     */
    HttpLearningStat learning_org ;
    HttpLearningStat learning_user;
    HttpCheckRecordInfo attendance ;
    /**
     * Named org_student here but student_list in HttpReportDetail, with the same HttpContacts
     * element type.
     */
    List<HttpContacts> org_student;

    public HttpReportPractice getPractice_org() {
        return practice_org;
    }

    public HttpLearningStat getLearning_org() {
        return learning_org;
    }

    public void setLearning_org(HttpLearningStat learning_org) {
        this.learning_org = learning_org;
    }

    public HttpLearningStat getLearning_user() {
        return learning_user;
    }

    public void setLearning_user(HttpLearningStat learning_user) {
        this.learning_user = learning_user;
    }

    public HttpCheckRecordInfo getAttendance() {
        return attendance;
    }

    public void setAttendance(HttpCheckRecordInfo attendance) {
        this.attendance = attendance;
    }

    public List<HttpContacts> getOrg_student() {
        return org_student;
    }

    public void setOrg_student(List<HttpContacts> org_student) {
        this.org_student = org_student;
    }

    private String avatar   ;
    String logo;
    String organization_name;
    List<HttpReportImprove>  improve;
    /**
     * A list here, whereas HttpReportDetail.learning_stat is a single object of the same type.
     */
    List<HttpLearningStat>  learning_stat;
    List<HttpReportPractice>  practice;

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

    public String getHave_more_course() {
        return have_more_course;
    }

    public void setHave_more_course(String have_more_course) {
        this.have_more_course = have_more_course;
    }

    /**
     * The have_more flags are plain strings with no parsing in this class, so callers decide which
     * value counts as true.
     */
    private String have_more_course  ; //是否显示课程超链接

    public String getHave_more_practice() {
        return have_more_practice;
    }

    public void setHave_more_practice(String have_more_practice) {
        this.have_more_practice = have_more_practice;
    }
    private String have_more_practice; //是否显示练习超链接

    public String getHave_more_improve() {
        return have_more_improve;
    }

    public void setHave_more_improve(String have_more_improve) {
        this.have_more_improve = have_more_improve;
    }

    private String have_more_improve   ;//是否显示提升证明超链接

    public String getImprove_num() {
        return improve_num;
    }

    public void setImprove_num(String improve_num) {
        this.improve_num = improve_num;
    }

    private String improve_num   ;// 提升证明次数

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Like every count in these models, finish_num is a string and needs parsing before any
     * arithmetic.
     */
    private String finish_num ; //完成练习数


    public List<HttpReportImprove> getImprove() {
        return improve;
    }


    public void setImprove(List<HttpReportImprove> improve) {
        this.improve = improve;
    }

    public List<HttpLearningStat> getLearning_stat() {
        return learning_stat;
    }

    public void setLearning_stat(List<HttpLearningStat> learning_stat) {
        this.learning_stat = learning_stat;
    }

    public List<HttpReportPractice> getPractice() {
        return practice;
    }

    public void setPractice(List<HttpReportPractice> practice) {
        this.practice = practice;
    }
}
