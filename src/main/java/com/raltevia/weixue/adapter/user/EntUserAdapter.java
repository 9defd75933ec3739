/*
 * Colleague list that takes its rows and checks from DeptUserAdapter; refresh only redraws after
 * checks changed elsewhere.
 */
package com.raltevia.weixue.adapter.user;

import android.content.Context;

import com.raltevia.weixue.adapter.DeptUserAdapter;
import com.raltevia.weixue.entity.User;

import java.util.List;

/**
 * 企业同事列表：行的样子和勾选与部门里的人相同
 */
public class EntUserAdapter extends DeptUserAdapter {

    public EntUserAdapter(Context context, List<User> users, OnUserCheckListener listener) {
        super(context, users, listener);
    }

    /** 勾选在别处改过后重画 */
    public void refresh() {
        notifyDataSetChanged();
    }
}
