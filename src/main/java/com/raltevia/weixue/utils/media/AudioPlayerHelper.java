/*
 * Keeps one audio playback for the whole process. The MediaPlayer and the helper that started it
 * live in static fields, so calling play on any instance first ends whatever another instance was
 * playing. play prepares asynchronously. The prepared callback starts playback, reports the
 * duration and begins a one-second tick on the main looper. Completion or stop clears the statics,
 * which ends the tick and makes late callbacks do nothing.
 */
package com.raltevia.weixue.utils.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.raltevia.weixue.entity.presenter.Consumer;

import java.io.IOException;

/**
 * 播放一段音频（网址或本地路径）。同一时间只放一段：play 会先停掉正在放的，stop 停掉正在放的。
 * 开始放时把总时长（秒）交给时长消费者，放的过程中每秒把当前秒数交给进度消费者
 */
public class AudioPlayerHelper {

    /**
     * Shared by every instance and null when nothing is loaded. sOwner says whose consumers and
     * tick go with it.
     */
    private static MediaPlayer sPlayer;
    private static AudioPlayerHelper sOwner;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Consumer<Integer> mDurationConsumer;
    private Consumer<Integer> mCurrentTimeConsumer;

    /**
     * Reports whole seconds, so 65,400 ms becomes 65. It reschedules itself only while this helper
     * still owns the current player, so after stop or another play it ends on its own.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (sOwner == AudioPlayerHelper.this && sPlayer != null) {
                if (mCurrentTimeConsumer != null) {
                    mCurrentTimeConsumer.consume(sPlayer.getCurrentPosition() / 1000);
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public void setDurationConsumer(Consumer<Integer> consumer) {
        mDurationConsumer = consumer;
    }

    public void setCurrentTimeConsumer(Consumer<Integer> consumer) {
        mCurrentTimeConsumer = consumer;
    }

    /** 开始播放；地址不能播放时返回 false */
    public boolean play(String url) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A player that was replaced or stopped before it finished preparing must not
                    // start.
                    if (sPlayer != mp) {
                        return;
                    }
                    mp.start();
                    if (mDurationConsumer != null) {
                        mDurationConsumer.consume(mp.getDuration() / 1000);
                    }
                    mHandler.post(mTick);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (sPlayer == mp) {
                        stop();
                    }
                }
            });
            // Published before prepareAsync so the prepared callback's identity check matches.
            // Returning true only means preparation began, not that sound is playing.
            sPlayer = player;
            sOwner = this;
            player.prepareAsync();
            return true;
        } catch (IOException | RuntimeException e) {
            player.release();
            sPlayer = null;
            sOwner = null;
            return false;
        }
    }

    /** 停掉正在放的音频 */
    public static void stop() {
        // The fields are cleared before the player is stopped, so any callback or tick that runs
        // later sees no owner and returns.
        MediaPlayer player = sPlayer;
        AudioPlayerHelper owner = sOwner;
        sPlayer = null;
        sOwner = null;
        if (owner != null) {
            owner.mHandler.removeCallbacks(owner.mTick);
        }
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // 还没准备好
            }
            player.release();
        }
    }
}
