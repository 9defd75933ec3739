/*
 * Shows the caller's list of GroupSpecial objects as one CheckedTextView row per entry, each with
 * its name and a check mark that is visible only when isCheck() is true. The adapter keeps the
 * list it is given without copying it, so the page must call notifyDataSetChanged after changing
 * the list or its check flags.
 */
package com.raltevia.weixue.adapter.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.raltevia.weixue.entity.GroupSpecial;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 关注分组：每行一个分组名，选中的一行打勾
 */
public class GroupAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GroupSpecial> mGroups;

    /** 直接用页面的列表 groups */
    public GroupAdapter(Context context, List<GroupSpecial> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public GroupSpecial getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built only when convertView is null, so padding and the check drawable are
        // set once per row object and reused after that.
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = new CheckedTextView(mContext);
            int pad = DensityUtils.dip2px(mContext, 12);
            row.setPadding(pad, pad, pad, pad);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        }
        GroupSpecial group = getItem(position);
        row.setText(group.getName());
        row.setChecked(group.isCheck());
        // The drawable is mutated before its alpha changes, so the change stays on this row's
        // drawable and not a shared one. Alpha 0 hides the mark on unchecked groups.
        row.getCheckMarkDrawable().mutate().setAlpha(group.isCheck() ? 255 : 0);
        return row;
    }
}
