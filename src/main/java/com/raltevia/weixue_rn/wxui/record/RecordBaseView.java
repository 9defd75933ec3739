/*
 * Callbacks a player uses to drive a recording's playback UI: play, pause, progress, completion,
 * seeking and a stored position.
 */
package com.raltevia.weixue_rn.wxui.record;

public interface RecordBaseView {
    void onPlay();

    void onPlayingTimeUpdate(int duration, int position);

    void onComplete(int duration);

    void setCurrentPosition(int currentPosition);

    void setRecordUIInit();

    int getCurrentPosition();

    void onPause();

    void seekTo(int position);
}
