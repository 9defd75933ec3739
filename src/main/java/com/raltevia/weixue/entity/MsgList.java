/*
 * Pairs a list of Msg with total_page. The list has no initializer, so it can be null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MsgList extends DbEntity implements Serializable {

    private List<Msg> msg;
    private int total_page;

    public List<Msg> getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

}
