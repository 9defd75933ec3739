/*
 * Shows a voice share as a bubble whose width follows the clip length, with a play animation,
 * above a photo grid. On each bind the first non-null VOICE attachment is found, its play state is
 * synced to the animation, the bubble is sized, and a tap sends the clip and animation to
 * VoiceSharePresenter. Shares without a voice duration hide the bubble. Photo taps go to
 * PhotoSharePresenter with the share's large pictures.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VoiceSharePresenter;
import com.raltevia.weixue.definedview.share.YuYinLayout;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.Collection;
import java.util.List;

public class VoiceShareContent extends BaseShareContent {
    /**
     * The grid shows at most nine photos, each using a layout with text below the image.
     */
    private final BookReaderAdapter mPhotoAdapter = new BookReaderAdapter(
                    R.layout.photo_with_text_below,
                    R.drawable.fail_pic, 9);
    private MyGridView mSharePics;
    private RelativeLayout mShareVoice;
    private TextView mVoiceTime;
    private ImageView mVoiceBg;
    private ImageView mVoiceImg;

    public VoiceShareContent(CommonSharePresenter common, PhotoSharePresenter photo, VoiceSharePresenter voice) {
        super(common, photo, voice);
    }

    @Override
    public void onContentChanged(@NonNull View parent, @NonNull final Share share) {
        String duration = null;
        Attachment voice = null;
        final Collection<Attachment> attachments = share.getFileWorker();
        // The voice image's drawable must be an AnimationDrawable for this cast. It is stopped
        // first so a reused view does not keep animating from the previous share.
        final AnimationDrawable playAnim = (AnimationDrawable) mVoiceImg.getDrawable();
        playAnim.stop();
        if (attachments != null) {
            // Only the first voice attachment is used; the loop breaks as soon as it finds one.
            for (Attachment file : attachments) {
                if (file != null && file.attachmentType == Attachment.AttachmentType.VOICE) {
                    voice = file;
                    duration = voice.getDuration();
                    updateVoicePlayUI(voice.getAudioPlayInfo());
                    break;
                }
            }
        }
        // A missing voice attachment or an empty duration hides the bubble.
        if (!TextUtils.isEmpty(duration)) {
            mShareVoice.setVisibility(View.VISIBLE);
            // Width in dp is 50 + duration*120/MAX_TIME, using int math before the float
            // conversion. A duration of 0 gives 50 and a duration equal to MAX_TIME gives 170. The
            // duration must be an integer string, since Integer.valueOf throws on anything else.
            float width = (50 + (Integer.valueOf(duration) * 120) / YuYinLayout.MAX_TIME);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(DensityUtils.dip2px(parent.getContext(), width), ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is the value RelativeLayout uses for TRUE in addRule.
            p.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            mVoiceBg.setLayoutParams(p);
            mVoiceTime.setText(DateUtils.formatDuration(duration));
            // A final copy lets the click listener capture the chosen attachment.
            final Attachment playVoide = voice;
            mShareVoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The animation is passed along so the presenter can start and stop it as
                    // playback changes.
                    getPresenter(VoiceSharePresenter.class).playVoice(playVoide, playAnim);
                }

            });
        } else {
            mShareVoice.setVisibility(View.GONE);
        }

        // All grid items are replaced on each bind, so the previous share's photos are cleared.
        mPhotoAdapter.replaceAll(ShareConstants.convertPhotoFromAttachment(share.getFile()));

        final List<String> bigPics = share.getBigPictures();
        mSharePics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getPresenter(PhotoSharePresenter.class).showPhoto(position, bigPics);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View root = createView(R.layout.new_share_voice_layout, parent);
        mShareVoice = (RelativeLayout) root.findViewById(R.id.share_voice);
        mVoiceBg = (ImageView) root.findViewById(R.id.voice_bg);
        mVoiceImg =(ImageView) root.findViewById(R.id.voice_img);
        mVoiceTime = (TextView) root.findViewById(R.id.voiceTime);
        mSharePics = (MyGridView) root.findViewById(R.id.share_pics);
        mSharePics.setAdapter(mPhotoAdapter);
        return root;
    }

    /**
     * <功能描述> 更新语音播放的ui
     */
    private void updateVoicePlayUI(AudioPlayInfo audioPlayInfo){

        // Stores this view's animation in the AudioPlayInfo so playback state can drive it.
        // Playing clips animate; others stop.
        AnimationDrawable playAnim = (AnimationDrawable) mVoiceImg.getDrawable();
        playAnim.stop();
        if(audioPlayInfo != null) {
            audioPlayInfo.setPlayAnim(playAnim);
            if(audioPlayInfo.isPlaying()) {
                audioPlayInfo.getPlayAnim().start();
            } else {
                audioPlayInfo.getPlayAnim().stop();
                // Selecting frame 0 makes a stopped bubble show its idle first frame instead of
                // whatever frame it stopped on.
                audioPlayInfo.getPlayAnim().selectDrawable(0);
            }
        }
    }


}
