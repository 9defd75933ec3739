/*
 * Holds one answer (response) to a practice question, with its author, scores, support counts,
 * timing fields and attached media. Most getters return the stored value as is. A few return "" in
 * place of null, student name falls back to nickname, and getOrganizationName gives a shortened
 * display form. The class is Serializable, so instances can be passed through Java serialization
 * with all non-transient fields.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.practice.HttpMediaData;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field here, including media, so it succeeds with a
 * non-null media only if HttpMediaData is itself Serializable.
 */
public class HttpResponse implements Serializable{

    private String title;
    private String student_name;
    private String description;
    private String score_time;
    private String support_status;
    private String nickname;
    private String customer_id;
    private String organization_id;
    private String created_at;
    private String practice_id;
    private String practice_status;
    private String response_id;
    private String avatar;
    private String course_id;
    private String support;
    private String score;
    private String pv;
    private String status;
    private String content;
    private String score_status;
    private String question_id;//  问题id
    private String question_num;
    private String organization_name;
    /**
     * Starts false on every new instance and changes only through setHasSeeResponse; no other
     * field is read or written to decide it.
     */
    private boolean hasSeeResponse = false;//是否查看过响应
    private String response_at;//响应倒计时
    private String end_time;//限时截止时间
    private String time_expired;
    /**
     * Only a getter is declared for media, and nothing in this class assigns it, so it stays null
     * unless the field is written from outside the setter methods.
     */
    private HttpMediaData media;//回答的图片、语音、视频

    public HttpMediaData getMedia() {
        return media;
    }

    public String getTime_expired() {
        return time_expired;
    }

    public void setTime_expired(String time_expired) {
        this.time_expired = time_expired;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public String getResponse_at() {
        return response_at;
    }

    public void setResponse_at(String response_at) {
        this.response_at = response_at;
    }

    public String getPractice_status() {
        return practice_status;
    }

    public void setPractice_status(String practice_status) {
        this.practice_status = practice_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public boolean isHasSeeResponse() {
        return hasSeeResponse;
    }

    public void setHasSeeResponse(boolean hasSeeResponse) {
        this.hasSeeResponse = hasSeeResponse;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns "" in place of null so callers can concatenate or take the length without a null
     * check; the stored field itself may still be null.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScore_time() {
        return score_time;
    }

    public void setScore_time(String score_time) {
        this.score_time = score_time;
    }

    public String getSupport_status() {
        return support_status;
    }

    public void setSupport_status(String support_status) {
        this.support_status = support_status;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public String getResponse_id() {
        return response_id;
    }

    public void setResponse_id(String response_id) {
        this.response_id = response_id;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreated_at() {
        return created_at == null ? "" : created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Falls back in two steps: student_name if non-null, else nickname, else "". For example,
     * student_name null and nickname "abc" gives "abc", and both null gives "". An empty but
     * non-null student_name is returned as is, with no fallback.
     */
    public String getStudent_name() {
        return student_name == null ? (nickname == null ? "" : nickname) : student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    /**
     * Returns the raw stored name, which may be null or long; getOrganizationName below is the
     * null-safe, shortened form.
     */
    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    /**
     * Gives a display name of at most eight chars plus "...": null becomes "", a name of up to 8
     * chars is returned unchanged, and a 10-char name becomes its first 8 chars plus "..." (11 in
     * all). substring counts UTF-16 units, so a character outside the basic plane can be cut in
     * half at the boundary.
     */
    public String getOrganizationName() {
        if (organization_name == null) {
            return "";
        } else {
            if (organization_name.length() > 8) {
                return String.format("%s...", organization_name.substring(0, 8));
            }
            return organization_name;
        }
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }



}
