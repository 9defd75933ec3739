/*
 * Page counters shared by paged responses through inheritance, as Data does.
 */
package com.raltevia.weixue_rn.model.httpmodel.base;

import java.io.Serializable;

/**
 * 分页信息
 */
public class HttpPage implements Serializable {
    /**
     * All three are ints that default to 0 when never set, so a response without paging reads as
     * page 0 of 0 with total 0.
     */
    private int current_page;
    private int last_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
