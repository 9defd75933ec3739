/*
 * One staff member's row in a ranking: an isUser marker, student id, name, avatar, department, and
 * several counts, all stored as Strings with plain getters and setters. No values are parsed or
 * derived in the class. The same type appears in StaffRankModel and in RankModel's staff_rank
 * list, and it is Serializable so rows can be passed whole. Fields not set remain null.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import java.io.Serializable;

public class StaffRankModelItem implements Serializable{
    /**
     * Kept as a String, not a boolean, so any test on it must be a String comparison and must
     * handle null.
     */
    private String isUser;
    private String student_id;
    private String student_name;
    private String avatar;
    /**
     * Enrollment, finish, organization and independent counts are raw Strings; parse them before
     * doing arithmetic or sorting by number.
     */
    private String enroll_num;
    private String finish_num;
    private String organization_number;
    private String independent_number;
    private String department_name;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEnroll_num() {
        return enroll_num;
    }

    public void setEnroll_num(String enroll_num) {
        this.enroll_num = enroll_num;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getOrganization_number() {
        return organization_number;
    }

    public void setOrganization_number(String organization_number) {
        this.organization_number = organization_number;
    }

    public String getIndependent_number() {
        return independent_number;
    }

    public void setIndependent_number(String independent_number) {
        this.independent_number = independent_number;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getIsUser() {
        return isUser;
    }

    public void setIsUser(String isUser) {
        this.isUser = isUser;
    }
}
