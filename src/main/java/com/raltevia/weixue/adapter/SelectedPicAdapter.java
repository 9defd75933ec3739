/*
 * Shows the chosen pictures as a row of cropped `ImageView`s whose size the page sets with
 * `setItemSize`. The picture list is shared with the page, and `getView` loads each item's path
 * through `ImageLoader2`.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 已选的图片项：一排图片，大小由 setItemSize 给出
 */
public class SelectedPicAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PicItem> mItems;
    /**
     * Both sizes stay `WRAP_CONTENT` until `setItemSize` sets them.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** 直接用页面的列表 items */
    public SelectedPicAdapter(Context context, List<PicItem> items) {
        mContext = context;
        mItems = items;
    }

    /**
     * Values go straight into layout params, so they are pixels or a `LayoutParams` constant; the
     * call redraws the grid so visible cells resize.
     */
    public void setItemSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PicItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Layout params are applied on every bind, so recycled cells pick up a size set after they
        // were created.
        image.setLayoutParams(new AbsListView.LayoutParams(mWidth, mHeight));
        // `CENTER_CROP` fills the fixed cell and cuts off any overflow instead of letterboxing.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Shows `noface_80` when the picture cannot be shown.
        ImageLoader2.displayImage(getItem(position).getPath(), image, R.drawable.noface_80);
        return image;
    }
}
