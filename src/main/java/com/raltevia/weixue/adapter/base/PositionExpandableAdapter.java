package com.raltevia.weixue.adapter.base;

import android.widget.BaseExpandableListAdapter;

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
}
