package com.raltevia.weixue.adapter.base;

import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 每项一行“头像、标题、副标题”（Rows.photoRow）的列表；子类只说每项显示什么
 */
public abstract class PhotoRowAdapter<T> extends BaseListAdapter<T, BookReaderAdapter.ProfileItemViewHolder> {

    protected PhotoRowAdapter() {
    }

    /** 用调用方的列表作数据 */
    protected PhotoRowAdapter(List<T> data) {
        super(data);
    }

    /** 头像或封面的地址 */
    protected abstract String getPhoto(T item);

    protected abstract CharSequence getTitle(T item);

    /** 第二行，null 时不显示 */
    protected CharSequence getSubtitle(T item) {
        return null;
    }

    /** 没有图时显示的图 */
    protected int getDefaultPhoto() {
        return R.drawable.normal_pic;
    }

    @Override
    protected BookReaderAdapter.ProfileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(BookReaderAdapter.ProfileItemViewHolder holder, int position) {
        T item = getItem(position);
        ImageLoader2.displayImage(getPhoto(item), holder.photoView, getDefaultPhoto());
        holder.titleView.setText(getTitle(item));
        CharSequence subtitle = getSubtitle(item);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setVisibility(subtitle == null || subtitle.length() == 0
                ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
