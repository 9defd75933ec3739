/*
 * Shows a video feed entry as a thumbnail with a play icon, for either a Pm or a Post. init
 * inflates the layout from every constructor, and each setDynaBaseData overload calls the base
 * version and then setVedioData. Tapping the icon opens VideoPlayerActivity with the attachment's
 * video URL. A long press opens the dynamic popup.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.VideoPlayerActivity;
import com.raltevia.weixue.bitmap.BitmapHelper;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.ViewUtils;

public class SchMRingDynaVedioItemLayout extends SchMRingDynaBaseItemView {
    public SchMRingDynaVedioItemLayout(Context mContext, int cacheTag) {
        super(mContext, cacheTag);
        this.mContext = mContext;
        init();
    }
    public SchMRingDynaVedioItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public SchMRingDynaVedioItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }
    public SchMRingDynaVedioItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }


    private ImageView videoThumbnailIV, iconIV;
    private ProgressBar filePB;


    private void init(){

        subRootView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_item_vedio, null);
        videoThumbnailIV = (ImageView) subRootView.findViewById(R.id.vedio_thumb_iv);
        iconIV = (ImageView) subRootView.findViewById(R.id.video_icon);

        filePB = (ProgressBar) subRootView.findViewById(R.id.file_bar);
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        setVedioData();
    }

    @Override public void setDynaBaseData(Pm pm) {
        super.setDynaBaseData(pm);
        setVedioData();
    }

    /**
     * The pm's file is preferred; when pm is null, post must be non-null or getFirstFile throws.
     */
    private void setVedioData(){
        Attachment att = null;
        if(pm != null){
            att = pm.getFile();
        }else{
            att = post.getFirstFile();
        }

        // Reset on every binding because the gif branch below hides the icon, and a recycled view
        // would otherwise keep it hidden.
        iconIV.setVisibility(VISIBLE);

        final Attachment finalAtt = att;
        iconIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            // With no attachment, a tap does nothing.
            if(finalAtt != null){
                Intent intent = new Intent(SchMRingDynaVedioItemLayout.this.mContext, VideoPlayerActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("video_url", finalAtt.getVideoUrl());
                SchMRingDynaVedioItemLayout.this.mContext.startActivity(intent);
            }
            }
        });

        iconIV.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        filePB.setVisibility(GONE);
        // Requires a non-null thumbnail URL when an attachment exists. A ".gif" thumbnail clears
        // the image and hides the icon, while any other thumbnail, or a missing attachment, loads
        // through BitmapHelper with R.drawable.video_default.
        if (att != null && att.getVideoThumbUrl().contains(".gif")) {
            iconIV.setVisibility(View.GONE);
            ViewUtils.clearGif(mContext, videoThumbnailIV);
            videoThumbnailIV.setBackgroundResource(0);
        } else {
            BitmapHelper.display(cacheTag, att != null ? att.getVideoThumbUrl() : null, videoThumbnailIV, true, R.drawable.video_default);
        }
    }
}
