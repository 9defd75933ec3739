// Stand-in for jiaozi player's system engine (plain): decodes nothing, nothing ever plays.
package cn.jzvd;

import android.media.MediaPlayer;

/**
 * Every call does nothing, isPlaying gives false, and position and duration give 0, unlike the
 * library's engine, which plays through an Android MediaPlayer.
 */
public class JZMediaSystem {

    public void start() {
    }

    public void prepare() {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long time) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void setSpeed(float speed) {
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
