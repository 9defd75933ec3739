/*
 * Generic wrapper holding one payload of type T next to the fields inherited from BaseEntity.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import com.raltevia.core.common.BaseEntity;

/**
 * 接口返回 {code, message, data}
 */
public class HttpModel<T> extends BaseEntity {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
