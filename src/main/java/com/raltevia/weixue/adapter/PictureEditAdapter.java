/*
 * Reuses the shared picture-grid adapter for a grid of member avatars. It changes only the event
 * name prefix and hides the delete mark; the two public setters just pass column count and padding
 * to the base class.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.widget.GridView;

import com.raltevia.weixue.adapter.schm.PicGridAdapter;
import com.raltevia.weixue.entity.PicItem;

import java.util.List;

/**
 * 学友圈设置页的成员头像：与成员格子相同，但没有“－”，事件为 .PictureEditAdapter.add / .clickItem
 */
public class PictureEditAdapter extends PicGridAdapter {

    public PictureEditAdapter(Context context, List<PicItem> items, GridView grid) {
        super(context, items, grid);
        mEventPrefix = ".PictureEditAdapter";
        setShowDelete(false);
    }

    /**
     * Public name for the base class's column-count setter, so the owning page can set columns
     * without calling the base method directly.
     */
    public void setNumColumns(int columns) {
        setColumnNum(columns);
    }

    public void setItemPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical);
    }
}
