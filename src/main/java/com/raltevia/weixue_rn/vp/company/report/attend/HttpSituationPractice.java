/*
 * Holds one student's row of practice or assessment results as strings and turns some of them into
 * Chinese display text. getPracticeString reports finished questions and score. getImproveString
 * reports how many items exist and how many are assessed, and getStatusStr reports whether the
 * work has been submitted. Because the class is Serializable, instances can be put into a Bundle
 * or Intent.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;

import java.io.Serializable;

public class HttpSituationPractice implements Serializable {

    /**
     * Every field is a String, counts, scores and flags included, so the numeric check goes
     * through Pub.getInt and the submitted check through BoolEnum.isTrue.
     */
    private String improve_id;
    private String rate;
    private String status;
    private String ic_id;

    private String fullname;
    private String enroll_num;
    private String avatar;
    private String student_id;
    private String total_score;
    private String score_status;

    private String student_name;
    private String finish_num;
    /**
     * Total number of items; getImproveString uses it to choose between a progress text and the
     * not-set text.
     */
    private String num;

    public String getImprove_id() {
        return improve_id;
    }

    public void setImprove_id(String improve_id) {
        this.improve_id = improve_id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIc_id() {
        return ic_id;
    }

    public void setIc_id(String ic_id) {
        this.ic_id = ic_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEnroll_num() {
        return enroll_num;
    }

    public void setEnroll_num(String enroll_num) {
        this.enroll_num = enroll_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public void setNum(String num) {
        this.num = num;
    }
    public String getNum() {
        return num;
    }

/**
 * Only eight of the thirteen fields appear here; improve_id, rate, status, ic_id and fullname are
 * left out.
 */
@Override
    public String toString() {
        return "HttpSituationPractice{" +
                "student_name='" + student_name + '\'' +
                ", finish_num='" + finish_num + '\'' +
                ", num='" + num + '\'' +
                ", total_score='" + total_score + '\'' +
                ", score_status='" + score_status + '\'' +
                ", avatar='" + avatar + '\'' +
                ", student_id='" + student_id + '\'' +
                ", enroll_num='" + enroll_num + '\'' +
                '}';
    }

    /**
     * Builds text meaning "completed N questions, scored M points". Example: finish_num "5" and
     * total_score "80" give 完成5道题，得分80分, and string concatenation writes a null field as the word
     * null.
     */
    public String getPracticeString(){
        return "完成"+getFinish_num()+"道题，得分"+getTotal_score()+"分";
    }

    public String getImproveString(){
        // Example: if Pub.getInt reads num "10" as 10 and finish_num is "4", the text is
        // 总共10个，已评估4个 (10 in total, 4 assessed); any result of zero or less gives 暂未设置 (not set
        // yet).
        if (Pub.getInt(getNum()) > 0){
            return "总共"+getNum()+"个，已评估"+getFinish_num()+"个";
        }else {
            return "暂未设置";
        }
    }

    public String getStatusStr(){
        // Only a status that BoolEnum.isTrue accepts counts as submitted; every other value, null
        // included, is shown as 暂未提交 (not yet submitted).
        if (BoolEnum.isTrue(status)){
            return "已提交";
        }
        return "暂未提交";
    }
}
