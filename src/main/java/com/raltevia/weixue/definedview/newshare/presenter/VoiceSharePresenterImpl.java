/*
 * Adds direct playback of one voice attachment's mp3 to the quick share presenter, through its own
 * AudioPlayerHelper rather than the shared AudioPlayManager that playVoice uses. The duration and
 * current-time consumers are handed straight to that helper, so set them to receive its updates.
 */
package com.raltevia.weixue.definedview.newshare.presenter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.raltevia.weixue.definedview.newshare.delegate.VoicePresenter;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.utils.media.AudioPlayerHelper;
import com.raltevia.weixue.utils.StringUtils;

public class VoiceSharePresenterImpl extends QuickSharePresenter implements VoicePresenter {
    /**
     * Created for each presenter instance, not shared between instances.
     */
    private final AudioPlayerHelper mHelper = new AudioPlayerHelper();

    public VoiceSharePresenterImpl(Context context, @NonNull Producer<Share> shareProducer) {
        super(context, shareProducer);
    }

    @Override
    public boolean play(Attachment attachment) {
        // The attachment's mp3 path goes through StringUtils.formatUrl before playback; the
        // boolean returned is the helper's own result.
        String url = StringUtils.formatUrl(attachment.getMp3());
        return mHelper.play(url);
    }

    @Override
    public void stop() {
        mHelper.stop();
    }

    @Override
    public void setDurationConsumer(Consumer<Integer> consumer) {
        mHelper.setDurationConsumer(consumer);
    }

    @Override
    public void setCurrentTimeConsumer(Consumer<Integer> consumer) {
        mHelper.setCurrentTimeConsumer(consumer);
    }
}
