/*
 * One member entry with a full name, avatar and customer id, all Strings exposed through getters
 * only.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.io.Serializable;

public class HttpSituationMember implements Serializable {
    private String fullname;
    private String avatar;
    private String customer_id;

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
