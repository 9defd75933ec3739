/*
 * Read-only detail of one staff course application: applicant identity and contact, the course
 * title, time, place and teacher text, ticket and seat counts, department and duty, reason, remark
 * and the organisation users involved. Every field is a string with no setter, so values come only
 * from deserialization and absent ones read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpStaffCourseApplyDetail implements Serializable {
    private String status;
    private String course_id;
    private String full_name;
    private String mobile;
    private String customer_id;
    /**
     * is_online is a string flag, so callers compare its text instead of treating it as a boolean.
     */
    private String is_online;
    private String time_start;
    private String time_end;
    private String usable_ticket;
    private String title;
    private String teacher_expand;
    private String address;
    /**
     * The three counts and usable_ticket are strings; no relation among them is enforced here, so
     * any remaining-seat arithmetic must parse them first.
     */
    private String ticket_count;
    private String surplus_count;
    private String limit_count;
    private String dept_name;
    private String duty_name;
    private String apply_reason;
    private String remark;
    private String org_user_count;
    /**
     * org_user_count and org_user_names are separate values; the class does not check that the
     * count matches the names given.
     */
    private String org_user_names;
    private String public_type;

    public String getStatus() {
        return status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getUsable_ticket() {
        return usable_ticket;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher_expand() {
        return teacher_expand;
    }

    public String getAddress() {
        return address;
    }

    public String getTicket_count() {
        return ticket_count;
    }

    public String getSurplus_count() {
        return surplus_count;
    }

    public String getLimit_count() {
        return limit_count;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrg_user_count() {
        return org_user_count;
    }

    public String getOrg_user_names() {
        return org_user_names;
    }

    public String getPublic_type() {
        return public_type;
    }
}
