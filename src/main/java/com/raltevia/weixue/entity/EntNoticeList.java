/*
 * One page of EntNotice records plus total_page, the number of pages. notice starts as an empty
 * list, so it is non-null unless setNotice passes null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class EntNoticeList extends DbEntity {
    private int total_page;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    private List<EntNotice> notice = new ArrayList<EntNotice>();

    public List<EntNotice> getNotice() {
        return notice;
    }

    public void setNotice(List<EntNotice> notice) {
        this.notice = notice;
    }


}
