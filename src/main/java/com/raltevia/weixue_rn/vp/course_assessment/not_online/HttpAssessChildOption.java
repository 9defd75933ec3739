/*
 * Mutable evaluation item holding a key, a text and a score, all strings. point stays null until
 * it is set, and nothing here checks that it is a number or within a range.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

/**
 * 一条评估项：序号 key、内容 value 与打出的分数 point (未打分为空)。
 */
public class HttpAssessChildOption {
    private String key;
    private String value;
    private String point;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
