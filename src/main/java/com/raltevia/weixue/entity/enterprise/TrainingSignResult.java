/*
 * Read-only result of signing in to a training: the session's title, time, address and speaker,
 * plus the signer's nickname, photo and a boolean sign flag.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class TrainingSignResult extends DbEntity implements Serializable {

    private String address;
    private String end_time;
    private String nick_name;
    private String photo;
    private boolean sign_status;
    private String speaker;
    private String start_time;
    private String title;

    public String getAddress() {
        return address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * A real boolean here, unlike the "1" string compare in TrainingDetail.User; it is false when
     * not set.
     */
    public boolean getSign_status() {
        return sign_status;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

}
