/*
 * Lists blocked users from a page-owned list, each row built by Rows.photoRow with an extra "移出"
 * label added. The label carries the row's User as its tag and the page's listener as its click
 * handler. That listener reads v.getTag() to know whom to remove; the removal itself is left to
 * it.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 学友圈黑名单：头像、姓名，行尾“移出”交给页面的监听（视图的 tag 为该用户）
 */
public class SchoolMateBlackAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<User> mUsers;
    private final View.OnClickListener mRemoveListener;

    /** 直接用页面的列表 users */
    public SchoolMateBlackAdapter(Context context, List<User> users, View.OnClickListener removeListener) {
        mContext = context;
        mUsers = users;
        mRemoveListener = removeListener;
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
        BookReaderAdapter.ProfileItemViewHolder holder;
        TextView remove;
        if (convertView == null) {
            // The label is added after the photo row's own children; the recycled branch fetches
            // it by index 2.
            LinearLayout row = Rows.photoRow(mContext);
            remove = new TextView(mContext);
            remove.setText("移出");
            row.addView(remove);
            holder = new BookReaderAdapter.ProfileItemViewHolder(row);
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (BookReaderAdapter.ProfileItemViewHolder) convertView.getTag();
            // Index 2 is the place the label took when the row was built, after photoRow's own
            // children.
            remove = (TextView) ((LinearLayout) convertView).getChildAt(2);
        }
        User user = getItem(position);
        ImageLoader2.displayImage(user.getPhoto(), holder.photoView, R.drawable.noface_80);
        holder.titleView.setText(user.getName());
        // Hidden on every bind, because these rows show no second line.
        holder.subtitleView.setVisibility(View.GONE);
        // The tag and listener are reset on each bind, so a recycled label points at the current
        // user.
        remove.setTag(user);
        remove.setOnClickListener(mRemoveListener);
        return convertView;
    }
}
