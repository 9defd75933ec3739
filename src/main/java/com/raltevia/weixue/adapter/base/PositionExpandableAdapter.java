package com.raltevia.weixue.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.utils.DensityUtils;

/**
 * 分组列表适配器：组和子项以位置为 id（不稳定），子项都可选。
 */
public abstract class PositionExpandableAdapter extends BaseExpandableListAdapter {

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** 可勾选的子项行：不可点的勾选框、36dp 头像、名字（convertView 为空时建新行） */
    protected static LinearLayout checkRow(Context context, View convertView) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            int pad = DensityUtils.dip2px(context, 8);
            row.setPadding(pad * 2, pad, pad, pad);
            CheckBox box = new CheckBox(context);
            box.setClickable(false);
            row.addView(box);
            int size = DensityUtils.dip2px(context, 36);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setPadding(pad, 0, 0, 0);
            row.addView(name);
        }
        return row;
    }
}
