/*
 * Adds a list of ranked entries and one separate rank entry of the same type L to the fields
 * inherited from HttpPage; either may be null.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;

import java.util.List;

public class HttpRankModelData<L> extends HttpPage {
    private List<L> data;
    private L rank;

    public List<L> getData() {
        return data;
    }

    public void setData(List<L> data) {
        this.data = data;
    }

    public L getRank() {
        return rank;
    }

    public void setRank(L rank) {
        this.rank = rank;
    }
}
