/*
 * Draggable multi-type adapter for MediaUploadBean items. Type 1 uses item_image_view and type 2
 * uses item_photo_view, but convert binds only type 1. A type 1 tile shows an upload status
 * overlay on tv_progress and view_bg. A failed upload shows red "重新上传" text whose click hands the
 * bean to the reupload listener. Progress from 1 to 99 shows a blue percentage, and 100 or more
 * hides the overlay. The photo comes from the local file when it exists, otherwise from the URL,
 * otherwise it is cleared. iv_close and tv_progress clicks are also registered as child clicks.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.wxui.image.BaseMutiItemDraggableAdapter;

import java.io.File;
import java.util.List;

public class ImageCommentAdapter extends BaseMutiItemDraggableAdapter<MediaUploadBean,BaseViewHolder> {

    public ImageCommentAdapter(List<MediaUploadBean> data) {
        super(data);
        // These item types match getItemType on MediaUploadBean; the activity counts only type 1
        // as an image.
        addItemType(1,R.layout.item_image_view);
        addItemType(2,R.layout.item_photo_view);
    }

    /**
     * Stays null until set, and then reupload taps do nothing.
     */
    OnReUploadListener listener;

    public void setOnReUploadImageListener(OnReUploadListener listener) {
        this.listener = listener;
    }

    public interface  OnReUploadListener{
        void onGetImage(MediaUploadBean mediaUploadBean);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaUploadBean mediaUploadBean) {
        if(baseViewHolder.getItemViewType() == 1){
            View bgView = baseViewHolder.getView(R.id.view_bg);
            TextView tvProgress = baseViewHolder.getView(R.id.tv_progress);
            // Failure is checked before progress, so a failed bean shows the retry text whatever
            // its progress value.
            if(mediaUploadBean.isUploadFailed()){
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("重新上传");
                bgView.setVisibility(View.VISIBLE);
                tvProgress.setTextColor(ContextCompat.getColor(mContext,R.color.red1));
                tvProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onGetImage(mediaUploadBean);
                        }
                    }
                });
            }else if(mediaUploadBean.getUploadProgress() != 0) {
                if(mediaUploadBean.getUploadProgress() >= 100){
                    tvProgress.setText("上传成功");
                    bgView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                }else{
                    bgView.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(mediaUploadBean.getUploadProgress()+"%");
                    tvProgress.setTextColor(ContextCompat.getColor(mContext,R.color.blue1));
                }
            }else{
                // Progress 0 without failure hides the text and view_bg.
                tvProgress.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
            }

            WxImageView ivPhoto = baseViewHolder.getView(R.id.iv);
            ImageView closeImageView = baseViewHolder.getView(R.id.iv_close);
            // Registered on every bind so the adapter's item-child click listener receives close
            // and progress taps.
            baseViewHolder.addOnClickListener(R.id.iv_close);
            baseViewHolder.addOnClickListener(R.id.tv_progress);
            // A local path takes priority over the url; if the path is set but the file is
            // missing, the url is tried instead.
            if(!TextUtils.isEmpty(mediaUploadBean.getPath()) && new File(mediaUploadBean.getPath()).exists()){
                ivPhoto.show(new File(mediaUploadBean.getPath()));
            }else if(!TextUtils.isEmpty(mediaUploadBean.getUrl())){
                ivPhoto.show(mediaUploadBean.getUrl());
            }else{
                // Clearing the Glide request stops an earlier load from filling this recycled
                // view, and the drawable is then emptied.
                Glide.with(mContext).clear(ivPhoto);
                ivPhoto.setImageDrawable(null);
            }
        }
    }
}
