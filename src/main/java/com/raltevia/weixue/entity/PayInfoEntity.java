/*
 * Carries a notify URL and an integer out_id for a payment; only getters are defined, so nothing
 * in this class writes either field.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PayInfoEntity extends DbEntity implements Serializable {

    private String notify_url;
    private int out_id;

    public String getNotify_url() {
        return notify_url;
    }

    public int getOut_id() {
        return out_id;
    }

}
