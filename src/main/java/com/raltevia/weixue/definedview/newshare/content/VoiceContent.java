/*
 * Shows a voice attachment player with a play button, elapsed time, progress bar and duration. The
 * VoicePresenter reports playback position and duration through two consumers that are registered
 * in createContentView. mPlayShareId is the share whose audio was last started successfully, and
 * mCurrentShareId is the share now bound to the view. The consumers only update the widgets when
 * these two ids match, so a reused view bound to another share does not show someone else's
 * progress.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VoicePresenter;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.utils.StringUtils;

public class VoiceContent extends BaseShareContent {

    /**
     * Last duration reported by the presenter, in the same unit given to formatTime; the bind path
     * below fills that unit as seconds times 1000.
     */
    private int mDurationTime;
    private TextView mCurrentTime;
    private TextView mDuration;
    private ImageView mPlay;
    private ProgressBar mProgress;

    /**
     * Last reported position, stored even while it is not shown, so that rebinding to the playing
     * share can restore it.
     */
    private int mCurrent;

    private String mPlayShareId;
    private String mCurrentShareId;

    private final Consumer<Integer> mDurationConsumer = new Consumer<Integer>() {
        @Override
        public void consume(Integer value) {
            // Negative durations are clamped to 0. The value is stored whether or not it is shown,
            // and a stored 0 also disables the progress calculation.
            if (value < 0) {
                value = 0;
            }
            if (mDuration != null && TextUtils.equals(mPlayShareId, mCurrentShareId)) {
                mDuration.setText(StringUtils.formatTime(value));
            }
            mDurationTime = value;
        }
    };
    private final Consumer<Integer> mCurrentTimeConsumer = new Consumer<Integer>() {
        @Override
        public void consume(Integer value) {
            mCurrent = value;
            if (!TextUtils.equals(mPlayShareId, mCurrentShareId)) {
                return;
            }
            if (mCurrentTime != null) {
                mCurrentTime.setText(StringUtils.formatTime(value));
            }
            // The duration check avoids dividing by zero. The multiplication comes before the
            // division so the int math keeps its precision. Example: max 100, value 30000,
            // duration 120000 gives 100*30000/120000 = 25.
            if (mProgress != null && mDurationTime > 0) {
                mProgress.setProgress(mProgress.getMax() * value / mDurationTime);
            }

        }
    };

    public VoiceContent(CommonSharePresenter common, VoicePresenter voice) {
        super(common, voice);
    }

    @Override
    public void onContentChanged(@NonNull View root, @NonNull final Share share) {
        final Attachment mp3 = share.getMp3();
        // A share without an mp3 hides the whole content root instead of showing an empty player.
        if (mp3 == null) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        final VoicePresenter voicePresenter = getPresenter(VoicePresenter.class);
        final String shareId = mCurrentShareId = share.getShareId();
        // Decided once at bind time: true only if the share just bound is the one whose audio is
        // playing.
        final boolean current = TextUtils.equals(mPlayShareId, mCurrentShareId);
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mCurrentShareId at click time. The id is only recorded after play reports
                // success, so a failed play keeps the old id.
                if(!TextUtils.equals(mPlayShareId, mCurrentShareId)) {
                    voicePresenter.stop();
                }
                if (voicePresenter.play(mp3)) {
                    mPlayShareId = shareId;
                }
            }
        });

        // For a share that is not playing, the progress is reset and the attachment's duration
        // (whole seconds) is shown. Example: "75" becomes 75000. A non-numeric duration shows
        // "00:00".
        if (!current) {
            mProgress.setProgress(0);
            mCurrentTime.setText("00:00");
            try {
                int duration = Integer.parseInt(mp3.getDuration()) * 1000;
                mDuration.setText(StringUtils.formatTime(duration));
            } catch (NumberFormatException ignored) {
                mDuration.setText("00:00");
            }
        } else {
            // Replays the last stored position through the consumer so the time text and progress
            // bar match the ongoing playback.
            mCurrentTimeConsumer.consume(mCurrent);
            mDuration.setText(StringUtils.formatTime(mDurationTime));
        }
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View content = createView(R.layout.share_item_voice_content, parent);
        mPlay = (ImageView) content.findViewById(R.id.play);
        mCurrentTime = (TextView) content.findViewById(R.id.current_time);
        mProgress = (ProgressBar) content.findViewById(R.id.progress);
        mDuration = (TextView) content.findViewById(R.id.duration);
        final VoicePresenter voicePresenter = getPresenter(VoicePresenter.class);
        // Both consumers are registered when the view is created, so position and duration updates
        // reach this instance before any bind.
        voicePresenter.setCurrentTimeConsumer(mCurrentTimeConsumer);
        voicePresenter.setDurationConsumer(mDurationConsumer);
        return content;
    }
}
