/*
 * Holds one ranking row as plain String fields with a getter and setter per field and no logic or
 * defaults, so every value stays null until its setter is called.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpRankingModel {
    private String organization_number;
    private String independent_number;
    private String student_id;
    private String avatar;
    private String student_name;
    /**
     * Both counts are stored as text rather than numbers, so a caller that sorts, compares or sums
     * them must parse them and handle null or non-numeric values itself.
     */
    private String enroll_num;
    private String finish_num;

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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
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
}
