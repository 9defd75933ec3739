/*
 * Holds the state of one audio attachment's playback: its context, the attachment, whether it is
 * playing, its list position, an AudioPlayManager listener for when playback ends, and the
 * animation shown while it plays. Each setter returns this, so a caller can chain the settings in
 * one expression.
 */
package com.raltevia.weixue.entity.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.utils.AudioPlayManager;

public class AudioPlayInfo {
    private Context context;
    private Attachment attachment;
    private boolean isPlaying;
    private int position;
    private AudioPlayManager.PlayOverListener onPlayOver;
    private AnimationDrawable playAnim;

    public AnimationDrawable getPlayAnim() {
        return playAnim;
    }

    /**
     * Stops the animation already held and resets it to frame 0 before replacing it, so the
     * previous item's indicator is left idle. The new animation is stored here but not started.
     */
    public AudioPlayInfo setPlayAnim(AnimationDrawable playAnim) {
        if(this.playAnim!=null){
            this.playAnim.stop();
            this.playAnim.selectDrawable(0);
        }
        this.playAnim = playAnim;
        return  this;
    }

    public Context getContext() {
        return context;
    }

    public AudioPlayInfo setContext(Context context) {
        this.context = context;
        return  this;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public AudioPlayInfo setAttachment(Attachment attachment) {
        this.attachment = attachment;
        return  this;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public AudioPlayInfo setPlaying(boolean playing) {
        isPlaying = playing;
        return  this;
    }

    public int getPosition() {
        return position;
    }

    public AudioPlayInfo setPosition(int position) {
        this.position = position;
        return  this;
    }

    public AudioPlayManager.PlayOverListener getOnPlayOver() {
        return onPlayOver;
    }

    public AudioPlayInfo setOnPlayOver(AudioPlayManager.PlayOverListener onPlayOver) {
        this.onPlayOver = onPlayOver;
        return  this;
    }
}
