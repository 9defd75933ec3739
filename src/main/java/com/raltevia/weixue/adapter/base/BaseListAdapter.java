package com.raltevia.weixue.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器：数据为一个列表，行视图由 ViewHolder 持有。
 * 新建行时 onCreateViewHolder 的第二个参数是该行的位置，子类可据此取 getItemViewType。
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder> extends BaseAdapter {

    /** 行视图 */
    public static class BaseViewHolder {
        private final View view;

        public BaseViewHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /** 整行就是一个视图的 ViewHolder */
    public static class ItemViewHolder<V extends View> extends BaseViewHolder {
        public final V view;

        public ItemViewHolder(V view) {
            super(view);
            this.view = view;
        }
    }

    private final List<T> mData;

    public BaseListAdapter() {
        this(null);
    }

    /** 用调用方的列表作数据（null 时新建）：调用方改了列表后 notifyDataSetChanged 即可 */
    protected BaseListAdapter(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
    }

    protected abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, int position);

    protected View inflateView(int layout, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    /** 换成新数据并刷新 */
    public void replaceAll(Collection<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, position);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
}
