/*
 * Declares the listener that MediaService's Player forwards audio playback events to: second-based
 * progress ticks, start, pause, stop, completion, preparation, errors and failures.
 */
package com.raltevia.weixue_rn.vp.service;

import android.media.MediaPlayer;

public interface AudioPlayCallBack {
    void onPlayingTimeUpdate(int second);

    void onComplete();

    void onStart();

    void onPlayError(MediaPlayer mp, int what, int extra);

    void onAfterPrepared(MediaPlayer mp);

    void onPause();

    void onStop();

    void onAfterStart();

    void onFail(Exception e);

    void setTempProgress(int tempSecond);
}
