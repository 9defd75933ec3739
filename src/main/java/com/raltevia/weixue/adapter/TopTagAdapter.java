/*
 * Shows the company knowledge map: one row per top-level tag with a title line and a flow of its
 * tags below. On every bind the row's tags are converted to `Tag` objects and laid out by
 * `TagFlowUtils`. Only in type 1 does tapping a tag open `ShareActivity` for it, with the company
 * id added when one is set.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.activities.share.ShareActivity;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业知识地图：每行一个一级标签（名字和文章数），下面排列它的标签。类型 1（只读）时点标签打开
 * 该标签的分享列表（带 ent_id）
 */
public class TopTagAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EntTagsEntity.TopTag> mTopTags;
    /**
     * 0 means no company, and then no `ent_id` extra is sent.
     */
    private int mEntId;
    /**
     * Only 1 makes tags clickable; any other value leaves them inert.
     */
    private int mType;
    private boolean mShowTitle = true;

    /** 直接用页面的列表 topTags */
    public TopTagAdapter(Context context, List<EntTagsEntity.TopTag> topTags) {
        mContext = context;
        mTopTags = topTags;
    }

    public void setEntId(int entId) {
        mEntId = entId;
    }

    /** 是否显示各一级标签的标题行 */
    public void setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTopTags.size();
    }

    @Override
    public EntTagsEntity.TopTag getItem(int position) {
        return mTopTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to be a vertical `LinearLayout` with the title at child 0 and
        // the tag container at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(mContext));
            row.addView(new LinearLayout(mContext));
        }
        EntTagsEntity.TopTag topTag = getItem(position);
        String num = topTag.getTop_article_num();
        // Hiding the title only hides the view, so the tag flow still shows.
        row.getChildAt(0).setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(0)).setText(topTag.getTop_tag_name() + (StringUtils.isEmpty(num) ? "" : "（" + num + "）"));
        List<Tag> tags = new ArrayList<Tag>();
        if (topTag.getTag() != null) {
            for (EntTagsEntity.Tag t : topTag.getTag()) {
                Tag tag = new Tag();
                // An id that `StringUtils.isEmpty` reports empty becomes 0; any other id is parsed
                // as a decimal int.
                tag.setTag_id(StringUtils.isEmpty(t.getTag_id()) ? 0 : Integer.parseInt(t.getTag_id()));
                tag.setName(t.getTag_name());
                tags.add(tag);
            }
        }
        TagFlowUtils.TagFlowBuilder builder = new TagFlowUtils.Builder(mContext)
                .setContainer((LinearLayout) row.getChildAt(1)).setWidth(TagFlowUtils.getMaxWidth(mContext)).setTags(tags);
        if (mType == 1) {
            builder.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    intent.putExtra("title", "标签分享列表");
                    // Expects the tapped view's tag to be the `Tag` it shows.
                    intent.putExtra("tag", (Tag) v.getTag());
                    if (mEntId != 0) {
                        // The id is sent as a string, e.g. 5 becomes "5".
                        intent.putExtra("ent_id", mEntId + "");
                    }
                    mContext.startActivity(intent);
                }
            });
        }
        TagFlowUtils.show(builder);
        return row;
    }
}
