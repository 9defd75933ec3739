package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a customer's nickname, avatar and organization name as read-only strings that stay null
 * unless filled.
 */
public class HttpCustomer implements Serializable {
    private String nickname;
    private String avatar;
    private String organization_name;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOrganization_name() {
        return organization_name;
    }
}
