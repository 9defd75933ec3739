/*
 * Backs a grid of avatar cells built in code, each a cropped head image above a single-line name,
 * pairing names and head URLs by index. Head size starts as wrap content and changes through
 * setItemSize, which refreshes the grid.
 */
package com.raltevia.weixue.adapter.grid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;

/**
 * 头像加名字的格子：names 与 heads（头像地址）按下标对应，头像大小由 setItemSize 给出（像素）
 */
public class GridAvatarNameAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mNames;
    private final String[] mHeads;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public GridAvatarNameAdapter(Context context, String[] names, String[] heads) {
        mContext = context;
        mNames = names;
        mHeads = heads;
    }

    /**
     * Sizes are pixels or LayoutParams constants such as WRAP_CONTENT. They are applied to the
     * head image of every cell on its next bind.
     */
    public void setItemSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The shorter array sets the count, so unmatched names or URLs are never shown; e.g. 5
        // names and 4 URLs show 4 cells.
        return Math.min(mNames.length, mHeads.length);
    }

    @Override
    public String getItem(int position) {
        // The item is the name only.
        return mNames[position];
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
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView head = new ImageView(mContext);
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(head);
            TextView name = new TextView(mContext);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            cell.addView(name);
        }
        ImageView head = (ImageView) cell.getChildAt(0);
        // New params are set on every bind, so a reused cell picks up a changed size.
        head.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        ImageLoader2.displayImage(mHeads[position], head, R.drawable.noface_80);
        ((TextView) cell.getChildAt(1)).setText(mNames[position]);
        return cell;
    }
}
