/*
 * Lists a department's users as one CheckBox per row, labelled with the user's name. The check
 * state is read from each User object and written back to it, and after each change the
 * OnUserCheckListener, if one was given, receives that user.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 部门里的人：每行一个勾选框和姓名；勾选改变时改用户的 checked 并交给 OnUserCheckListener
 */
public class DeptUserAdapter extends BaseAdapter {

    public interface OnUserCheckListener {
        void callBack(User checkUser);
    }

    private final Context mContext;
    private final List<User> mUsers;
    private final OnUserCheckListener mListener;

    /** 直接用页面的列表 users */
    public DeptUserAdapter(Context context, List<User> users, OnUserCheckListener listener) {
        mContext = context;
        mUsers = users;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public User getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a CheckBox is dropped and a new one is made.
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        final User user = getItem(position);
        // Removing the old listener first keeps setChecked below from firing it for the user this
        // recycled row showed before, which would flip that other user's state.
        row.setOnCheckedChangeListener(null);
        row.setText(user.getName());
        row.setChecked(user.isChecked());
        row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The User in the caller's list is changed in place, so that list holds the
                // selection even without the callback.
                user.setChecked(isChecked);
                if (mListener != null) {
                    mListener.callBack(user);
                }
            }
        });
        return row;
    }
}
