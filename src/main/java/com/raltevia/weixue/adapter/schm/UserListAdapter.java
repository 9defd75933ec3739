/*
 * Feeds PhotoRowAdapter each User's photo, name and introduction plus a default face image, and
 * the base class draws the rows from the page's list.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.User;

import java.util.List;

/**
 * 用户列表（粉丝、搜到的学友）：头像、姓名，第二行为简介
 */
public class UserListAdapter extends PhotoRowAdapter<User> {

    /** 直接用页面的列表 users */
    public UserListAdapter(Context context, List<User> users) {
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
        return user.getIntroduce();
    }

    @Override
    protected int getDefaultPhoto() {
        // Default face image handed to the base class alongside each photo.
        return R.drawable.noface_80;
    }
}
