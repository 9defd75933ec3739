/*
 * Shows an activity's files as square 80 dp thumbnails through BaseListAdapter, loading each one
 * with ImageLoader2 and normal_pic as the fallback.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.enterprise.ActivityDetailEntity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 企业活动的照片：每格一张方形缩略图（没有缩略图时用原图）
 */
public class PhotoAdapter extends BaseListAdapter<ActivityDetailEntity.File, BaseListAdapter.ItemViewHolder<ImageView>> {

    /** 直接用页面的列表 files */
    public PhotoAdapter(Context context, List<ActivityDetailEntity.File> files) {
        super(files);
    }

    @Override
    protected ItemViewHolder<ImageView> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a newly made square view, since null is passed as the view to reuse;
        // the side is 80 dp converted to pixels with the parent's context.
        return new ItemViewHolder<ImageView>(Rows.squareImage(null, parent.getContext(), DensityUtils.dip2px(parent.getContext(), 80)));
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder<ImageView> holder, int position) {
        ActivityDetailEntity.File file = getItem(position);
        // The thumbnail is used when present; otherwise the original file URL is loaded.
        ImageLoader2.displayImage(file.getThumbnail() != null ? file.getThumbnail() : file.getUrl(), holder.view, R.drawable.normal_pic);
    }
}
