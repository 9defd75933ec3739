/*
 * Plain serializable bean of four string fields, each read and written only through its own getter
 * and setter, with no conversion or checks.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;

public class SuccessInfoModel implements Serializable {
    /**
     * Values are kept as raw strings, so callers parse them before any arithmetic; Serializable
     * lets the object ride in a Bundle or Intent extra.
     */
    private String order_ticket;
    private String usable_ticket;
    /**
     *  "order_xxb": 选课助手券，
     *  "usable_xxn":可用选课助手券
     */
    private String order_xxb;
    private String usable_xxn;


    public String getOrder_ticket() {
        return order_ticket;
    }

    public void setOrder_ticket(String order_ticket) {
        this.order_ticket = order_ticket;
    }

    public String getUsable_ticket() {
        return usable_ticket;
    }

    public void setUsable_ticket(String usable_ticket) {
        this.usable_ticket = usable_ticket;
    }

    public String getOrder_xxb() {
        return order_xxb;
    }

    public void setOrder_xxb(String order_xxb) {
        this.order_xxb = order_xxb;
    }

    public String getUsable_xxn() {
        return usable_xxn;
    }

    public void setUsable_xxn(String usable_xxn) {
        this.usable_xxn = usable_xxn;
    }
}
