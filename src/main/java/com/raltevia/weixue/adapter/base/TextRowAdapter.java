package com.raltevia.weixue.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每项一行“标题、副标题”（Rows.photoRow 去掉图）的列表；子类只说每项显示什么
 */
public abstract class TextRowAdapter<T> extends BaseListAdapter<T, BookReaderAdapter.ProfileItemViewHolder> {

    /** 用调用方的列表作数据 */
    protected TextRowAdapter(List<T> data) {
        super(data);
    }

    protected abstract CharSequence getTitle(T item);

    /** 第二行，null 时不显示 */
    protected CharSequence getSubtitle(T item) {
        return null;
    }

    @Override
    protected BookReaderAdapter.ProfileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookReaderAdapter.ProfileItemViewHolder holder = new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(parent.getContext()));
        holder.photoView.setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected void onBindViewHolder(BookReaderAdapter.ProfileItemViewHolder holder, int position) {
        T item = getItem(position);
        holder.titleView.setText(getTitle(item));
        CharSequence subtitle = getSubtitle(item);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
