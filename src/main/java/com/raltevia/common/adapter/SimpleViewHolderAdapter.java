package com.raltevia.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Generic adapter that uses the viewHolder pattern to keep a reference to the views
 * associated to each element in the list. Subclasses override getItemLayoutRes(ViewGroup,int)
 * or getItemLayout(ViewGroup,int) to supply the item layout.
 * 带有静态ViewHolder类的BaseAdapter。
 *
 */
public abstract class SimpleViewHolderAdapter<T> extends
        ViewHolderAdapter<SimpleViewHolderAdapter.SimpleViewHolder, T> {

    public SimpleViewHolderAdapter(Context context) {
        super(context);
    }

    /**
     * A ViewHolder using SparseArray to hold references to views.
     */
    public static class SimpleViewHolder extends ViewHolder {
        /**
         * 缓存view的SparseArray
         */
        private final SparseArray<View> mViews = new SparseArray<View>();

        public SimpleViewHolder(View convertView) {
            super(convertView);
        }

        /**
         * call findViewById() on the convertview only when the view is not stored yet
         * 获取Item中的子View
         */
        public <V extends View> V getView(int id) {
            // A null lookup is never cached, so an id missing from the layout repeats findViewById
            // on every call.
            if (mViews.get(id) == null) {
                View view = getConvertView().findViewById(id);
                mViews.put(id, view);
            }
            return (V) mViews.get(id);
        }

        /**
         * Same as getView(int), but casts the view with the given class.
         */
        public <V extends View> V getView(Class<V> viewClass, int id) {
            if (mViews.get(id) == null) {
                View view = getConvertView().findViewById(id);
                mViews.put(id, view);
            }
            // Throws ClassCastException when the cached view is not of viewClass.
            return viewClass.cast(mViews.get(id));
        }

        /**
         * get the casting view of convert view;
         */
        public <V extends View> V getConvertView(Class<V> clz) {
            return clz.cast(getConvertView());
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // A positive layout res always wins, and getItemLayoutRes is called twice here, so it
        // should return the same value both times.
        if (getItemLayoutRes(parent, position) > 0)
            return new SimpleViewHolder(mInflater.inflate(getItemLayoutRes(parent, position), null));
        else
            return new SimpleViewHolder(getItemLayout(parent, position));
    }

    /**
     * 注意： 先调用此方法，如果返回的layoutRes大于0，则直接装载，不再调用{@link #getItemLayout(ViewGroup, int)}
     */
    public int getItemLayoutRes(ViewGroup parent, int position) {
        // Returning 0 selects getItemLayout instead.
        return 0;
    }

    /**
     * 注意：{@link #getItemLayoutRes(ViewGroup, int)} 优先于{@link #getItemLayout(ViewGroup, int)}
     */
    public View getItemLayout(ViewGroup parent, int position) {
        // Without an override each item is an empty View.
        return new View(parent.getContext());
    }
}
