/*
 * Wraps a list of HttpQuestionModel in the single field question_list. The setter keeps the
 * caller's list reference, and the getter returns it, or null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.personal;

import java.util.List;

public class HttpQuestionOutModel {

    private List<HttpQuestionModel> question_list;

    public List<HttpQuestionModel> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<HttpQuestionModel> question_list) {
        this.question_list = question_list;
    }
}
