/*
 * Shows a slide share: a collapsible text that may include a reference to a book or lesson, and a
 * preview of the first slide picture. The preview is loaded as a bitmap into a shared consumer,
 * which wraps it in a slide drawable and sets it on the UI thread. Tapping the preview asks the
 * PPT presenter to play the share's processed audio, if any, together with all slide pictures.
 * createContentView must run first, because it caches the views and wires the content text
 * listeners.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.image.ImageLoader;
import com.raltevia.weixue.definedview.drawable.DrawableFactory;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PPTPresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.List;

public class PPTContent extends BaseShareContent {
    private CollapsibleTextView mShareContent;
    private ImageView mPhoto;

    /**
     * One consumer is shared by every load of this instance. It ignores null or recycled bitmaps
     * and does nothing before mPhoto exists. It builds the drawable on the calling thread, and
     * only the setImageDrawable call is posted to the UI thread.
     */
    private final Consumer<Bitmap> bitmapConsumer = new Consumer<Bitmap>() {
        @Override
        public void consume(Bitmap bitmap) {
            if (mPhoto != null && bitmap != null && !bitmap.isRecycled()) {
                final Drawable drawable = DrawableFactory.createSharePPT(mPhoto.getResources(), bitmap);
                WXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhoto.setImageDrawable(drawable);
                    }
                });
            }
        }
    };


    public PPTContent(CommonSharePresenter commonSharePresenter, LessonSharePresenter lessonSharePresenter, PPTPresenter pptPresenter) {
        super(commonSharePresenter, lessonSharePresenter, pptPresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull final Share share) {
        // Both presenters are looked up by type, and getPresenter returns null for any type with
        // no registered presenter.
        CharSequence content = ShareContentUtil.getContentWithRefer(mShareContent,
                share,
                getPresenter(BookSharePresenter.class),
                getPresenter(LessonSharePresenter.class));

        restoreCollapseState(mShareContent, share);
        // The text view is hidden when the combined content is empty.
        ViewUtils.setTextOrHide(mShareContent, content);
        final List<String> pptLinks = share.getBigPictures();
        // A null or empty picture list hides the preview and leaves any earlier click listener in
        // place.
        if (pptLinks != null && !pptLinks.isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);
            // Only the first picture is loaded for the preview. For example, with three slides,
            // only slide 1 is fetched here, and all three are passed on when the preview is
            // tapped.
            ImageLoader.loadImage(pptLinks.get(0), bitmapConsumer);
            mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Attachment mp3 = share.getMp3();
                    // Without an mp3 attachment, null is passed as the audio link.
                    String mp3Link = mp3 != null ? mp3.getProcessedMp3() : null;
                    // The picture list is read again at click time rather than reusing the list
                    // captured at bind time.
                    List<String> pptLinks = share.getBigPictures();
                    getPresenter(PPTPresenter.class).playPPT(mp3Link, pptLinks);
                }
            });
        } else {
            mPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View view = createView(R.layout.share_item_ppt_content, parent);
        mShareContent = (CollapsibleTextView) view.findViewById(R.id.share_content);
        mPhoto = (ImageView) view.findViewById(R.id.photo);
        setClickAndLongClickListenerOfContentText(mShareContent, parent);
        return view;
    }
}
