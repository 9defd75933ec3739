package com.raltevia.weixue_rn.model.httpmodel.base;

import com.raltevia.core.common.BaseEntity;

import java.util.List;

/**
 * 接口返回 {code, message, data: [...]}
 */
public class HttpListModel<T> extends BaseEntity {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
