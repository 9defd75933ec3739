/*
 * Holds a practice listing: login, staff, enrollment, view and response flags as raw strings, a
 * deadline, a teacher_expand string, and the list of HttpPracticeDetail items. Only getDeadline
 * and getTeacher_expand guard against null; the flag getters and getList return whatever was set,
 * null included.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpCoursePractice {
    private String can_view;
    private String is_staff;
    private String has_enroll;
    private String is_login;
    private String can_response;
    private String deadline;
    private String teacher_expand;
    /**
     * Null when no list was set, so callers should iterate only after a null check.
     */
    private List<HttpPracticeDetail> list;

    public String getCan_view() {
        return can_view;
    }

    public void setCan_view(String can_view) {
        this.can_view = can_view;
    }

    public String getIs_staff() {
        return is_staff;
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    public String getHas_enroll() {
        return has_enroll;
    }

    public void setHas_enroll(String has_enroll) {
        this.has_enroll = has_enroll;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public List<HttpPracticeDetail> getList() {
        return list;
    }

    public void setList(List<HttpPracticeDetail> list) {
        this.list = list;
    }

    public String getCan_response() {
        return can_response;
    }

    public void setCan_response(String can_response) {
        this.can_response = can_response;
    }

    public String getTeacher_expand() {
        // Null becomes "" so the text can be shown without a check.
        return teacher_expand == null ? "" : teacher_expand;
    }

    public void setTeacher_expand(String teacher_expand) {
        this.teacher_expand = teacher_expand;
    }

    public String getDeadline() {
        // Same null-to-empty rule, so an empty deadline cannot be told apart from a missing one.
        return deadline == null ? "" : deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
