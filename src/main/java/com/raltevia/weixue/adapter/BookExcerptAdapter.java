/*
 * Grid adapter for items that expose a thumbnail and a name. Each cell is a UserItemHolder, built
 * from an optional layout or from Rows.photoCell. Binding writes the name and passes the thumbnail
 * to ImageLoader2 along with a fallback drawable. The holder class is also used by the other grid
 * adapters shown here.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.image.ImageLoader2;

/**
 * 图加名字的格子（书摘页、相关课程、圈子列表）。默认每项为上图下字的格子；给了布局时用布局里的
 * R.id.photo 和 R.id.text。
 */
public class BookExcerptAdapter extends BaseListAdapter<BookExcerptAdapter.ExcerptGridItem, BookExcerptAdapter.UserItemHolder> {

    /** 格子里的一项：缩略图和名字 */
    public interface ExcerptGridItem {
        String getThumb();

        String getName();
    }

    /** 名字和图都在构造时给定的一项 */
    public static class ClubPhotoItem implements ExcerptGridItem {
        private final String name;
        private final String thumb;

        public ClubPhotoItem(String name, String thumb) {
            this.name = name;
            this.thumb = thumb;
        }

        @Override
        public String getThumb() {
            return thumb;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    /** 一行/一格：头像（R.id.photo）和文字（R.id.text） */
    public static class UserItemHolder extends BaseListAdapter.BaseViewHolder {
        public final ImageView photo;
        public final TextView text;

        public UserItemHolder(View view) {
            super(view);
            // Either lookup returns null when a supplied layout lacks that id; onCreateViewHolder
            // checks for this.
            photo = view.findViewById(R.id.photo);
            text = view.findViewById(R.id.text);
        }
    }

    private final int mLayout;
    private final int mDefaultDrawable;

    public BookExcerptAdapter() {
        // Layout 0 selects the default photo cell, with normal_pic as the fallback image.
        this(0, R.drawable.normal_pic);
    }

    public BookExcerptAdapter(int layout, int defaultDrawable) {
        mLayout = layout;
        mDefaultDrawable = defaultDrawable;
    }

    @Override
    protected UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayout != 0) {
            UserItemHolder holder = new UserItemHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false));
            // A layout missing either view is dropped in favour of the default cell, instead of
            // failing at bind time.
            if (holder.photo != null && holder.text != null) {
                return holder;
            }
        }
        return new UserItemHolder(Rows.photoCell(parent.getContext(), 100));
    }

    @Override
    protected void onBindViewHolder(UserItemHolder holder, int position) {
        ExcerptGridItem item = getItem(position);
        holder.text.setText(item.getName());
        ImageLoader2.displayImage(item.getThumb(), holder.photo, mDefaultDrawable);
    }
}
