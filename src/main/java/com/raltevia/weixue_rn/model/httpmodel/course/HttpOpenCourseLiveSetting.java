/*
 * Carries a course's live setting values, mostly as Strings with countdown as an int, behind plain
 * getters and setters. The class is Serializable and every field is a String or int, so an
 * instance can be written whole by Java serialization.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class HttpOpenCourseLiveSetting implements Serializable {

    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private int countdown;
    private String course_id;
    private String is_live;
    private String record;
    private String playback;
    private String check;
    private String check_limit;
    private String rest;

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getPlayback() {
        return playback;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCheck_limit() {
        return check_limit;
    }

    public void setCheck_limit(String check_limit) {
        this.check_limit = check_limit;
    }

    public String getCheck_gap() {
        return check_gap;
    }

    public void setCheck_gap(String check_gap) {
        this.check_gap = check_gap;
    }

    /**
     * Declared after its accessors; field position does not affect how it is used.
     */
    private String check_gap;
}
