/*
 * Holds one notice's detail: text fields, rich content blocks, attachments and comments. Every
 * field is private and read only through a getter, and no constructor or setter here assigns any
 * of them. Any field the source data leaves out stays null.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpAttachment;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCommentList;

import java.util.List;

/**
 * 通知公告详情，评论随详情返回
 */
public class NoticeInfoDetail {

    private String title; // 标题
    private String created_user_name; // 发布人
    private String created_at; // 发布时间
    private String organization_name; // 机构名称
    /**
     * Both counts are strings, so callers must parse them and handle null or non-numeric values
     * themselves.
     */
    private String total_num; // 总人数
    private String read_num; // 已读人数
    /**
     * These two permission flags are strings, and this class does not check or interpret their
     * values.
     */
    private String delete; // 是否可删除
    private String comment; // 是否可评论
    private List<HttpDescription> content; // 通知内容：p文本段落 img图片
    private List<HttpAttachment> attachment; // 附件
    private List<HttpCommentList> comment_list; // 评论

    public String getTitle() {
        return title;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getDelete() {
        return delete;
    }

    public String getComment() {
        return comment;
    }

    public List<HttpDescription> getContent() {
        return content;
    }

    public List<HttpAttachment> getAttachment() {
        return attachment;
    }

    /**
     * Null unless the source data filled it, because the field has no default, so callers should
     * check before iterating.
     */
    public List<HttpCommentList> getComment_list() {
        return comment_list;
    }
}
