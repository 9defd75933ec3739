package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * One row of a learning ranking: nickname, avatar, job, company, customer and student ids, course
 * count, num, hours and rank. Each is a string, so sorting by rank or hours needs parsing first.
 */
public class HttpLearningRank implements Serializable {
    private String nickname;
    private String avatar;
    private String course_num;
    private String job;
    private String company;
    /**
     * customer_id and student_id are separate ids kept side by side, and neither is derived from
     * the other.
     */
    private String customer_id;
    private String num;
    private String leaning_hours;
    private String student_id;
    private String rank;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCourse_num() {
        return course_num;
    }

    public String getJob() {
        return job;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getNum() {
        return num;
    }

    public String getLeaning_hours() {
        return leaning_hours;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getRank() {
        return rank;
    }
}
