/*
 * Holds the attendance report for one course, adding offline and online sections to the course
 * details inherited from HttpCourseDetail. Offline and online participants, learning statistics
 * and improvement lists are kept in parallel fields, and the assessment part nests a count and a
 * score list. Getters and setters only store and return references with no copy or default, so an
 * absent part stays null and readers must check it before use.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportAssessment;

import java.util.List;

public class OrgAttendSituationData extends HttpCourseDetail {
    private List<HttpSituationPractice> improve_list;       //需要改善学生
    private List<HttpSituationPractice> new_improve;        //需要改善学生（平板）
    /**
     * Package-private, unlike the other fields, so code in this package may read it directly as
     * well as through the getter.
     */
    HttpLearningStat learning_stat;                     //平板 学习情况
    HttpLearningStat learning_stat2;                    //线上课 学习情况
    private AssessmentInfo assessment; // 考核评分学生情况
    private List<HttpSituationPractice> improve;            //应去学生
    private HttpSituationPracticeInfo practice;             //参加练习学生
    private HttpCheckRecordInfo attendance;  //验证学生
    /**
     * Offline and online participants are separate lists, so counts for the two sections must come
     * from different fields.
     */
    private List<HttpContacts> org_student_list;            //实际参加
    private List<HttpContacts> org_student_list_online;      //线上课程实际参加人员
    private OrgStudentListOnlineData org_student_list_online_arr; // 线上课程切片人员

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * reader of this object.
     */
    public List<HttpSituationPractice> getImprove() {
        return improve;
    }

    public OrgStudentListOnlineData getOrg_student_list_online_arr() {
        return org_student_list_online_arr;
    }

    public void setOrg_student_list_online_arr(OrgStudentListOnlineData org_student_list_online_arr) {
        this.org_student_list_online_arr = org_student_list_online_arr;
    }

    public List<HttpContacts> getOrg_student_list_online() {
        return org_student_list_online;
    }

    public void setOrg_student_list_online(List<HttpContacts> org_student_list_online) {
        this.org_student_list_online = org_student_list_online;
    }

    public List<HttpSituationPractice> getImprove_list() {
        return improve_list;
    }

    public void setImprove_list(List<HttpSituationPractice> improve_list) {
        this.improve_list = improve_list;
    }

    public List<HttpSituationPractice> getNew_improve() {
        return new_improve;
    }

    public void setNew_improve(List<HttpSituationPractice> new_improve) {
        this.new_improve = new_improve;
    }

    public HttpLearningStat getLearning_stat() {
        return learning_stat;
    }

    public void setLearning_stat(HttpLearningStat learning_stat) {
        this.learning_stat = learning_stat;
    }

    public HttpLearningStat getLearning_stat2() {
        return learning_stat2;
    }

    public void setLearning_stat2(HttpLearningStat learning_stat2) {
        this.learning_stat2 = learning_stat2;
    }

    public AssessmentInfo getAssessment() {
        return assessment;
    }

    public void setAssessment(AssessmentInfo assessment) {
        this.assessment = assessment;
    }

    public void setImprove(List<HttpSituationPractice> improve) {
        this.improve = improve;
    }

    public HttpSituationPracticeInfo getPractice() {
        return practice;
    }

    public void setPractice(HttpSituationPracticeInfo practice) {
        this.practice = practice;
    }

    public HttpCheckRecordInfo getAttendance() {
        return attendance;
    }

    public void setAttendance(HttpCheckRecordInfo attendance) {
        this.attendance = attendance;
    }

    public List<HttpContacts> getOrg_student_list() {
        return org_student_list;
    }

    public void setOrg_student_list(List<HttpContacts> org_student_list) {
        this.org_student_list = org_student_list;
    }
    /**
     * Holder for the assessment section, visible only within this package.
     */
    static class AssessmentInfo{
        /**
         * Kept as a String, so any arithmetic on the count needs parsing first, and a null or
         * non-numeric value has to be handled there.
         */
        String customer_num;
        List<HttpReportAssessment> score;

        public String getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(String customer_num) {
            this.customer_num = customer_num;
        }

        public List<HttpReportAssessment> getScore() {
            return score;
        }

        public void setScore(List<HttpReportAssessment> score) {
            this.score = score;
        }
    }
}
