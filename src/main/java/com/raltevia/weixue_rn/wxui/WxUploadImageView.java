/*
 * Shows a single picture slot: an empty placeholder, an image with a delete button, and an overlay
 * view that tracks upload progress. setPicture sets what is visible and, when the picture carries
 * a file, uploads it through WxUpload. On success the returned URL is stored and shown; on failure
 * the slot falls back as the existing comment there explains. mUploadingPic holds the latest
 * picture, so callbacks from an older upload are ignored.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxUploadImageView extends FrameLayout {

    private View mEmptyPic;
    private WxImageView mLogo;
    private View mLogoDelect;
    /**
     * URL of the last successful upload or of the image passed to showImage; empty means no image
     * has been chosen.
     */
    private String updateImageUrl;
    /**
     * True only between the start of an upload and its success; setPicture also resets it.
     */
    private boolean isUpLoading;
    private View updateAlphaProgress;
    /**
     * Callbacks compare their picture to this one by identity and return early when a newer
     * picture has replaced it.
     */
    private Picture mUploadingPic;

    public WxUploadImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WxUploadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxUploadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.wx_upload_imageview,this);
        mEmptyPic = findViewById(R.id.company_register_activity_no_pic);
        mLogo = findViewById(R.id.company_register_activity_logo);
        mLogoDelect= findViewById(R.id.company_register_activity_logo_delete);
        mLogoDelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting clears the stored URL and returns the slot to its empty look.
                retSet();
            }
        });
        updateAlphaProgress = findViewById(R.id.update_alpha_progress);
        updateAlphaProgress = findViewById(R.id.update_alpha_progress);
    }


    /**
     * A null picture shows only the placeholder; a picture without a file shows the image without
     * uploading; a picture with a file also shows the overlay and starts an upload.
     */
    public void setPicture(final Picture mLogoPic) {
        mUploadingPic = mLogoPic;
        isUpLoading = false;
        UIUtil.setVisibility(mEmptyPic, mLogoPic == null);
        UIUtil.setVisibility(mLogo, mLogoPic != null);
        UIUtil.setVisibility(mLogoDelect, mLogoPic != null);
        UIUtil.setVisibility(updateAlphaProgress, mLogoPic != null && mLogoPic.getFile() != null);
        if (mLogoPic == null || mLogoPic.getFile() == null) {
            return;
        }
        isUpLoading = true;
        updateAlphaProgress.setVisibility(VISIBLE);
        WxUpload.upLoad(mLogoPic, new WxUpload.UploadListener() {
            @Override
            public void onSuccess(HttpUpyun result) {
                if (mUploadingPic != mLogoPic) {
                    return;
                }
                updateImageUrl = result.getFullUrl();
                isUpLoading = false;
                mLogo.show(updateImageUrl);
            }

            @Override
            public void onFail() {
                if (mUploadingPic != mLogoPic) {
                    return;
                }
                // Back to the picture uploaded before, still shown in mLogo, or to empty.
                setPicture(Pub.isStringEmpty(updateImageUrl) ? null : new Picture());

            }

            @Override
            public void onProgress(int current) {
                // shrink the overlay as the upload progresses
                int value = (100 - current) * mLogo.getHeight() / 100;
                ViewGroup.LayoutParams params = updateAlphaProgress.getLayoutParams();
                params.height = value;
                updateAlphaProgress.setLayoutParams(params);
            }

        });
    }


    public void retSet() {
        updateImageUrl = null;
        setPicture(null);
    }

    /**
     * Stores the URL first so the slot counts as chosen, then shows it with the delete button
     * visible.
     */
    public void showImage(String filedUrl) {
        this.updateImageUrl = filedUrl;
        setPicture(new Picture());
        mLogo.show(filedUrl);
    }

    public String getUpdateImageUrl() {
        return updateImageUrl;
    }

    public boolean isUpLoading() {
        return isUpLoading;
    }

    /**
     * Also true while an upload is still running and no URL has been stored yet.
     */
    public boolean isNotSelectImage() {
        return Pub.isStringEmpty(updateImageUrl);
    }
}
