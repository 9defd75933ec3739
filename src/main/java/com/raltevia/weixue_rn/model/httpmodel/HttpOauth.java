package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a type and a nickname, both read-only strings that stay null unless filled.
 */
public class HttpOauth implements Serializable {
    private String type;
    private String nickname;

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }
}
