/*
 * Serializable record of one like, holding the liker's nickname and customer_id, with getters
 * only.
 */
package com.raltevia.weixue_rn.wxui.comment;

import java.io.Serializable;

public class HttpAllLike implements Serializable {
    private String nickname;
    private String customer_id;

    public String getNickname() {
        return nickname;
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
