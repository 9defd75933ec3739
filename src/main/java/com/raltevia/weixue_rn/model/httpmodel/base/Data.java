package com.raltevia.weixue_rn.model.httpmodel.base;

import java.util.List;

/**
 * 分页列表数据 {current_page, last_page, total, data}
 */
public class Data<T> extends HttpPage {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
