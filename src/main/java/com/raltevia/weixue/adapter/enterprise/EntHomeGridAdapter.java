/*
 * Backs a three-column grid of square feature cells built in code, each an icon above a centred
 * name. The cell side is fixed at construction from the grid width. The name carries the unread
 * count in brackets when that count is positive.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 企业首页的功能格（三列，格宽为 gridWidth / 3）：图标、名字，有未读时名字后带未读数
 */
public class EntHomeGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EntHomeGVItem> mItems;
    private final int mItemSize;

    /** 直接用页面的列表 items */
    public EntHomeGridAdapter(Context context, List<EntHomeGVItem> items, int gridWidth) {
        mContext = context;
        mItems = items;
        // Integer division, floored at 1 so a zero or small width never gives a zero-size cell;
        // e.g. width 1080 gives 360-pixel cells.
        mItemSize = Math.max(gridWidth / 3, 1);
    }

    public EntHomeGVItem getGridItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public EntHomeGVItem getItem(int position) {
        return getGridItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // AbsListView.LayoutParams are used because the cell is a direct child of the grid.
            cell.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
            ImageView icon = new ImageView(mContext);
            int size = DensityUtils.dip2px(mContext, 36);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(mContext);
            text.setGravity(Gravity.CENTER);
            cell.addView(text);
        }
        EntHomeGVItem item = getGridItem(position);
        // Icon 0 clears the image, so a reused cell does not keep another item's icon.
        if (item.getIcon() != 0) {
            ((ImageView) cell.getChildAt(0)).setImageResource(item.getIcon());
        } else {
            ((ImageView) cell.getChildAt(0)).setImageDrawable(null);
        }
        // Null text shows as empty. Example: text Notice with 3 unread shows Notice(3).
        String text = item.getItem_text() == null ? "" : item.getItem_text();
        ((TextView) cell.getChildAt(1)).setText(item.getUnRead() > 0 ? text + "(" + item.getUnRead() + ")" : text);
        return cell;
    }
}
