/*
 * Pairs a ranking list of HttpLearningRank rows with the viewer's own position, self_ranking.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpLcRank {

    /**
     * list : []
     * self_ranking : 0
     */

    private int self_ranking;
    private List<HttpLearningRank> list;

    /**
     * Returns a primitive int, which is 0 when never set, so a missing rank and a sent 0 look the
     * same.
     */
    public int getSelf_ranking() {
        return self_ranking;
    }

    public void setSelf_ranking(int self_ranking) {
        this.self_ranking = self_ranking;
    }

    public List<HttpLearningRank> getList() {
        return list;
    }

    public void setList(List<HttpLearningRank> list) {
        this.list = list;
    }

}
