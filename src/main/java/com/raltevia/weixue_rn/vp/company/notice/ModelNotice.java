/*
 * Request body for publishing a notice, adding a title, a comment, a user scope and a list of
 * content descriptions to what BaseReqModel holds. It has setters only, so nothing in this class
 * reads the fields back.
 */
package com.raltevia.weixue_rn.vp.company.notice;

import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.util.List;

/**
 * 发布通知公告的请求体
 */
public class ModelNotice extends BaseReqModel {
    private String title;
    private String comment;
    private String user_scope;
    private List<HttpDescription> content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUser_scope(String user_scope) {
        this.user_scope = user_scope;
    }

    public void setContent(List<HttpDescription> content) {
        this.content = content;
    }
}
