package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Read-only view of a registration application: the event's title, teacher, times and address, its
 * ticket counts, the applicant's name, mobile, department and duty, and the status, reason and
 * remark. Each field is a string with a getter and no setter or default, so any value that is not
 * filled stays null.
 */
public class HttpApplyForRegistration implements Serializable {
    private String title;
    private String teacher_expand;
    /**
     * Start and end times are kept as received text, with no format checked here.
     */
    private String time_start;
    private String time_end;
    private String address;
    /**
     * usable_ticket, ticket_count and surplus_count are counts carried as strings, so parse them
     * before doing any arithmetic.
     */
    private String usable_ticket;
    private String ticket_count;
    private String surplus_count;
    private String full_name;
    private String mobile;
    private String dept_name;
    private String duty_name;
    private String status;
    private String apply_reason;
    private String remark;
    /**
     * is_online, public_type and is_live are codes kept as text. Compare them as strings, the way
     * HttpOrganizationInCourse checks public_type.
     */
    private String is_online;
    private String public_type;
    private String is_live;

    public String getTitle() {
        return title;
    }

    public String getTeacher_expand() {
        return teacher_expand;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getAddress() {
        return address;
    }

    public String getUsable_ticket() {
        return usable_ticket;
    }

    public String getTicket_count() {
        return ticket_count;
    }

    public String getSurplus_count() {
        return surplus_count;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public String getStatus() {
        return status;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getIs_live() {
        return is_live;
    }
}
