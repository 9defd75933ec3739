/*
 * Binds the cells of a course image grid. Image items get their upload state and a picture, while
 * camera items keep their layout as inflated. Upload failure wins over progress, progress from 1
 * to 99 shows a percentage over a dimmed background, and any other state hides both overlays. The
 * picture comes from an existing local file first, then from the server URL.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;

import java.io.File;
import java.util.List;

/**
 * 学习圈打卡/预习里的课程图片：图片（1）与添加按钮（2），显示上传进度与失败重传
 */
public class CourseImageAdapter extends BaseMutiItemDraggableAdapter<MediaUploadBean, BaseViewHolder> {

    public CourseImageAdapter(List<MediaUploadBean> data) {
        super(data);
        addItemType(MediaUploadBean.IMAGE, R.layout.item_image_view_learn);
        addItemType(MediaUploadBean.CAMERA, R.layout.item_photo_view_learn);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaUploadBean item) {
        // Camera items have nothing to bind.
        if (helper.getItemViewType() != MediaUploadBean.IMAGE) {
            return;
        }
        // These children report taps through the adapter's item-child click listener, for the
        // close icon and the progress text alike.
        helper.addOnClickListener(R.id.iv_close);
        helper.addOnClickListener(R.id.tv_progress);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        View bg = helper.getView(R.id.view_bg);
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
        ImageView image = helper.getView(R.id.iv);
        // The existence check matters because a path can remain after its file is gone; in that
        // case the URL is used.
        if (!TextUtils.isEmpty(item.getPath()) && new File(item.getPath()).exists()) {
            Glide.with(mContext).load(new File(item.getPath())).into(image);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mContext).load(GlideHelps.initImageUrl(item.getUrl())).into(image);
        } else {
            // Clearing the request and the drawable keeps a recycled holder from showing the
            // previous item's picture.
            Glide.with(mContext).clear(image);
            image.setImageDrawable(null);
        }
    }
}
