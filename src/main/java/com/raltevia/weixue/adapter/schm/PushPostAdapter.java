/*
 * Push messages from a service account reuse PostListAdapter unchanged, so their rows look like
 * circle posts.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.entity.Post;

import java.util.List;

/**
 * 服务号推送的消息：行的样子与学友圈动态相同
 */
public class PushPostAdapter extends PostListAdapter {

    public PushPostAdapter(Context context, List<Post> posts) {
        super(context, posts);
    }
}
