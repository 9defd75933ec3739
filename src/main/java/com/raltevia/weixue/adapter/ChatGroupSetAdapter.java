/*
 * Adapter for the member grid of a group chat settings screen, with one cell per User showing
 * photo and name. When the viewer is the creator, one extra cell follows the members. Position
 * decides everything: an index below mUsers.size() is a member, and the index equal to it is the
 * add cell.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 群聊设置的成员格子：各成员头像和姓名；群的创建者另有末尾一格“添加”（类型 1），点它去选人
 */
public class ChatGroupSetAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<User> mUsers;
    private final boolean mCreator;

    public ChatGroupSetAdapter(Context context, List<User> users, boolean creator) {
        mContext = context;
        mUsers = users;
        mCreator = creator;
    }

    @Override
    public int getCount() {
        // Example: three members and a creator give four cells, the last being the add cell;
        // without creator rights there are three.
        return mUsers.size() + (mCreator ? 1 : 0);
    }

    @Override
    public User getItem(int position) {
        // The add position has no user, so it yields null.
        return position < mUsers.size() ? mUsers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep member cells and the add cell in separate recycling pools, so a
        // passed-in convertView matches the requested type.
        return 2;
    }

    /** 0 为成员，1 为“添加” */
    @Override
    public int getItemViewType(int position) {
        return position < mUsers.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            TextView add = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            add.setGravity(Gravity.CENTER);
            add.setText("+\n添加");
            return add;
        }
        BookExcerptAdapter.UserItemHolder holder;
        if (convertView == null) {
            holder = new BookExcerptAdapter.UserItemHolder(Rows.photoCell(mContext, 48));
            convertView = holder.getView();
            // The holder is kept in the view's tag so a recycled member cell does not build its
            // views again.
            convertView.setTag(holder);
        } else {
            holder = (BookExcerptAdapter.UserItemHolder) convertView.getTag();
        }
        User user = getItem(position);
        holder.text.setText(user.getName());
        ImageLoader2.displayImage(user.getPhoto(), holder.photo, R.drawable.noface_80);
        return convertView;
    }
}
