/*
 * Lists the events a user joined as rows built in code: one text block with the name, start time,
 * optional end time and optional address, plus a trailing quit label. The quit label shows only
 * for an active list and for rows whose join status is "1". Its tag carries the row position, so
 * the single shared click listener can tell which event was tapped. Posts are read live from the
 * PostList on each call.
 */
package com.raltevia.weixue.adapter.club;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 我参加过的活动：每行活动名称、时间和地点。是活动列表（isActive）时，已参加的活动行尾有“退出”，
 * 点它交给页面的监听（视图的 tag 为行号）
 */
public class ClubPostAdapter extends BaseAdapter {

    private final PostList mPostList;
    private final Context mContext;
    private final View.OnClickListener mListener;
    private final boolean mIsActive;

    public ClubPostAdapter(PostList postList, Context context, View.OnClickListener listener, BitmapUtil bitmapUtil, boolean isActive) {
        mPostList = postList;
        mContext = context;
        mListener = listener;
        mIsActive = isActive;
    }

    @Override
    public int getCount() {
        // A null post list counts as zero rows.
        return mPostList.getPost() == null ? 0 : mPostList.getPost().size();
    }

    @Override
    public Post getItem(int position) {
        return mPostList.getPost().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built once as [text, quit], and the bind code below reads children 0 and 1 by
        // that order.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView quit = new TextView(mContext);
            quit.setText("退出");
            quit.setPadding(pad, 0, 0, 0);
            row.addView(quit);
        }
        // Example: name Reading, start 9:00, end null, address Hall gives "Reading\n9:00\nHall". A
        // null start time prints as null.
        Post post = getItem(position);
        ((TextView) row.getChildAt(0)).setText(post.getName() + "\n" + post.getStart_time()
                + (post.getEnd_time() == null ? "" : " ~ " + post.getEnd_time())
                + (post.getAddress() == null ? "" : "\n" + post.getAddress()));
        View quit = row.getChildAt(1);
        // Visibility is set on every bind, so a reused row does not keep the quit label of another
        // post.
        quit.setVisibility(mIsActive && "1".equals(post.getJoin_status()) ? View.VISIBLE : View.GONE);
        // The tag is the position within this adapter, read back by the listener.
        quit.setTag(position);
        quit.setOnClickListener(mListener);
        return row;
    }
}
