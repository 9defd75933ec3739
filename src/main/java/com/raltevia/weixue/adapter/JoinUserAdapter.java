/*
 * Supplies PhotoRowAdapter with each chosen participant's photo, with the name as the title and
 * the phone number as the subtitle.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;

import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.enterprise.User;

import java.util.List;

/**
 * 下单时选中的参加人：头像和姓名，第二行为手机号
 */
public class JoinUserAdapter extends PhotoRowAdapter<User> {

    /** 直接用页面的列表 users */
    public JoinUserAdapter(Context context, List<User> users) {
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
        return user.getPhone();
    }
}
