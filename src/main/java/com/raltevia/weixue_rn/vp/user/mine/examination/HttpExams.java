/*
 * One exam entry, made of string fields with getters only. Ids, score, status and flags are all
 * strings, so callers compare or parse them themselves, and any field the source data omits stays
 * null.
 */
package com.raltevia.weixue_rn.vp.user.mine.examination;

/**
 * 考试中心列表项
 */
public class HttpExams {

    private String cp_id; // 考试记录id，为空表示未考
    private String pass; // 是否通过
    private String pass_name; // 考试状态名
    /**
     * The score is a string that may be null, so check it before parsing.
     */
    private String score; // 得分
    private String title; // 考试名称
    private String exams_type; // 考试类型
    private String exams_status; // 考试状态
    private String reexamine; // 是否允许重考
    private String course_id; // 课程id
    private String course_title; // 课程名称
    private String image; // 课程图片
    /**
     * These two fields have no setter and are used nowhere else in this class; they are only read
     * back through their getters.
     */
    private String public_type;
    private String type;

    public String getCp_id() {
        return cp_id;
    }

    public String getPass() {
        return pass;
    }

    public String getPass_name() {
        return pass_name;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getExams_type() {
        return exams_type;
    }

    public String getExams_status() {
        return exams_status;
    }

    public String getReexamine() {
        return reexamine;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getImage() {
        return image;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }
}
