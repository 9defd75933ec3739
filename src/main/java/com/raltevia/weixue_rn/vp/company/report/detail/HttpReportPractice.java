/*
 * Practice summary for a course. It holds identifiers, title, type label, the number of people who
 * finished, and overall practice, question and score totals, plus a per-person list of
 * HttpReportpPacticeResponse rows. HttpReportSeries uses it both as the single practice_org
 * summary and as the element type of its practice list. Every value is a string, and the class
 * only stores and returns what it is given.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import java.io.Serializable;
import java.util.List;

public class HttpReportPractice implements Serializable {

    private String course_id  ; // id
    private String title ; //标题
    private String course_num;


    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }
    private String type_str   ;
    private String finish_num   ; //完成人数

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public List<HttpReportpPacticeResponse> getResponse() {
        return response;
    }

    public void setResponse(List<HttpReportpPacticeResponse> response) {
        this.response = response;
    }

    /**
     * Per-person results, each carrying its own finish count, total score and score status.
     */
    private List<HttpReportpPacticeResponse> response; //详情
    private String practice_num; // 练习次数
    private String question_num; // 提问次数
    /**
     * Unlike the per-person rows, this total has no status flag next to it, so nothing here tells
     * whether it has been scored.
     */
    private String total_score; // 总分

    public String getPractice_num() {
        return practice_num;
    }

    public void setPractice_num(String practice_num) {
        this.practice_num = practice_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }
}
