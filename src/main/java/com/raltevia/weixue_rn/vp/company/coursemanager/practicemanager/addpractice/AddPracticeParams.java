/*
 * Request body for saving a practice: the caller fills course id, practice id, title, description
 * and questions before it is sent.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice;

import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;

import java.io.Serializable;
import java.util.List;

/**
 * 添加/编辑练习的请求体：practice_id 为空时是新建（带 course_id），否则是编辑
 */
public class AddPracticeParams implements Serializable {
    /**
     * course_id and description have setters but no getters in this class.
     */
    private String course_id;
    private String practice_id;
    private String title;
    private String description;
    /**
     * The object is serializable only if every HttpQuestion in this list is serializable too.
     */
    private List<HttpQuestion> questions;

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuestions(List<HttpQuestion> questions) {
        this.questions = questions;
    }
}
