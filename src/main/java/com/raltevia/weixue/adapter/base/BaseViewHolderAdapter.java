package com.raltevia.weixue.adapter.base;

import android.view.View;

/**
 * 行 ViewHolder 以 itemView 直接持有行视图的列表适配器
 */
public abstract class BaseViewHolderAdapter<T, VH extends BaseViewHolderAdapter.ViewHolder<?>> extends BaseListAdapter<T, VH> {

    public static class ViewHolder<V extends View> extends BaseListAdapter.BaseViewHolder {
        public final V itemView;

        public ViewHolder(V itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
