/*
 * Paged list wrapper: inherits the page counters from HttpPage and holds the items under either
 * data or list.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import java.util.List;

/**
 * 分页列表数据 {current_page, last_page, total, data}
 */
public class Data<T> extends HttpPage {
    private List<T> data;
    /**
     * Has no setter, unlike data, so it is filled only by deserialization.
     */
    private List<T> list;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * 有的接口把列表放在 list 里
     */
    public List<T> getList() {
        return list;
    }
}
