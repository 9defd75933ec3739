package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * A question that mixes received data with view state. question_id, title, response and
 * question_status are read-only. The text fields with setters can be changed by code, and the two
 * booleans, selected and showDetailMessage, both start false.
 */
public class HttpQuestion implements Serializable {
    private String description;
    /**
     * A primitive boolean, so it starts false and is never null. Change it with setSelected.
     */
    private boolean selected;
    /**
     * The same HttpResponse type that HttpAnswerDetail wraps.
     */
    private HttpResponse response;
    private boolean showDetailMessage;
    private String question_id;
    private String title;
    /**
     * questionStr and titleStr sit beside question_id and title and have setters. They can be set
     * without touching the received title.
     */
    private String questionStr;
    private String titleStr;
    private String courseDescription;
    private HttpQuestionStatus question_status;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public boolean isShowDetailMessage() {
        return showDetailMessage;
    }

    public void setShowDetailMessage(boolean showDetailMessage) {
        this.showDetailMessage = showDetailMessage;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionStr() {
        return questionStr;
    }

    public void setQuestionStr(String questionStr) {
        this.questionStr = questionStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public HttpQuestionStatus getQuestion_status() {
        return question_status;
    }
}
