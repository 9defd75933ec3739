/*
 * Header data for a profile page: title, cover, nickname, image, company and job, plus counts and
 * a ranking. All ten fields are Strings with getters only, so numbers such as course_count arrive
 * as text and must be parsed before use.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.io.Serializable;

public class HttpOtherHead implements Serializable {
    private String title;
    private String cover;
    private String nickname;
    private String image;
    private String company;
    private String job;
    /**
     * self_course_count and course_count are separate values, and this class does not relate them.
     */
    private String self_course_count;
    private String course_count;
    private String self_ranking;
    private String customer_count;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getSelf_course_count() {
        return self_course_count;
    }

    public String getCourse_count() {
        return course_count;
    }

    public String getSelf_ranking() {
        return self_ranking;
    }

    public String getCustomer_count() {
        return customer_count;
    }
}
