/*
 * Shows lesson slide images through BaseListAdapter: a holder is created here for each cell, and
 * each image is bound into that holder's ImageView.
 */
package com.raltevia.weixue.adapter.learn;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 课程的 PPT 图片：每格一张方形缩略图
 */
public class PptListAdapter extends BaseListAdapter<Image, BaseListAdapter.ItemViewHolder<ImageView>> {

    @Override
    protected ItemViewHolder<ImageView> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a square image from Rows.squareImage, 80dp converted to pixels for the
        // current screen.
        return new ItemViewHolder<ImageView>(Rows.squareImage(null, parent.getContext(), DensityUtils.dip2px(parent.getContext(), 80)));
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder<ImageView> holder, int position) {
        Image image = getItem(position);
        // The thumbnail is used when present; otherwise the full URL is used, with the normal
        // picture as the fallback.
        ImageLoader2.displayImage(image.getThumbnail() != null ? image.getThumbnail() : image.getUrl(), holder.view, R.drawable.normal_pic);
    }
}
