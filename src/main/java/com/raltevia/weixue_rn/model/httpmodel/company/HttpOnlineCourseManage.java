/*
 * Read-only course summary: title, type, scope, approval flag, score, time range and source, plus
 * organisation and student counts, both totals and enrolled. Every value is a string and nothing
 * here assigns them, so counts need parsing and absent keys read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpOnlineCourseManage implements Serializable {
    private String type;
    private String approve_auth;
    private String scope;
    private String title;
    private String score;
    private String time_start;
    private String time_end;
    private String source;
    /**
     * org_num and student_num sit beside org_enroll_num and student_enroll_num; the class keeps
     * both pairs independently and never checks one against the other.
     */
    private String org_num;
    private String student_num;
    private String org_self;
    private String org_enroll_num;
    private String student_enroll_num;

    public String getType() {
        return type;
    }

    public String getApprove_auth() {
        return approve_auth;
    }

    public String getScope() {
        return scope;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getSource() {
        return source;
    }

    public String getOrg_num() {
        return org_num;
    }

    public String getStudent_num() {
        return student_num;
    }

    public String getOrg_self() {
        return org_self;
    }

    public String getOrg_enroll_num() {
        return org_enroll_num;
    }

    public String getStudent_enroll_num() {
        return student_enroll_num;
    }
}
