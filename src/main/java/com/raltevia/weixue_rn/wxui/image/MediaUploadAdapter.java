/*
 * Binds the media grid used when publishing. Image and video items share one bind routine, each
 * with its own view ids and local file, and camera items are left as inflated. bind sets the
 * upload overlay in a fixed order: failure first, then progress from 1 to 99 as a percentage,
 * otherwise hidden. It then picks the thumbnail source.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;

import java.io.File;
import java.util.List;

/**
 * 发布内容时的图片/视频列表：图片（1）、添加按钮（2）、视频（3），显示上传进度与失败重传
 */
public class MediaUploadAdapter extends BaseMutiItemDraggableAdapter<MediaUploadBean, BaseViewHolder> {

    public MediaUploadAdapter(List<MediaUploadBean> data) {
        super(data);
        addItemType(MediaUploadBean.IMAGE, R.layout.item_image_view);
        addItemType(MediaUploadBean.CAMERA, R.layout.item_photo_view);
        addItemType(MediaUploadBean.VIDEO, R.layout.item_video_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaUploadBean item) {
        if (helper.getItemViewType() == MediaUploadBean.IMAGE) {
            bind(helper, item, R.id.iv, R.id.iv_close, R.id.tv_progress, R.id.view_bg, item.getPath());
        } else if (helper.getItemViewType() == MediaUploadBean.VIDEO) {
            // Videos try their local cover file instead of the media path, and their dimmed
            // background is also clickable.
            bind(helper, item, R.id.iv2, R.id.iv_close2, R.id.tv_progress2, R.id.view_bg2, item.getCoverLocal());
            helper.addOnClickListener(R.id.view_bg2);
        }
    }

    /**
     * localPath is the file tried first; it differs by type because a video's preview is its cover
     * image.
     */
    private void bind(BaseViewHolder helper, MediaUploadBean item, int imageId, int closeId, int progressId, int bgId, String localPath) {
        helper.addOnClickListener(closeId);
        helper.addOnClickListener(progressId);
        TextView tvProgress = helper.getView(progressId);
        View bg = helper.getView(bgId);
        if (item.isUploadFailed()) {
            bg.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText("重新上传");
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
        } else if (item.getUploadProgress() > 0 && item.getUploadProgress() < 100) {
            bg.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.getUploadProgress() + "%");
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.blue1));
        } else {
            bg.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
        }
        WxImageView image = helper.getView(imageId);
        // The source order is an existing local file, then the remote cover for videos, then the
        // item URL. Example: a video whose local cover was deleted but which has a cover URL shows
        // that cover, not getUrl.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            image.show(new File(localPath));
        } else if (item.getType() == MediaUploadBean.VIDEO && !TextUtils.isEmpty(item.getCover())) {
            image.show(item.getCover());
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            image.show(item.getUrl());
        } else {
            // Clearing keeps a recycled cell from holding on to the prior picture.
            Glide.with(mContext).clear(image);
            image.setImageDrawable(null);
        }
    }
}
