/*
 * Shows a video share as collapsible text and a thumbnail of the first attachment photo with a
 * play overlay. Tapping the thumbnail finds the matching attachment's video URL and hands it to
 * the video presenter. Thumbnails load asynchronously, so each bind stores a fresh token in
 * mPhotoToken. A load callback only reaches mPhotoConsumer if its token is still the current one.
 * This stops a slow load for an earlier share from landing on a view that now shows another share.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.drawable.DrawableFactory;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VideoSharePresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Consumer;

import java.util.List;

public class VideoShareContent extends BaseShareContent {
    /**
     * Builds the play-icon drawable on whatever thread delivers the bitmap, then posts only
     * setImageDrawable to the UI thread. mPhoto is checked again inside the posted Runnable.
     */
    private final Consumer<Bitmap> mPhotoConsumer = new Consumer<Bitmap>() {
        @Override
        public void consume(final Bitmap value) {
            if (mPhoto != null) {
                final Drawable d = DrawableFactory.createPlayVideoThumbnail(mPhoto.getResources(), R.drawable.share_item_video_item_icon_selector, value);
                WXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPhoto != null) {
                            mPhoto.setImageDrawable(d);
                        }
                    }
                });
            }
        }
    };
    private CollapsibleTextView mShareContent;
    private ImageView mPhoto;
    /**
     * Written on each bind and read inside the loader callback, which may run on another thread,
     * hence volatile.
     */
    private volatile Object mPhotoToken;

    public VideoShareContent(CommonSharePresenter common, VideoSharePresenter videoSharePresenter) {
        super(common, videoSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View root, @NonNull final Share share) {
        restoreCollapseState(mShareContent, share);
        mShareContent.setText(ShareContentUtil.getContentWithRefer(mShareContent, share, getPresenter(BookSharePresenter.class), getPresenter(LessonSharePresenter.class)));
        // Only identity matters: a new Object per bind can never equal an older token.
        final Object photoToken = new Object();
        mPhotoToken = photoToken;

        final List<BookReaderAdapter.PhotoItem> photoItems = ShareConstants.convertPhotoFromAttachment(share.getFileWorker());
        // With no photos the thumbnail is hidden, and the method returns before starting a load or
        // setting a click listener.
        if (photoItems == null || photoItems.isEmpty()) {
            mPhoto.setVisibility(View.GONE);
            return;
        }

        mPhoto.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(photoItems.get(0).getPhoto(), new Consumer<Bitmap>() {
            @Override
            public void consume(Bitmap value) {
                // Example: bind share A with token a, then rebind to share B with token b; when
                // A's bitmap arrives, mPhotoToken is b, not a, so it is dropped.
                if (mPhotoToken == photoToken) {
                    mPhotoConsumer.consume(value);
                }
            }
        });
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attachment ids are compared as strings by prefixing "" to getAttach_id(). If no
                // attachment matches, videoUrl stays null and null is passed to playVideo.
                final String id = photoItems.get(0).getId();
                String videoUrl = null;
                for (Attachment attachment : share.getFileWorker()) {
                    if (TextUtils.equals(id, "" + attachment.getAttach_id())) {
                        videoUrl = attachment.getVideoUrl();
                        break;
                    }
                }
                getPresenter(VideoSharePresenter.class).playVideo(videoUrl);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View content = createView(R.layout.share_content_video, parent);
        mShareContent = (CollapsibleTextView) content.findViewById(R.id.share_content);
        mPhoto = (ImageView) content.findViewById(R.id.photo);
        setClickAndLongClickListenerOfContentText(mShareContent, parent);
        return content;
    }
}
