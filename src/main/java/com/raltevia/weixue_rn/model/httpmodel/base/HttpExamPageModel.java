/*
 * Wraps one HttpExamPageModelData<T>. getData never yields null: when the field is unset it builds
 * a new empty instance on each call without storing it, so edits to that instance are lost.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import com.raltevia.core.common.BaseEntity;

public class HttpExamPageModel<T> extends BaseEntity {

    private HttpExamPageModelData<T> data;

    public HttpExamPageModelData<T> getData() {
        return null == data ? new HttpExamPageModelData<T>() : data;
    }

    public void setData(HttpExamPageModelData<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpExamPageModel{" +
                "data=" + data +
                '}';
    }
}
