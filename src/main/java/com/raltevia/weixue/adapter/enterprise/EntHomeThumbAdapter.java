/*
 * Splits one feature list into two pages of small icons. The first adapter takes the first half,
 * rounded up, and the second takes the rest; both read the live list on each call.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 企业首页抽屉收起时的缩略图标：两页，第一页（first 为 true）是前一半功能，第二页是其余的
 */
public class EntHomeThumbAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EntHomeGVItem> mItems;
    private final boolean mFirst;

    /** 直接用页面的列表 items */
    public EntHomeThumbAdapter(Context context, List<EntHomeGVItem> items, boolean first) {
        mContext = context;
        mItems = items;
        mFirst = first;
    }

    private int half() {
        // Rounded up, so the first page holds the extra item: 5 items split into 3 and 2, and 0
        // items into 0 and 0.
        return (mItems.size() + 1) / 2;
    }

    @Override
    public int getCount() {
        return mFirst ? half() : mItems.size() - half();
    }

    @Override
    public EntHomeGVItem getItem(int position) {
        // The second page offsets positions by half, so with 5 items its position 0 is list index
        // 3.
        return mItems.get(mFirst ? position : half() + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            icon = new ImageView(mContext);
            int size = DensityUtils.dip2px(mContext, 24);
            icon.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        EntHomeGVItem item = getItem(position);
        // Icon 0 clears the image, so a reused view shows nothing instead of an old icon.
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        } else {
            icon.setImageDrawable(null);
        }
        return icon;
    }
}
