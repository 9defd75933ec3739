/*
 * Supplies a list of album items as square thumbnail cells, one cell per item. Each cell is built
 * or reused through Rows.squareImage at a pixel size the caller chooses, and ImageLoader2 then
 * loads the item's path into it.
 */
package com.raltevia.weixue.albums;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.adapter.base.Rows;

import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 已选照片（AlbumManager.AlbumItem）的方形缩略图格子
 */
public class AlbumsAdapter extends BaseAdapter {

    private final Context context;
    private final List<AlbumManager.AlbumItem> items;
    /**
     * Side length in pixels of every square cell, passed unchanged to Rows.squareImage.
     */
    private final int size;

    public AlbumsAdapter(Context context, List<AlbumManager.AlbumItem> items, int size) {
        this.context = context;
        this.items = items;
        this.size = size;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AlbumManager.AlbumItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = Rows.squareImage(convertView, context, size);
        ImageLoader2.displayImage(getItem(position).getPath(), view);
        return view;
    }
}
