/*
 * Drives a drop-down menu from a list of maps, one `TextView` per entry with an optional left
 * icon. `setCurrentPosition` stores the highlighted index and redraws, and `getView` colours that
 * row.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Map;

/**
 * 下拉菜单的选项：每项 "name" 为文字、"img" 为左侧图标；当前项（setCurrentPosition）高亮
 */
public class PopMenuAdapter extends BaseAdapter {
    /**
     * Text colour of the highlighted row; every other row is black.
     */
    private static final int CURRENT_COLOR = 0xFF2F9BE8;

    private final Context mContext;
    private final List<Map<String, Object>> mItems;
    /**
     * -1 matches no position, so no row is highlighted until `setCurrentPosition` is called.
     */
    private int mCurrent = -1;

    public PopMenuAdapter(Context context, List<Map<String, Object>> items) {
        mContext = context;
        mItems = items;
    }

    public void setCurrentPosition(int position) {
        mCurrent = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Same result as `getItem`; both return the live map from the list.
     */
    public Map<String, Object> getItemMap(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built in code and reused when the recycled view is a `TextView`.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 12);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The gap between icon and text is half the padding, e.g. 12dp padding gives a 6dp gap.
        row.setCompoundDrawablePadding(pad / 2);
        Map<String, Object> item = getItem(position);
        // `String.valueOf` turns a missing `name` into the text `null` instead of throwing.
        row.setText(String.valueOf(item.get("name")));
        Object img = item.get("img");
        // `img` must be an `Integer` drawable id; anything else, or no entry, passes 0, which
        // means no icon.
        row.setCompoundDrawablesWithIntrinsicBounds(img instanceof Integer ? (Integer) img : 0, 0, 0, 0);
        row.setTextColor(position == mCurrent ? CURRENT_COLOR : Color.BLACK);
        return row;
    }
}
