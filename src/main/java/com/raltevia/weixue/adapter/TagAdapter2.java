/*
 * Fills one page of the tag dialog with a grid of single-line tag names. A checked tag is drawn
 * inverted: white text on the theme tag colour, while an unchecked tag uses that colour for its
 * text on a clear background.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;

import java.util.List;

/**
 * 标签弹窗里一页的标签格：每格一个标签名，选中的标签底色高亮
 */
public class TagAdapter2 extends BaseAdapter {

    private final Context mContext;
    private final List<Tag> mTags;

    /** 直接用弹窗的列表 tags */
    public TagAdapter2(Context context, List<Tag> tags) {
        mContext = context;
        mTags = tags;
    }

    public Tag getTagAt(int position) {
        return mTags.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing.
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public Tag getItem(int position) {
        return getTagAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 6);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        // Single line keeps long names from making cells uneven in height.
        cell.setSingleLine(true);
        Tag tag = getTagAt(position);
        // Read on every bind, so a change in the colour `TagFlowUtils` returns shows on the next
        // redraw.
        int color = TagFlowUtils.getTagColor(mContext);
        cell.setText(tag.getName());
        cell.setTextColor(tag.isChecked() ? Color.WHITE : color);
        cell.setBackgroundColor(tag.isChecked() ? color : Color.TRANSPARENT);
        return cell;
    }
}
