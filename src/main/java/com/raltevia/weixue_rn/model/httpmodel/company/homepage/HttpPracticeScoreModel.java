/*
 * Read-only practice record that mixes summary figures (question count, answered and waiting
 * totals, waiting score, last answer time) with one response's content, nickname and ids. All
 * values are strings with no setters, so numeric fields need parsing and any key the response
 * omits reads as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company.homepage;

import java.io.Serializable;

public class HttpPracticeScoreModel implements Serializable {
    private String question_num;
    /**
     * answer_total and wait_total are stored side by side; nothing here keeps them consistent with
     * question_num.
     */
    private String answer_total;
    private String wait_total;
    private String title;
    private String question;
    private String answer;
    private String wait_score;
    private String last_answer_time;
    private String course_id;
    private String course_title;
    private String public_type;
    private String type;
    /**
     * The id strings practice_id, response_id and course_id are kept separately; none is derived
     * from another.
     */
    private String practice_id;
    private String content;
    private String description;
    private String created_at;
    private String nickname;
    private String response_id;

    public String getQuestion_num() {
        return question_num;
    }

    public String getAnswer_total() {
        return answer_total;
    }

    public String getWait_total() {
        return wait_total;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getWait_score() {
        return wait_score;
    }

    public String getLast_answer_time() {
        return last_answer_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getNickname() {
        return nickname;
    }

    public String getResponse_id() {
        return response_id;
    }
}
