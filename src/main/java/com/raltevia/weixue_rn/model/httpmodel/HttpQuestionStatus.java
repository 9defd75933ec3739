package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a question's answer state: status, content and its size, the student's name, short
 * organization name and avatar, creation time, score status, score and question id. Status,
 * content and question id have setters, so code can update them in place; the rest are read-only.
 */
public class HttpQuestionStatus implements Serializable {
    private String status;
    private String content;
    /**
     * A size kept as text, so parse it before comparing.
     */
    private String content_size;
    private String student_name;
    private String shortOrganizationName;
    private String created_at;
    private String avatar;
    private String score_status;
    /**
     * score and score_status are separate strings, and nothing here derives one from the other.
     */
    private String score;
    private String question_id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_size() {
        return content_size;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getShortOrganizationName() {
        return shortOrganizationName;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore_status() {
        return score_status;
    }

    public String getScore() {
        return score;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
