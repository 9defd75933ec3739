/*
 * Wraps one Data<T>; when the field is unset, getData returns a fresh Data<T> that is not stored,
 * instead of null.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import com.raltevia.core.common.BaseEntity;

public class HttpPageModel<T> extends BaseEntity {
    private Data<T> data;

    public Data<T> getData() {
        return null == data ? new Data<T>() : data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }
}
