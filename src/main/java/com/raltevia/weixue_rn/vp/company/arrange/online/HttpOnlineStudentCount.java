/*
 * Serializable holder for one course's enrolment summary, with plain getters and setters over
 * status, timing, count and contact-list fields. Because it is Serializable,
 * OnlineOrgEnrollStudentFragment can pass it through a Bundle and list student_enroll_list from
 * it. The two Info methods turn the string counts into display text.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.io.Serializable;
import java.util.List;

public class HttpOnlineStudentCount implements Serializable {
    private String status;

    private String public_type;
    private String time_start;
    private String time_end;
    private List<HttpContacts> org_enroll_plan_list;
    /**
     * The counts are kept as strings and are never parsed. The Info methods insert them verbatim.
     */
    private String org_enroll_num;
    private String student_enroll_num;

    private List<HttpContacts> org_enroll_list;
    private List<HttpContacts> student_enroll_list;

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public List<HttpContacts> getOrg_enroll_plan_list() {
        return org_enroll_plan_list;
    }

    public void setOrg_enroll_plan_list(List<HttpContacts> org_enroll_plan_list) {
        this.org_enroll_plan_list = org_enroll_plan_list;
    }

    public String getOrg_enroll_num() {
        return org_enroll_num;
    }

    public void setOrg_enroll_num(String org_enroll_num) {
        this.org_enroll_num = org_enroll_num;
    }

    public String getStudent_enroll_num() {
        return student_enroll_num;
    }

    public void setStudent_enroll_num(String student_enroll_num) {
        this.student_enroll_num = student_enroll_num;
    }

    public List<HttpContacts> getOrg_enroll_list() {
        return org_enroll_list;
    }

    public void setOrg_enroll_list(List<HttpContacts> org_enroll_list) {
        this.org_enroll_list = org_enroll_list;
    }

    public List<HttpContacts> getStudent_enroll_list() {
        return student_enroll_list;
    }

    public void setStudent_enroll_list(List<HttpContacts> student_enroll_list) {
        this.student_enroll_list = student_enroll_list;
    }

    /**
     * Appends 人 to the student count, so "12" becomes "12人". When Pub.isStringEmpty reports the
     * count empty, it returns "0人" without formatting.
     */
    public String getStudent_enroll_numInfo() {
        if (Pub.isStringEmpty(student_enroll_num)) {
            return "0人";
        }
        return String.format("%s人", student_enroll_num);
    }

    /**
     * Applies the same rule to the organisation count: "3" becomes "3人", and an empty count gives
     * "0人".
     */
    public String getOrg_enroll_numInfo() {
        if (Pub.isStringEmpty(org_enroll_num)) {
            return "0人";
        }
        return String.format("%s人", org_enroll_num);
    }
}
