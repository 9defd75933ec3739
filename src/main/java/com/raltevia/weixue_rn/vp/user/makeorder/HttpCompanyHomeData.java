/*
 * Carries one company home-page response: recommended courses, capacity, the learning report,
 * attendance, learning input, course management, customer structure, organizations, learning
 * effect, several rank lists and course exams. Only getLearning_report replaces a missing value.
 * Every other getter returns the stored value, so callers must check for null. HttpAttendSituation
 * and HttpCourseManage have their own null defaults inside.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCapacity;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseDistribution;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpHighPraiseChart;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningEffect;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningReport;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpSituationPractice;

import java.io.Serializable;
import java.util.List;

public class HttpCompanyHomeData implements Serializable{


    /**
     * A list of HttpCourseDetail. It is null when absent.
     */
    private List<HttpCourseDetail> course_recomm;
    /**
     * capacity : {"present":"3482.19","past":"1378.09"}
     */

    private HttpCapacity capacity;
    /**
     * learning_report : {"study_days":"200","comppute_grade_count":"2684","complete_courses_count":"2444","use_time":"718.37","complaints":"0","complaints_courses_count":"0"}
     */

    private HttpLearningReport learning_report;

    /**
     * Can itself be null. Only the count and hour getters of a present instance supply defaults.
     */
    private HttpAttendSituation attend_situation;
    /**
     * attend_situation_online : {"total_hours":"3365.00","month_hours":"335.00","avg_hours":"8.19","exterior_situation_online":{"handle_ratio":"0.3208","finish_ratio":"0.4043","assessment_ratio":"0.3659","practice_ratio":"0.5326"},"interior_situation_online":{"handle_ratio":"0.4722","finish_ratio":"0.5000","assessment_ratio":"0.6667","practice_ratio":"0.1667"}}
     */

    private HttpAttendSituationOnline attend_situation_online;
    /**
     * learning_input : {"learning_total":"3482.19","learning_month":"131.99","avg_learning":"41.75"}
     */

    private HttpLearningInput learning_input;
    /**
     * course_manage : {"interior":{"released":"44","pathed":"6","closed":"23","not_added":"23","all":"96"},"exterior":{"online":"391","offline":"5","not_added":"28","all":"424"}}
     */

    private HttpCourseManage course_manage;

    /**
     * Holds a total_num string and a postion list of HttpPostion.
     */
    private HttpCustomerStruct customer_struct;
    /**
     * Organizations as HttpCompany items. The getter returns null when absent.
     */
    private List<HttpCompany> organization_list;

    private HttpLearningEffect learning_effect;

    /**
     * Score ranking as HttpHighPraiseChart items. It is separate from the learning ranking below,
     * which uses HttpCourseLearningChart.
     */
    private List<HttpHighPraiseChart> course_score_rank;

    private List<HttpCourseLearningChart> course_learning_rank;
    /**
     * job_course_rank : [{"job_name":"某某系内部教师团队某某系内部教师团队","course_num":"8"},{"job_name":"某某系内部教师团队","course_num":"6"},{"job_name":"职能人员","course_num":"4"},{"job_name":"职能人员","course_num":"2"},{"job_name":"职能人员1","course_num":"2"}]
     */

    private List<HttpCourseDistribution> job_course_rank;

    /**
     * Uses the same element type as job_course_rank, so both rankings can go through the same
     * code.
     */
    private List<HttpCourseDistribution> position_course_rank;

    /**
     * Ranking entries typed as HttpSituationPractice.
     */
    private List<HttpSituationPractice> learning_rank;

    /**
     * The exam list and course_exams_total are separate fields. The total is a server string and
     * is not computed from the list size.
     */
    private List<HttpExamInfo> course_exams;
    private String course_exams_total;

    public List<HttpExamInfo> getCourse_exams() {
        return course_exams;
    }

    public void setCourse_exams(List<HttpExamInfo> course_exams) {
        this.course_exams = course_exams;
    }

    public String getCourse_exams_total() {
        return course_exams_total;
    }

    public void setCourse_exams_total(String course_exams_total) {
        this.course_exams_total = course_exams_total;
    }

    public HttpLearningReport getLearning_report() {
        // When the report is missing, a new empty HttpLearningReport comes back on each call. It
        // is not stored, so changes made to it are lost.
        if(learning_report == null) {
            return new HttpLearningReport();
        }
        return learning_report;
    }

    public void setLearning_report(HttpLearningReport learning_report) {
        this.learning_report = learning_report;
    }

    /**
     * Unlike getLearning_report, this returns null when the ranking is absent.
     */
    public List<HttpCourseLearningChart> getCourse_learning_rank() {
        return course_learning_rank;

    }

    public void setCourse_learning_rank(List<HttpCourseLearningChart> course_learning_rank) {
        this.course_learning_rank = course_learning_rank;
    }

    public List<HttpHighPraiseChart> getCourse_score_rank() {
        return course_score_rank;
    }

    public void setCourse_score_rank(List<HttpHighPraiseChart> course_score_rank) {
        this.course_score_rank = course_score_rank;
    }

    public List<HttpCourseDistribution> getPosition_course_rank() {
        return position_course_rank;
    }

    public void setPosition_course_rank(List<HttpCourseDistribution> position_course_rank) {
        this.position_course_rank = position_course_rank;
    }

    public List<HttpCourseDistribution> getJob_course_rank() {
        return job_course_rank;
    }

    public void setJob_course_rank(List<HttpCourseDistribution> job_course_rank) {
        this.job_course_rank = job_course_rank;
    }

    public List<HttpSituationPractice> getLearning_rank() {
        return learning_rank;
    }

    public void setLearning_rank(List<HttpSituationPractice> learning_rank) {
        this.learning_rank = learning_rank;
    }

    public HttpCapacity getCapacity() {
        return capacity;
    }

    public void setCapacity(HttpCapacity capacity) {
        this.capacity = capacity;
    }

    public List<HttpCompany> getOrganization_list() {
        return organization_list;
    }

    public void setOrganization_list(List<HttpCompany> organization_list) {
        this.organization_list = organization_list;
    }

    public HttpLearningEffect getLearning_effect() {
        return learning_effect;
    }

    public void setLearning_effect(HttpLearningEffect learning_effect) {
        this.learning_effect = learning_effect;
    }

    public HttpCustomerStruct getCustomer_struct() {
        return customer_struct;
    }

    public void setCustomer_struct(HttpCustomerStruct customer_struct) {
        this.customer_struct = customer_struct;
    }

    public HttpLearningInput getLearning_input() {
        return learning_input;
    }

    public void setLearning_input(HttpLearningInput learning_input) {
        this.learning_input = learning_input;
    }

    /**
     * This can return null. A present HttpCourseManage still gives an empty HttpTicket for a
     * missing interior or exterior.
     */
    public HttpCourseManage getCourse_manage() {
        return course_manage;
    }

    public void setCourse_manage(HttpCourseManage course_manage) {
        this.course_manage = course_manage;
    }

    /**
     * Returns null when absent. Check before reading counts that would otherwise default to "0".
     */
    public HttpAttendSituation getAttend_situation() {
        return attend_situation;
    }

    public void setAttend_situation(HttpAttendSituation attend_situation) {
        this.attend_situation = attend_situation;
    }

    public List<HttpCourseDetail> getCourse_recomm() {
        return course_recomm;
    }

    public void setCourse_recomm(List<HttpCourseDetail> course_recomm) {
        this.course_recomm = course_recomm;
    }

    public HttpAttendSituationOnline getAttend_situation_online() {
        return attend_situation_online;
    }

    public void setAttend_situation_online(HttpAttendSituationOnline attend_situation_online) {
        this.attend_situation_online = attend_situation_online;
    }

}
