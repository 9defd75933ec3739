/*
 * Shows a video message as a thumbnail with a play icon. Construction inflates the video layout.
 * Binding a Pm takes its attachment, or the post's first file when no pm is set, and makes the
 * icon start VideoPlayerActivity with that attachment's video URL at position 0. It then loads the
 * thumbnail. A thumbnail URL containing ".gif" hides the play icon and loads a GIF into the image
 * view, while any other URL goes through ImageLoader2 with a default video drawable. The progress
 * bar is hidden on every bind.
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
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.utils.ViewUtils;

public class SchMPmVedioItemLayout extends SchMPmBaseItemView {

    private ImageView videoThumbnailIV;
    private ImageView iconIV;
    private ProgressBar filePB;

    public SchMPmVedioItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMPmVedioItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMPmVedioItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public SchMPmVedioItemLayout(Context context, int res) {
        super(context, res);
        this.mContext = context;
        init();
    }

    private void init() {
        subRootView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_item_vedio, null);
        videoThumbnailIV = (ImageView) subRootView.findViewById(R.id.vedio_thumb_iv);
        iconIV = (ImageView) subRootView.findViewById(R.id.video_icon);
        filePB = (ProgressBar) subRootView.findViewById(R.id.file_bar);
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setDynaBaseData(Pm data) {
        super.setDynaBaseData(data);
        setVedioData();
    }

    private void setVedioData() {
        Attachment att = null;
        // The pm is checked first; only when it is null does the inherited post field supply the
        // attachment.
        if(pm != null){
            att = pm.getFile();
        }else {
            att = post.getFirstFile();
        }
        iconIV.setVisibility(View.VISIBLE);
        // Copied into a final local so the anonymous listener can capture it; the video URL is
        // read at tap time, not at bind time.
        final Attachment attachment = att;
        iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                // The player receives a fixed position of 0 and the attachment's video URL under
                // these two keys.
                intent.putExtra("position", 0);
                intent.putExtra("video_url", attachment.getVideoUrl());
                mContext.startActivity(intent);
            }
        });
        // Returning true consumes the long press so it opens the popup without also starting
        // playback.
        iconIV.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        filePB.setVisibility(View.GONE);

        // A substring test, so a URL such as x.gif?w=2 also takes the GIF branch; the attachment
        // and its thumbnail URL must be non-null here.
        if(att.getVideoThumbUrl().contains(".gif")){
            iconIV.setVisibility(View.GONE);
            ViewUtils.loadGif(mContext, videoThumbnailIV);
            // A resource id of 0 removes any background from the thumbnail view.
            videoThumbnailIV.setBackgroundResource(0);
        }else {
            ImageLoader2.display(cacheTag, att.getVideoThumbUrl(), videoThumbnailIV, true, R.drawable.video_default);
        }

    }
}
