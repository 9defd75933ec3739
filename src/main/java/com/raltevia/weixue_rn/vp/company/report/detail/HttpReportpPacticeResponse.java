/*
 * One person's practice result, adding to HttpContacts a finished-question count, a total score
 * and that score's status flag, all kept as strings. Nothing here reads score_status, whereas
 * HttpReportAssessment tests its own status with BoolEnum.isTrue before showing a score.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public class HttpReportpPacticeResponse extends HttpContacts {
    private String finish_num ; //完成练习题数
    private String total_score; // 总分
    private String score_status;//总分状态

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }
}
