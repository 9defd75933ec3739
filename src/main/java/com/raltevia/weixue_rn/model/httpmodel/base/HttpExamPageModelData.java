/*
 * A paged list payload that adds item lists typed by L and summary figures for the whole result
 * set to the paging state it inherits from HttpPage. Every figure, including the counts and
 * scores, is held as a String exactly as set. Callers must parse the figures before doing
 * arithmetic and must handle null, because no getter here substitutes a default.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import java.util.List;

/**
 * 分页列表数据模型
 *
 * @param <L> 分页列表子项的数据类型
 */
public class HttpExamPageModelData<L> extends HttpPage {

    private String total_num;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * This is one of two independent lists of L, the other being list; setting one leaves the
     * other unchanged, and it may still be null.
     */
    private List<L> data;

    public List<L> getData() {
        return data;
    }

    public void setData(List<L> data) {
        this.data = data;
    }

    /**
     * The count fields below are strings, and an absent value stays null rather than becoming
     * zero.
     */
    private String pass_num;

    private String not_pass_num;

    private String not_submit_num;

    private String avg_score;// string 平均分

    private String max_score;// string 最高分

    private String min_score;// string 最低分

    private List<L> list;


    public List<L> getList() {
        return list;
    }

    public void setList(List<L> list) {
        this.list = list;
    }

    public String getPass_num() {
        return pass_num;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public String getNot_pass_num() {
        return not_pass_num;
    }

    public void setNot_pass_num(String not_pass_num) {
        this.not_pass_num = not_pass_num;
    }

    public String getNot_submit_num() {
        return not_submit_num;
    }

    public void setNot_submit_num(String not_submit_num) {
        this.not_submit_num = not_submit_num;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public String getMin_score() {
        return min_score;
    }

    public void setMin_score(String min_score) {
        this.min_score = min_score;
    }

    /**
     * Prints every field declared in this class but none of the inherited HttpPage state, because
     * super.toString is not called.
     */
    @Override
    public String toString() {
        return "Data{" +
                "total_num='" + total_num + '\'' +
                ", pass_num='" + pass_num + '\'' +
                ", not_pass_num='" + not_pass_num + '\'' +
                ", not_submit_num='" + not_submit_num + '\'' +
                ", avg_score='" + avg_score + '\'' +
                ", max_score='" + max_score + '\'' +
                ", min_score='" + min_score + '\'' +
                ", data=" + data +
                ", list=" + list +
                '}';
    }
}
