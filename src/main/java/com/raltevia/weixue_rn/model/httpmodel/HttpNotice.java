/*
 * Holds one notice as shown in a list: its id, title, author id and name, creation time, and read
 * counts. The class is Serializable and all its fields are strings, so Java serialization can
 * write an instance as it stands. Nothing is parsed, and an absent key reads as null.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpNotice implements Serializable {


    private String notice_id;
    private String title;
    private String created_user;
    private String created_user_name;
    private String created_at;
    /**
     * total_num and read_num arrive as strings and are not checked against each other. A reader
     * computing unread as total minus read must parse both, so "30" and "12" give 18, and must
     * guard against null first.
     */
    private String total_num;
    private String read_num;
    private String read;

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated_user() {
        return created_user;
    }

    public void setCreated_user(String created_user) {
        this.created_user = created_user;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }
}
