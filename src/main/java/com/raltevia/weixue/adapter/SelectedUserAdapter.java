/*
 * Shows the chosen users as a row of avatars. A tap on an avatar does not remove anything here: it
 * passes that avatar's position to the removal listener, and the page updates the shared user list
 * and the adapter.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 已选的人：一排头像（大小由 setItemSize 给出），点一个头像把它的位置交给移除监听
 */
public class SelectedUserAdapter extends BaseAdapter {

    /**
     * Called with the list position of the tapped avatar.
     */
    public interface SelectedUserRemoveListener {
        void onChened(int position);
    }

    /**
     * Only a subtype of the callback, so either setter fills the same field.
     */
    public interface OnRemoveListener extends SelectedUserRemoveListener {
    }

    private final Context mContext;
    private final List<User> mUsers;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * While null, taps on avatars do nothing.
     */
    private SelectedUserRemoveListener mRemoveListener;

    /** 直接用页面的列表 users */
    public SelectedUserAdapter(Context context, List<User> users) {
        mContext = context;
        mUsers = users;
    }

    /**
     * Sizes go straight into `AbsListView.LayoutParams`, and the call redraws so existing avatars
     * resize.
     */
    public void setItemSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        notifyDataSetChanged();
    }

    public void setRemoveListener(SelectedUserRemoveListener listener) {
        mRemoveListener = listener;
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        setRemoveListener(listener);
    }

    public User getUser(int position) {
        return mUsers.get(position);
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public User getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView head = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Layout params are reapplied on every bind, so a recycled avatar takes the current size.
        head.setLayoutParams(new AbsListView.LayoutParams(mWidth, mHeight));
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.displayImage(getUser(position).getPhoto(), head, R.drawable.noface_80);
        // A new listener is attached on each bind, capturing this call's position, so a recycled
        // view never reports the position it had before.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRemoveListener != null) {
                    mRemoveListener.onChened(position);
                }
            }
        });
        return head;
    }
}
