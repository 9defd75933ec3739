/*
 * Holds the result of a punch request: it is filled from the response, then given its type and
 * course id by the fragment's setSignUpSuccess before showDialog reads it. is_exams and last_day
 * are string flags that the fragment reads through BoolEnum.isTrue.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import java.io.Serializable;

public class CourseAttendanceModel implements Serializable {
    private String course_id;
    /**
     * Set on the client to the punch type the request carried, "0" or "1".
     */
    private String type;
    private String customer_name;
    private String organization_name;
    private String sign_time;
    private String last_day;
    private String is_exams;     //是否考试
    private String exams_end_time;

    public String getIs_exams() {
        return is_exams;
    }

    public void setIs_exams(String is_exams) {
        this.is_exams = is_exams;
    }

    public String getExams_end_time() {
        return exams_end_time;
    }

    public void setExams_end_time(String exams_end_time) {
        this.exams_end_time = exams_end_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns an empty string in place of null, so the dialog's name view always gets text.
     */
    public String getCustomer_name() {
        return customer_name != null ? customer_name : "";
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getLast_day() {
        return last_day;
    }

    public void setLast_day(String last_day) {
        this.last_day = last_day;
    }
}
