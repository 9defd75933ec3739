/*
 * Media-system subclass for audio lessons that calls an optional AudioCallback after the base
 * class has handled prepare, start, pause and completion.
 */
package com.raltevia.weixue_rn.vp.common.media;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;

/**
 * 音频课的播放内核：准备好后跳到回调给的续播位置，开始、暂停、播完时通知回调
 */
public class JZExoPlayer extends JZMediaSystem {

    public interface AudioCallback {
        /**
         * @return 续播位置，毫秒
         */
        long getSeekTime();

        void onStartPlay();

        void onPause();

        void completion();
    }

    private AudioCallback mCallback;

    public void setCallback(AudioCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        // Only a positive position seeks; 0 or a negative value starts from the beginning.
        // getSeekTime is called twice, so it should return the same value both times.
        if (mCallback != null && mCallback.getSeekTime() > 0) {
            seekTo(mCallback.getSeekTime());
        }
    }

    @Override
    public void start() {
        // The base class runs first, so the callback fires once playback has been started.
        super.start();
        if (mCallback != null) {
            mCallback.onStartPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mCallback != null) {
            mCallback.onPause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        super.onCompletion(mediaPlayer);
        if (mCallback != null) {
            mCallback.completion();
        }
    }
}
