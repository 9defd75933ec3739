/*
 * Two counts kept as strings and exposed only through getters, so callers must parse and
 * null-check them.
 */
package com.raltevia.weixue_rn.vp.user.mine;

/**
 * 数量统计：学习经理角标的课程数，我的页面的文档数
 */
public class MeMainNumModel {

    /**
     * course_num : 待学习课程数
     * document_num : 课程文档数
     */
    private String course_num;
    private String document_num;

    public String getCourse_num() {
        return course_num;
    }

    public String getDocument_num() {
        return document_num;
    }
}
