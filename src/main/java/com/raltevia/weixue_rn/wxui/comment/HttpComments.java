/*
 * Serializable record of one comment: author id and nickname, comment id, the nickname replied to
 * and the text, exposed by getters only.
 */
package com.raltevia.weixue_rn.wxui.comment;

import java.io.Serializable;

public class HttpComments implements Serializable {
    private String customer_id;
    private String comment_id;
    private String nickname;
    private String reply_nickname;
    private String content;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * CommentListView shows the row as a reply only when this is non-null and non-empty.
     */
    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getContent() {
        return content;
    }
}
