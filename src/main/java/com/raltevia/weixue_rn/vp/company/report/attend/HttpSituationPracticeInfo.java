/*
 * Wraps a list of HttpSituationPractice rows together with summary counts and a total score, all
 * kept as strings.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import java.util.List;

public class HttpSituationPracticeInfo {

    private String practice_num;
    private String question_num;
    private String total_score;
    /**
     * Each element is one student's row. The getter returns the stored list itself, so changes
     * made through it show up here, and it is null if never set.
     */
    private List<HttpSituationPractice> response;

    public String getPractice_num() {
        return practice_num;
    }

    public void setPractice_num(String practice_num) {
        this.practice_num = practice_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public List<HttpSituationPractice> getResponse() {
        return response;
    }

    public void setResponse(List<HttpSituationPractice> response) {
        this.response = response;
    }
}
