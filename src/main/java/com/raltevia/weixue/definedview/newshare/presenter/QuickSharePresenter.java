/*
 * Extends the common share actions with one handler per kind of share content, each starting the
 * matching screen or audio playback. Book and lesson shares are opened by their refer id turned
 * into a string, and links go to a web view. Pictures, slide decks and book digest pictures all
 * pass a start index plus an ArrayList of URLs, while video passes a single URL. Voice attachments
 * are played through the shared AudioPlayManager using an AudioPlayInfo cached on the attachment
 * itself.
 */
package com.raltevia.weixue.definedview.newshare.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.VideoPlayerActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LinkSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PPTPresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VideoSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VoiceSharePresenter;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.fragment.study.BookFragment;
import com.raltevia.weixue.utils.AudioPlayManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One object serves as the presenter for all the content-specific delegates, so a view can be
 * given this instance whatever kind of share it shows.
 */
public class QuickSharePresenter extends CommonSharePresenterImpl implements BookSharePresenter
        , LessonSharePresenter
        , LinkSharePresenter
        , PPTPresenter
        , PhotoSharePresenter
        , VideoSharePresenter
        , VoiceSharePresenter {

    public QuickSharePresenter(Context context, @NonNull Producer<Share> shareProducer) {
        super(context, shareProducer);
    }

    @Override
    public void showBook(Share share) {
        // Appending an empty string turns refer_id into the string that createArguments takes.
        SimpleFragmentActivity.gotoFragmentActivity(
                mContext, BookFragment.class,
                BookFragment.createArguments(share.getRefer_id() + ""));
    }

    @Override
    public void showLesson(Share share) {
        // The lesson screen gets both the refer id, as a string, and the refer type.
        StudyLessonActivity.gotoLessonActivity(
                mContext, share.getRefer_id() + ""
                , share.getRefer_type());
    }

    @Override
    public void showLink(ServiceLinkInfo linkInfo) {
        Intent intent = new Intent(mContext, ServiceWebViewActivity.class);
        // Passing this object as an extra requires ServiceLinkInfo to be Serializable or
        // Parcelable; the receiver reads it under the key ServieLink.
        intent.putExtra("ServieLink", linkInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void showPhoto(int position, Collection<String> picUrls) {
        final Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.putExtra("position", position);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type;
        // position is the index in this list to show first.
        ArrayList<String> urls = new ArrayList<>();
        urls.addAll(picUrls);
        intent.putStringArrayListExtra("url", urls);
        mContext.startActivity(intent);
    }

    @Override
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("video_url", videoUrl);
        mContext.startActivity(intent);
    }

    @Override
    public void playVoice(Attachment att, AnimationDrawable playVoiceAnim) {
        // createAudioPlayInfo returns null for a null or non-voice attachment, and that null is
        // what gets handed to play.
        AudioPlayManager.getInstance().play(createAudioPlayInfo(att, playVoiceAnim));
    }

    @SuppressWarnings("ConstantConditions")
    private AudioPlayInfo createAudioPlayInfo(Attachment att, AnimationDrawable anim) {
        AudioPlayInfo audioPlayInfo = null;
        if (att != null && att.attachmentType == Attachment.AttachmentType.VOICE) {
            audioPlayInfo = att.getAudioPlayInfo();
            if (audioPlayInfo == null) {
                audioPlayInfo = new AudioPlayInfo();
                audioPlayInfo.setAttachment(att)
                        .setContext(mContext)
                        .setPlayAnim(anim);
                att.setAudioPlayInfo(audioPlayInfo);
            }
            audioPlayInfo = att.getAudioPlayInfo();
        }

        return audioPlayInfo;
    }


    @Override
    public void showBookPhoto(int position, Collection<String> picUrls) {
        // For a retweet, the pictures and attachments come from the source share, not the wrapper.
        Share share = mShareProducer.produce();
        if (ShareConstants.isRetweetShare(share)) {
            share = share.getSrc();
        }
        final Intent intent = new Intent(mContext, EnLargePicActivity.class);
        // setClass replaces the target given in the constructor, so DigestPicActivity is the
        // screen started.
        intent.setClass(mContext, DigestPicActivity.class);
        intent.putExtra("position", position);
        // The raw cast needs getFile to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        intent.putExtra("atts", (ArrayList) share.getFile());
        ArrayList<String> urls = new ArrayList<>();
        urls.addAll(picUrls);
        intent.putStringArrayListExtra("url", urls);
        mContext.startActivity(intent);
    }

    @Override
    public void playPPT(String music,Collection<String> pptUrls) {
        // A null or empty collection does nothing; otherwise the viewer always opens on the first
        // slide.
        if (pptUrls != null && !pptUrls.isEmpty()) {
            final Intent intent = new Intent(mContext, EnLargePicActivity.class);
            int position = 0;
            intent.putExtra("position", position);
            final ArrayList<String> urls = new ArrayList<>();
            urls.addAll(pptUrls);
            intent.putStringArrayListExtra("url", urls);
            // The music extra is added only for a non-empty value, so the viewer finds no extra at
            // all rather than an empty string.
            if (!TextUtils.isEmpty(music)) {
                intent.putExtra("music", music);
            }
            mContext.startActivity(intent);
        }
    }
}
