/*
 * Read-only practice-ranking row holding name, avatar, score and answered-question count as
 * received strings; nothing here parses or ranks them.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import java.io.Serializable;

/**
 * 练习排行的一行：学员、得分与已答题数（均为服务器原样的字符串）。
 */
public class HttpReportPracticeV2 implements Serializable {

    private String fullname;
    private String avatar;
    private String score;
    private String done_question_num;

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getDone_question_num() {
        return done_question_num;
    }
}
