/*
 * Read-only announcement detail: title, author, content and create_time as strings, plus read_num
 * and unread_num as ints. With no setters, every getter returns null or 0 until the fields are
 * filled from outside this class.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class AnnouncementDetail extends DbEntity implements Serializable {

    private String author;
    private String content;
    private String create_time;
    private int read_num;
    private String title;
    private int unread_num;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_num() {
        return read_num;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread_num() {
        return unread_num;
    }

}
