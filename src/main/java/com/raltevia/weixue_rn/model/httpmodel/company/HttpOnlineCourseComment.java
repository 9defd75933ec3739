/*
 * A comment entry built on ImData. It reads and writes the inherited msg_content field directly,
 * and it reports a question when its comment type matches IM_COMMENT_TYPE_QUESTION.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import com.raltevia.weixue_rn.model.im.ImData;

/**
 * 在线课程评论
 */
public class HttpOnlineCourseComment extends ImData {


    @Override
    public String getMsg_content() {
        return msg_content;
    }

    @Override
    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }


    @Override
    public boolean isQuestion() {
        return getComment_type() == IM_COMMENT_TYPE_QUESTION;
    }
}
