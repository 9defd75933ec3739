/*
 * Holds one row of a message list: group id, name and photo, user id, name, user_name_pin and
 * photo, the friend flag, the last message and its time as strings, pm_id and an unread count. It
 * also keeps a checked selection flag, a messageType title for section rows and a prompt resource
 * id, all set from outside. It has no logic beyond getters and setters.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class Message extends DbEntity implements Serializable {

    private int group_id;
    private String group_name;
    private String group_photo;
    /**
     * is_friend is a string, not a boolean, so callers compare its text.
     */
    private String is_friend;
    private String last_msg;
    private String last_msg_time;
    private int pm_id;
    private int unread_num;
    private int user_id;
    private String user_name;
    /**
     * Unlike user_name, this field has a setter, so it can be filled in after the row is built.
     */
    private String user_name_pin;
    private String user_photo;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;
    private String messageType;
    private int type_prompt_res_id;

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_photo() {
        return group_photo;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public String getLast_msg_time() {
        return last_msg_time;
    }

    public int getPm_id() {
        return pm_id;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_name_pin() {
        return user_name_pin;
    }

    public void setUser_name_pin(String user_name_pin) {
        this.user_name_pin = user_name_pin;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /** 分组标题行的标题，普通消息为 null */
    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setType_prompt_res_id(int type_prompt_res_id) {
        this.type_prompt_res_id = type_prompt_res_id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
