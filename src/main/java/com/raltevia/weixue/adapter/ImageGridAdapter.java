/*
 * Shows images as square thumbnails, each cell width / columns on a side, in a private display
 * order mOrder that starts as a copy of the page's list. move reorders only mOrder.
 * notifyDataSetChanged rebuilds mOrder from the page's list whenever the two no longer hold the
 * same images, so adding or removing images resets any drag order, while a pure reorder survives.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集的图片格（columns 列，格宽 width / columns）：按当前顺序显示缩略图。拖动排序改的是这里的顺序
 * （move），reset 按页面的列表重新排
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Image> mImages;
    private final List<Image> mOrder = new ArrayList<Image>();
    private final int mItemSize;
    private final BitmapUtil2 mBitmapUtil;

    /** images 为页面的列表，改了之后 reset */
    public ImageGridAdapter(Context context, List<Image> images, int width, int columns, BitmapUtil2 bitmapUtil) {
        mContext = context;
        mImages = images;
        // Width 720 with 4 columns gives 180-pixel cells; zero columns is treated as one.
        mItemSize = Math.max(width / Math.max(columns, 1), 1);
        mBitmapUtil = bitmapUtil;
        reset();
    }

    /**
     * Does not notify by itself; call notifyDataSetChanged afterwards to redraw.
     */
    public void reset() {
        mOrder.clear();
        mOrder.addAll(mImages);
    }

    /** 把 from 处的图挪到 to 处 */
    public void move(int from, int to) {
        // Example: with the order [A, B, C, D], move(0, 2) removes A, leaving [B, C, D], then
        // inserts it at 2, giving [B, C, A, D]. Both indexes must be in range for the list at each
        // step.
        mOrder.add(to, mOrder.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Only size and membership are compared, so the order set by move is kept, while any
        // change to the contents of the page's list throws the drag order away.
        if (mOrder.size() != mImages.size() || !mOrder.containsAll(mImages)) {
            reset();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrder.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrder.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = Rows.squareImage(convertView, mContext, mItemSize);
        Image image = mOrder.get(position);
        view.setImageResource(R.drawable.normal_pic);
        // The thumbnail is used when set; otherwise the full URL is loaded.
        mBitmapUtil.display(view, image.getThumbnail() != null ? image.getThumbnail() : image.getUrl());
        return view;
    }
}
