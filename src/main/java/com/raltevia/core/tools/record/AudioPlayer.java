/*
 * Plays one audio path at a time through a MediaPlayer and keeps its own state field alongside it.
 * start releases any previous player, wires the prepared, completion and error listeners, then
 * prepares asynchronously; playback begins only in the prepared listener. Each event goes first to
 * a hook that subclasses override, then to the optional OnCallBack. While playing, a Runnable on a
 * main-thread Handler reposts itself each second to report the position, and every move out of
 * playing removes it. release is the shared teardown used by start, stop, destroy and the failure
 * branch.
 */
package com.raltevia.core.tools.record;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 音频播放（MediaPlayer）。状态：0 空闲，1 准备中，2 播放中，3 暂停中。
 * 播放中每秒回调一次 onPlayingTimeUpdate（当前位置，毫秒）
 */
public abstract class AudioPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;

    /**
     * Interval between position reports, in milliseconds.
     */
    private static final long TICK = 1000;

    /**
     * Null whenever the player is idle after a release.
     */
    private MediaPlayer mPlayer;
    private int state = STATE_IDLE;
    private OnCallBack onCallBack;
    /**
     * Bound to the main looper, so position reports always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The state check ends the repost chain by itself once playback has left the playing
            // state.
            if (state == STATE_PLAYING) {
                int position = getCurrentPosition();
                onPlayingTimeUpdate(position);
                if (onCallBack != null) {
                    // The second argument is always true here, because the ticker reports only
                    // while playing.
                    onCallBack.onPlayingTimeUpdate(position, true);
                }
                handler.postDelayed(this, TICK);
            }
        }
    };

    /**
     * Each method mirrors a same-named hook on the class, which is called just before it.
     */
    public interface OnCallBack {
        void onStart();

        void onPause();

        void onComplete();

        void onStop();

        void onPlayingTimeUpdate(int currentTime, boolean isPlaying);

        void onFail();

        void onPlayError(MediaPlayer mp, int what, int extra);

        void onAfterPrepared();

        void onPlay();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    public int getState() {
        return state;
    }

    /**
     * 播放path（文件路径或网址），先停掉正在播放的
     */
    public void start(String path) {
        // Releasing first drops any earlier player without calling onStop, so only this start's
        // events follow.
        release();
        onStart();
        if (onCallBack != null) {
            onCallBack.onStart();
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onAfterPrepared(mp);
                    if (onCallBack != null) {
                        onCallBack.onAfterPrepared();
                    }
                    // The player starts only here, after asynchronous preparation, and state
                    // becomes playing just after.
                    mp.start();
                    state = STATE_PLAYING;
                    onAfterStart();
                    startTick();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion returns to idle but keeps the player, so play cannot resume it; a
                    // new start is needed.
                    state = STATE_IDLE;
                    stopTick();
                    onComplete();
                    if (onCallBack != null) {
                        onCallBack.onComplete();
                    }
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    state = STATE_IDLE;
                    stopTick();
                    onPlayError(mp, what, extra);
                    if (onCallBack != null) {
                        onCallBack.onPlayError(mp, what, extra);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            // A bad path or source can throw here, and that leads to the catch block.
            mPlayer.setDataSource(path);
            // Set before prepareAsync so that state reads preparing until the prepared listener
            // runs.
            state = STATE_PREPARING;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing in the catch frees the half-built player and resets state to idle before
            // the failure hooks run.
            release();
            onFail();
            onFail(e);
            if (onCallBack != null) {
                onCallBack.onFail();
            }
        }
    }

    /**
     * 暂停后继续播放
     */
    public void play() {
        // Resumes only from pause; calls in any other state are ignored.
        if (mPlayer != null && state == STATE_PAUSE) {
            mPlayer.start();
            state = STATE_PLAYING;
            startTick();
            onPlay();
            if (onCallBack != null) {
                onCallBack.onPlay();
            }
        }
    }

    public void pause() {
        // Only a playing player pauses; stopping the ticker freezes position reports.
        if (mPlayer != null && state == STATE_PLAYING) {
            mPlayer.pause();
            state = STATE_PAUSE;
            stopTick();
            onPause();
            if (onCallBack != null) {
                onCallBack.onPause();
            }
        }
    }

    public void stop() {
        // Unlike destroy, this reports onStop after releasing.
        release();
        onStop();
        if (onCallBack != null) {
            onCallBack.onStop();
        }
    }

    public void seekTo(int msec) {
        // Seeks, duration and position are read only while playing or paused, when the player is
        // prepared; otherwise nothing is done or 0 is returned.
        if (mPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            mPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        if (mPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (mPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    /** 释放播放器，不回调 onStop */
    public void destroy() {
        release();
    }

    private void release() {
        // The ticker is removed first so it cannot query a player that is being released.
        stopTick();
        if (mPlayer != null) {
            try {
                // Exceptions from release are logged so that the field and state are still reset
                // below.
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer = null;
        }
        state = STATE_IDLE;
    }

    private void startTick() {
        // Removing before posting keeps at most one ticker chain alive, even after repeated play
        // calls.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    private void stopTick() {
        handler.removeCallbacks(ticker);
    }

    /**
     * 调用start时
     */
    public abstract void onStart();

    protected void onAfterPrepared(MediaPlayer mp) {
    }

    /**
     * 准备好并开始播放之后
     */
    protected void onAfterStart() {
    }

    public void onPlay() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onComplete() {
    }

    public void onPlayingTimeUpdate(int currentPosition) {
    }

    public void onFail() {
    }

    public void onFail(Exception e) {
    }

    public void onPlayError(MediaPlayer mp, int what, int extra) {
    }
}
