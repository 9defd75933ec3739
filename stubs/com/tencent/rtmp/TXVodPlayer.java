// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXVodPlayer: the real classes fail under Robolectric (VerifyError, then native libraries). Takes the calls, never plays: no events, no progress.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
    }

    public void setRenderMode(int mode) {
    }

    /**
     * Always false in this stub, even when enabling is asked; the LiteAV SDK returns whether
     * hardware decoding could be switched on.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public int startVodPlay(String url) {
        return 0;
    }

    public int startVodPlay(TXPlayerAuthBuilder builder) {
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(float seconds) {
    }

    public boolean isPlaying() {
        return false;
    }

    public float getDuration() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return 0;
    }

    public float getBufferDuration() {
        return 0;
    }

    public float getPlayableDuration() {
        return 0;
    }

    /**
     * Width and height stay 0 here, while the SDK reports the video's size once a stream is
     * decoding.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
