/*
 * Wraps a ranked, paged payload in the base response entity. getData never returns null: when data
 * is missing it returns a new empty instance on each call and does not store it.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.core.common.BaseEntity;

public class HttpRankModel<L> extends BaseEntity {
    private HttpRankModelData<L> data;

    public HttpRankModelData<L> getData() {
        return data == null ? new HttpRankModelData<>() : data;
    }

    public void setData(HttpRankModelData<L> data) {
        this.data = data;
    }
}
