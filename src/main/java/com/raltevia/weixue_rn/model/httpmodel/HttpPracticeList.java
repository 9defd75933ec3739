package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * One practice item: title, question, answer, wait_score, and the practice and course ids. Each is
 * a read-only string, so nothing in this class can change the answer or the score.
 */
public class HttpPracticeList implements Serializable {
    private String title;
    private String question;
    private String answer;
    private String wait_score;
    private String practice_id;
    private String course_id;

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

    public String getPractice_id() {
        return practice_id;
    }

    public String getCourse_id() {
        return course_id;
    }
}
