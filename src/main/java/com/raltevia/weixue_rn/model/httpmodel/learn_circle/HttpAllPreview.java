/*
 * Plain data holder that groups two lists of HttpSituationMember, one for finished and one for
 * unfinished entries, with flag strings and score strings about a practice and an exam. Every
 * accessor reads or writes its own field directly, with no checks, defaults or conversion. Each
 * value stays null until its setter runs, and the lists are stored and returned as the same
 * references the caller passed. Nothing here depends on the order of calls.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.util.List;

public class HttpAllPreview
{
    /**
     * list_finish and list_unfinish are independent references: nothing here keeps them disjoint
     * or non-null, so callers must handle a null list.
     */
    private List<HttpSituationMember> list_finish;
    private List<HttpSituationMember> list_unfinish;
    /**
     * The is_ fields hold flags as strings, not booleans, and are never parsed here; any
     * comparison against expected values happens in the caller.
     */
    private String is_practise_finish;
    private String is_student;
    private String is_practise_expire;
    private String is_card;
    private String is_can_test;
    private String is_test;
    private String cp_id;
    private String exam_id;
    private String exam_title;
    /**
     * Scores are strings too, so arithmetic or sorting on them needs parsing first, and a null or
     * non-numeric value passes through untouched.
     */
    private String total_score;
    private String avg_score;
    private String my_score;
    private String is_me_practise;

    public List<HttpSituationMember> getList_finish() {
        return list_finish;
    }

    public void setList_finish(List<HttpSituationMember> list_finish) {
        this.list_finish = list_finish;
    }

    public List<HttpSituationMember> getList_unfinish() {
        return list_unfinish;
    }

    public void setList_unfinish(List<HttpSituationMember> list_unfinish) {
        this.list_unfinish = list_unfinish;
    }

    public String getIs_practise_finish() {
        return is_practise_finish;
    }

    public void setIs_practise_finish(String is_practise_finish) {
        this.is_practise_finish = is_practise_finish;
    }

    public String getIs_student() {
        return is_student;
    }

    public void setIs_student(String is_student) {
        this.is_student = is_student;
    }

    public String getIs_practise_expire() {
        return is_practise_expire;
    }

    public void setIs_practise_expire(String is_practise_expire) {
        this.is_practise_expire = is_practise_expire;
    }

    public String getIs_me_practise() {
        return is_me_practise;
    }

    public void setIs_me_practise(String is_me_practise) {
        this.is_me_practise = is_me_practise;
    }

    public String getIs_can_test() {
        return is_can_test;
    }

    public void setIs_can_test(String is_can_test) {
        this.is_can_test = is_can_test;
    }

    public String getIs_card() {
        return is_card;
    }

    public void setIs_card(String is_card) {
        this.is_card = is_card;
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getMy_score() {
        return my_score;
    }

    public void setMy_score(String my_score) {
        this.my_score = my_score;
    }

    @Override
    public String toString() {
        // Builds a debug string from the two lists and most flag and score fields, with the lists
        // printed through HttpSituationMember's own toString. is_practise_finish and is_student do
        // not appear in the text.
        return "HttpAllPreview{" +
                "list_finish=" + list_finish +
                ", list_unfinish=" + list_unfinish +
                ", is_card='" + is_card + '\'' +
                ", is_test='" + is_test + '\'' +
                ", is_can_test='" + is_can_test + '\'' +
                ", cp_id='" + cp_id + '\'' +
                ", exam_id='" + exam_id + '\'' +
                ", exam_title='" + exam_title + '\'' +
                ", total_score='" + total_score + '\'' +
                ", avg_score='" + avg_score + '\'' +
                ", my_score='" + my_score + '\'' +
                ", is_me_practise='" + is_me_practise + '\'' +
                ", is_practise_expire='" + is_practise_expire + '\'' +
                '}';
    }
}
