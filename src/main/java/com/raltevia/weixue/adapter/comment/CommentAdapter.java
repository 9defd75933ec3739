/*
 * Shows a circle post's comments by passing post.getComment() to CommentListAdapter and turning on
 * its detail mode.
 */
package com.raltevia.weixue.adapter.comment;

import android.content.Context;

import com.raltevia.weixue.adapter.CommentListAdapter;
import com.raltevia.weixue.entity.Post;

/**
 * 学友圈分享详情的评论：行的样子与分享评论相同（带时间）
 */
public class CommentAdapter extends CommentListAdapter {

    public CommentAdapter(Context context, Post post) {
        super(context, post.getComment());
        setDetailMode(true);
    }
}
