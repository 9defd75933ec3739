/*
 * Read-only serializable row for the assessment index: a type code, avatar, name, course title,
 * teacher id, score and status, all strings as received, with no parsing and no setters.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment.course;

import java.io.Serializable;

/**
 * 课程评估首页的一项：被评估的课程或讲师 (type)，评估状态与得分。
 */
public class HttpAssessmentIndex implements Serializable {
    private String type;
    private String avatar;
    private String name;
    private String course_title;
    private String teacher_id;
    private String score;
    private String status;

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }
}
