/*
 * A serializable holder of five string fields whose getters never return null: a missing value
 * reads as "0", while the setters store whatever they are given.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpImproveItem implements Serializable {
    private String response_num;
    private String partake_num;
    private String improve_num;
    private String score_num;
    private String avg_score;

    public String getResponse_num() {
        // Only null is replaced; an empty string is returned as is. For example, after
        // setResponse_num(null) this returns "0", and after setResponse_num("") it returns "".
        return response_num == null ? "0" : response_num;
    }

    public void setResponse_num(String response_num) {
        this.response_num = response_num;
    }

    public String getPartake_num() {
        return partake_num == null ? "0" : partake_num;
    }

    public void setPartake_num(String partake_num) {
        this.partake_num = partake_num;
    }

    public String getImprove_num() {
        return improve_num == null ? "0" : improve_num;
    }

    public void setImprove_num(String improve_num) {
        this.improve_num = improve_num;
    }

    public String getScore_num() {
        return score_num == null ? "0" : score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getAvg_score() {
        // The same default applies here, so an absent average and a real zero both read "0".
        return avg_score == null ? "0" : avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }
}
