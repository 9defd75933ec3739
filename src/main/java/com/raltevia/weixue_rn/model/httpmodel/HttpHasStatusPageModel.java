/*
 * Generic response wrapper, extending BaseEntity, around one HttpHasStatusPageModelData<T>.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.core.common.BaseEntity;

public class HttpHasStatusPageModel<T> extends BaseEntity {

    private HttpHasStatusPageModelData<T> data;

    public HttpHasStatusPageModelData<T> getData() {
        if (data == null) {
            // Returns a fresh empty object on each call without storing it, so changes made to
            // that object are lost.
            return new HttpHasStatusPageModelData<>();
        }
        return data;
    }


    public void setData(HttpHasStatusPageModelData<T> data) {
        this.data = data;
    }
}
