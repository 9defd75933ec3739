/*
 * Shows posts from a list owned by the page, read live, so the page's changes appear after
 * notifyDataSetChanged. Posts of type "A" are drawn by a SchMRingDynaActiveItemLayout built anew
 * on each call. Every other post reuses the platform two-line layout, filled from header (author
 * and time) and body (activity, text or attachment).
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.definedview.schm.SchMRingDynaActiveItemLayout;
import com.raltevia.weixue.entity.Post;

import java.util.List;

/**
 * 学友圈的动态、资料或活动：每行发帖人与时间，下面是内容（活动为名称和起止时间，附件为文件名）
 */
public class PostListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Post> mPosts;
    /**
     * Stored by setListTag; the methods here do not read it.
     */
    private String mListTag;

    /** 直接用页面的列表 posts */
    public PostListAdapter(Context context, List<Post> posts) {
        mContext = context;
        mPosts = posts;
    }

    /** 列表暂存在 ApplicationInfo 里所用的键 */
    public void setListTag(String listTag) {
        mListTag = listTag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return mPosts == null ? 0 : mPosts.size();
    }

    @Override
    public Post getItem(int position) {
        return mPosts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Post post = getItem(position);
        if ("A".equals(post.getPost_type())) {
            // With a single view type, building a fresh layout keeps a recycled two-line row from
            // being used for an "A" post.
            SchMRingDynaActiveItemLayout item = new SchMRingDynaActiveItemLayout(mContext);
            item.setDynaBaseData(post);
            return item;
        }
        // A recycled "A" layout has no text1 or text2, so it is replaced by a newly inflated
        // two-line row.
        if (convertView == null || convertView instanceof SchMRingDynaActiveItemLayout) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(header(post));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(body(post));
        return convertView;
    }

    static String header(Post post) {
        String time = post.getTime();
        // Missing parts drop out: name n with time t gives "n  t" with two spaces, a null time
        // gives just "n", and a null name gives "  t".
        return (post.getUser_name() == null ? "" : post.getUser_name()) + (time == null ? "" : "  " + time);
    }

    static String body(Post post) {
        // An activity wins over text: with both a name and a start time it shows the name, then on
        // the next line the start, plus " ~ end" when an end time exists.
        if (post.getName() != null && post.getStart_time() != null) {
            return post.getName() + "\n" + post.getStart_time() + (post.getEnd_time() == null ? "" : " ~ " + post.getEnd_time());
        }
        if (post.getContent() != null && post.getContent().length() > 0) {
            return post.getContent();
        }
        // Only when there is no text: a marker if a first file exists, else an empty line.
        return post.getFirstFile() == null ? "" : "[附件]";
    }
}
