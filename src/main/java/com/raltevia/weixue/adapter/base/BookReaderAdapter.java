package com.raltevia.weixue.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;

/**
 * 头像/图片加标题、副标题的表格或列表。行布局中图片为 R.id.photo，标题 R.id.title，副标题 R.id.subtitle；
 * 布局为 0 时用横排的默认行。最多显示 max 项（0 为不限）。
 */
public class BookReaderAdapter extends BaseListAdapter<BookReaderAdapter.PhotoItem, BookReaderAdapter.ProfileItemViewHolder> {

    /** 一项：图片地址、标题、副标题和 id */
    public interface PhotoItem {
        String getPhoto();

        CharSequence getTitle();

        CharSequence getSubtitle();

        String getId();
    }

    /** 各值在构造时给定的一项；也可只覆写需要的方法 */
    public static class CardItemImpl implements PhotoItem {
        private final String id;
        private final CharSequence title;
        private final String photo;
        private final CharSequence subtitle;

        public CardItemImpl() {
            this(null, null, null, null);
        }

        public CardItemImpl(String id, CharSequence title, String photo, CharSequence subtitle) {
            this.id = id;
            this.title = title;
            this.photo = photo;
            this.subtitle = subtitle;
        }

        @Override
        public String getPhoto() {
            return photo;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubtitle() {
            return subtitle;
        }

        @Override
        public String getId() {
            return id;
        }
    }

    public static class ProfileItemViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ImageView photoView;
        public final TextView titleView;
        public final TextView subtitleView;

        public ProfileItemViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.photo);
            titleView = view.findViewById(R.id.title);
            subtitleView = view.findViewById(R.id.subtitle);
        }
    }

    private final int mLayout;
    private final int mDefaultDrawable;
    private final int mMax;

    public BookReaderAdapter(int layout, int defaultDrawable) {
        this(layout, defaultDrawable, 0);
    }

    public BookReaderAdapter(int layout, int defaultDrawable, int max) {
        mLayout = layout;
        mDefaultDrawable = defaultDrawable;
        mMax = max;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return mMax > 0 ? Math.min(count, mMax) : count;
    }

    @Override
    protected ProfileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayout != 0) {
            return new ProfileItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false));
        }
        return new ProfileItemViewHolder(Rows.photoRow(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(ProfileItemViewHolder holder, int position) {
        PhotoItem item = getItem(position);
        if (holder.photoView != null) {
            ImageLoader2.display(item.getPhoto(), holder.photoView, mDefaultDrawable);
        }
        if (holder.titleView != null) {
            holder.titleView.setText(item.getTitle());
        }
        if (holder.subtitleView != null) {
            holder.subtitleView.setText(item.getSubtitle());
        }
    }
}
