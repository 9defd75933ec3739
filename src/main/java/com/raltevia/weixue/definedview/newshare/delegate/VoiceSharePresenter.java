/*
 * Contract for playing a voice attachment, handing along an AnimationDrawable that is passed on
 * for playback display.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import android.graphics.drawable.AnimationDrawable;

import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.presenter.Presenter;

public interface VoiceSharePresenter extends Presenter{
    void playVoice(Attachment att, AnimationDrawable playVoiceAnim);
}
