/*
 * Lists company events, each row showing a text block and a join/leave label at its right end.
 * Joining is not handled here: the label's click goes to the page's listener. That listener finds
 * the event by reading the label's tag, which `getView` sets to the row position on every bind.
 * The event list is shared with the page.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 企业活动列表：每行活动名称、时间和地点，行尾“参加”或“退出”（按 join_status，0 为未参加），
 * 点它交给页面的监听（视图的 tag 为行号）
 */
public class PostListAdapter extends BaseAdapter {

    private final List<Post> mPosts;
    private final Context mContext;
    /**
     * One listener shared by every row's label; it tells rows apart only through the position tag.
     */
    private final View.OnClickListener mJoinListener;

    /** 直接用页面的列表 posts */
    public PostListAdapter(List<Post> posts, Context context, View.OnClickListener joinListener) {
        mPosts = posts;
        mContext = context;
        mJoinListener = joinListener;
    }

    public Post getPost(int position) {
        return mPosts.get(position);
    }

    @Override
    public int getCount() {
        return mPosts.size();
    }

    @Override
    public Post getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to be a `LinearLayout` built below, with the text at child 0
        // and the label at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            // Width 0 with weight 1 lets the text take all space the label leaves, keeping the
            // label at the right edge.
            row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView join = new TextView(mContext);
            join.setPadding(pad, 0, 0, 0);
            row.addView(join);
        }
        Post post = getPost(position);
        ((TextView) row.getChildAt(0)).setText(post.getName() + "\n" + post.getStart_time()
                + (post.getEnd_time() == null ? "" : " ~ " + post.getEnd_time())
                + (post.getAddress() == null ? "" : "\n" + post.getAddress()));
        TextView join = (TextView) row.getChildAt(1);
        // Only the exact string "0" shows 参加; any other status, including null, shows 退出.
        join.setText("0".equals(post.getJoin_status()) ? "参加" : "退出");
        // The tag is reset on every bind because a recycled label would otherwise report the
        // position of the row it was built for.
        join.setTag(position);
        join.setOnClickListener(mJoinListener);
        return row;
    }
}
