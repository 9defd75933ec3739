/*
 * Wraps a single HttpComments value under comment_info, with a getter, a setter and a toString
 * that prints it through HttpComments' own toString; the value is null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.wxui.comment.HttpComments;

/**
 * 公用评论
 */
public class HttpCommentRepsonse
{

        private  HttpComments comment_info;

        public HttpComments getComment_info() {
                return comment_info;
        }

        public void setComment_info(HttpComments comment_info) {
                this.comment_info = comment_info;
        }

        @Override
        public String toString() {
                return "HttpCommentRepsonse{" +
                        "comment_info=" + comment_info +
                        '}';
        }
}
