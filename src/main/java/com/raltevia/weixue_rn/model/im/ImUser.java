/*
 * Chat user data with nickname, avatar and user id held as mutable Strings. user_id can be set,
 * but this class exposes no getter for it.
 */
package com.raltevia.weixue_rn.model.im;

import java.io.Serializable;

public class ImUser implements Serializable {
    private String nickname;
    private String avatar;
    private String user_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
