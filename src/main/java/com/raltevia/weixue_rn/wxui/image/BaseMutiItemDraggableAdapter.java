/*
 * Adds per-type layouts to the draggable adapter. Subclasses register a layout id for each item
 * type, a row's view type is its item's getItemType, and each view holder is inflated from the
 * matching layout. The superclass gets layout 0 because layouts come from this map instead.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 可拖动排序、侧滑删除的多类型列表适配器：每种 itemType 一个布局
 */
public abstract class BaseMutiItemDraggableAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMutiItemDraggableAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null item gets -0xff instead of a call to getItemType on null.
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
