/*
 * Supplies a user's photo, name and second line to PhotoRowAdapter for the new-friends list.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.User;

import java.util.List;

/**
 * 新的学友：头像、姓名，第二行为“已关注”或简介
 */
public class NewFriendAdapter extends PhotoRowAdapter<User> {

    /** 直接用页面的列表 users */
    public NewFriendAdapter(Context context, List<User> users) {
        super(users);
    }

    @Override
    protected String getPhoto(User user) {
        return user.getPhoto();
    }

    @Override
    protected CharSequence getTitle(User user) {
        return user.getName();
    }

    @Override
    protected CharSequence getSubtitle(User user) {
        // A followed user shows "已关注" in place of the introduction.
        return user.is_focus() ? "已关注" : user.getIntroduce();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.noface_80;
    }
}
