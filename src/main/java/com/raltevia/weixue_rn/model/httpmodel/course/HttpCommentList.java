/*
 * One comment: author fullname and avatar, creation time and text, all strings read as received
 * and null when absent.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class HttpCommentList implements Serializable {
    private String fullname;
    private String avatar;
    private String created_at;
    private String content;

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }
}
