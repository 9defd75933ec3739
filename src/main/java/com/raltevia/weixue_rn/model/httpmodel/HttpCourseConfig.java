/*
 * Holds course configuration values: two course type strings, the strings fgj and fgj_again, and
 * two int values, fgj_time and countdown. All are reached through plain accessors with no
 * validation.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpCourseConfig implements Serializable {
    private String course_type1;
    private String course_type2;
    private String fgj;
    private String fgj_again;
    /**
     * The int fields read 0 when never set, so a missing value cannot be told apart from an
     * explicit zero; the String fields read null instead.
     */
    private int fgj_time;
    private int countdown;

    public String getCourse_type1() {
        return course_type1;
    }

    public void setCourse_type1(String course_type1) {
        this.course_type1 = course_type1;
    }

    public String getCourse_type2() {
        return course_type2;
    }

    public void setCourse_type2(String course_type2) {
        this.course_type2 = course_type2;
    }

    public String getFgj() {
        return fgj;
    }

    public void setFgj(String fgj) {
        this.fgj = fgj;
    }

    public String getFgj_again() {
        return fgj_again;
    }

    public void setFgj_again(String fgj_again) {
        this.fgj_again = fgj_again;
    }

    public int getFgj_time() {
        return fgj_time;
    }

    public void setFgj_time(int fgj_time) {
        this.fgj_time = fgj_time;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

}
