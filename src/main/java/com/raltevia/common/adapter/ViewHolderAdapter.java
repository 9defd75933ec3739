/*
 * Base list adapter that keeps rows in its own list and lets subclasses create a holder once per
 * row view, then bind it for each position shown.
 */
package com.raltevia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用ViewHolder复用条目的BaseAdapter：第一次显示时onCreateViewHolder，之后每次onBindViewHolder
 */
public abstract class ViewHolderAdapter<VH extends ViewHolder, T> extends BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<T> mData = new ArrayList<>();

    public ViewHolderAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int position);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A fresh row view stores its holder as its tag and a recycled one hands it back, so the
        // cast assumes every recycled view came from this adapter's onCreateViewHolder.
        if (convertView == null) {
            holder = onCreateViewHolder(parent, position);
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    /**
     * 换成list的全部数据并刷新
     */
    public ViewHolderAdapter<VH, T> replaceAll(List<T> list) {
        // The adapter keeps its own copy, so later changes to the passed list are not shown until
        // the next call; null just empties it.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
        return this;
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
        // The position serves as the id, so ids do not follow items across replaceAll.
        return position;
    }
}
