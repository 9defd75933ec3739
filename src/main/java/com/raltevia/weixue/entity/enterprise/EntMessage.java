/*
 * Write-only message summary: content, id, name, photo, time and unread count can be set, but no
 * method in this class reads them back.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class EntMessage extends DbEntity implements Serializable {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    private String photo;

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Primitive count, 0 until it is set.
     */
    private int unreadCount;

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
