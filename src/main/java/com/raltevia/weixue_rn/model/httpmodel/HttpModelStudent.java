package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a student's avatar, nickname, num, learning hours and student id as read-only strings that
 * stay null unless filled.
 */
public class HttpModelStudent implements Serializable {
    private String avatar;
    private String nickname;
    private String num;
    private String learning_hours;
    private String student_id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getLearning_hours() {
        return learning_hours;
    }

    public String getStudent_id() {
        return student_id;
    }
}
