/*
 * Holds one comment: its int id, text and time string, a user's id, name and photo, and a second
 * user's id, name and photo in the src_user_* fields. Every field except src_user_photo has both a
 * getter and a setter. No method does more than read or write a single field.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class Comment extends DbEntity implements Serializable {

    /**
     * comment_id is an int, while both user ids are strings.
     */
    private int comment_id;
    private String name;
    private String photo;
    private String src_user_id;
    private String src_user_name;
    private String text;
    private String time;
    private String user_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSrc_user_id() {
        return src_user_id;
    }

    public String getSrc_user_name() {
        return src_user_name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    /**
     * time is kept as a string, so this class does no date parsing or ordering.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSrc_user_id(String src_user_id) {
        this.src_user_id = src_user_id;
    }

    public void setSrc_user_name(String src_user_name) {
        this.src_user_name = src_user_name;
    }

    private String src_user_photo;

    public void setSrc_user_photo(String src_user_photo) {
        this.src_user_photo = src_user_photo;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
