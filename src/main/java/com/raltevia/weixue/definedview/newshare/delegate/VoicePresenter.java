/*
 * Contract for playing and stopping one audio attachment, with callbacks that receive the track's
 * duration and current playback position as integers.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Presenter;

public interface VoicePresenter extends Presenter {
    boolean play(Attachment attachment);

    void stop();

    void setDurationConsumer(Consumer<Integer> consumer);

    void setCurrentTimeConsumer(Consumer<Integer> consumer);
}
