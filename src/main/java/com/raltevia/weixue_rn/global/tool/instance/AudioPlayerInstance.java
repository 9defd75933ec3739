/*
 * Wraps one AudioPlayer and binds it to the RecordBaseView that last asked to play. playBaseView
 * and playOrPause start, pause or resume playback based on the player's state code (0 idle, 2
 * playing, 3 paused). The player's callbacks are passed on to an optional OnInstanceCallBack and
 * to the bound view. On each time update, onPlaying pushes the position and a percentage to the
 * view unless a drag is in progress, and onSeek maps a dragged percentage back to milliseconds.
 * When playback moves to another view, the old view receives its position, so a later
 * onAfterPrepared can seek back to it.
 */
package com.raltevia.weixue_rn.global.tool.instance;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.raltevia.core.tools.record.AudioPlayer;
import com.raltevia.weixue_rn.wxui.record.RecordBaseView;

public class AudioPlayerInstance {

    /**
     * Created in the constructor. Every control method reads its state code to choose between
     * start, play, pause and seek.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * The path last started or requested. playBaseView compares against it to tell a tap on the
     * same clip (pause or resume) from a switch to a new clip.
     */
    private String currentPath;
    /**
     * Set only by onSeek. While it is true, onPlaying skips its view updates, so periodic time
     * updates do not overwrite the position the view shows during the drag.
     */
    private boolean isTracking;//是否在拖动

    public void setOnCallBack(OnInstanceCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Optional listener. Each player callback is forwarded to it first, after a null check, before
     * the bound view is touched.
     */
    public OnInstanceCallBack onCallBack;

    /**
     * The view currently bound to playback. It is replaced at the end of playBaseView and read by
     * the player callbacks, onSeek and isPlaying(view).
     */
    RecordBaseView recordBaseView;

    /**
     * Only the bound view may seek; calls from any other view, or with null, are ignored. progress
     * is a percentage: with a 120000 ms duration, progress 25 gives seekTo 30000.
     */
    public void onSeek(RecordBaseView recordBaseView, int progress, boolean isTracking) {
        if (recordBaseView == null || !recordBaseView.equals(this.recordBaseView)) {
            return;
        }
        this.isTracking = isTracking;
        if (mAudioPlayer != null) {
            int duration = mAudioPlayer.getDuration();
            int seekTo = (int) ((double) duration * progress / 100D);
            int state = mAudioPlayer.getState();
            //状态：2 播放中，3 暂停中
            switch (state) {
                // While playing, the seek is followed by play so playback continues from the new
                // spot. While paused, the seek only moves the position and playback stays paused.
                // Any other state ignores the seek.
                case 2:
                    mAudioPlayer.seekTo(seekTo);
                    mAudioPlayer.play();
                    break;
                case 3:
                    mAudioPlayer.seekTo(seekTo);
                    break;
            }
        }
    }

    public AudioPlayerInstance() {
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer() {
                @Override
                public void onStart() {

                }
            };
        }
        // Each callback goes to onCallBack first and then, where relevant, to the bound view.
        // Every use of recordBaseView is null-checked because playBaseView sets it to null while
        // switching clips.
        mAudioPlayer.setOnCallBack(new AudioPlayer.OnCallBack() {
            @Override
            public void onStart() {
                if (onCallBack != null) {
                    onCallBack.onStart();
                }
            }

            @Override
            public void onPause() {
                if (onCallBack != null) {
                    onCallBack.onPause();
                }
                if (recordBaseView != null) {
                    recordBaseView.onPause();
                }
            }

            @Override
            public void onComplete() {
                if (onCallBack != null) {
                    onCallBack.onComplete();
                }
                if (mAudioPlayer != null) {
                    // The bound view receives the total duration here, not the current position.
                    int duration = mAudioPlayer.getDuration();
                    if (recordBaseView != null) {
                        recordBaseView.onComplete(duration);
                    }
                }
            }

            @Override
            public void onStop() {
                if (onCallBack != null) {
                    onCallBack.onStop();
                }
            }

            @Override
            public void onPlayingTimeUpdate(int currentTime, boolean isPlaying) {
                if (onCallBack != null) {
                    onCallBack.onPlayingTimeUpdate(currentTime, isPlaying);
                }
                // Besides forwarding, every time update also refreshes the bound view's time and
                // progress through onPlaying.
                onPlaying();

            }

            @Override
            public void onFail() {
                if (onCallBack != null) {
                    onCallBack.onFail();
                }
            }

            @Override
            public void onPlayError(MediaPlayer mp, int what, int extra) {
                if (onCallBack != null) {
                    onCallBack.onPlayError(mp, what, extra);
                }
            }

            @Override
            public void onAfterPrepared() {
                if (onCallBack != null) {
                    onCallBack.onAfterPrepared();
                }
                // Seeks to the position stored in whichever view is bound at this point.
                // playBaseView stores the old view's position through setCurrentPosition before
                // switching away, and it binds the requesting view last.
                if (recordBaseView != null) {
                    int currentPosition = recordBaseView.getCurrentPosition();
                    mAudioPlayer.seekTo(currentPosition);
                }
            }

            @Override
            public void onPlay() {
                if (onCallBack != null) {
                    onCallBack.onPlay();
                }
                if (recordBaseView != null) {
                    recordBaseView.onPlay();
                }
            }

        });
    }

    //播放或播放完毕
    private void onPlaying() {
        if (mAudioPlayer == null) {
            return;
        }
        // Set and cleared only through onSeek's isTracking argument. A drag that never reports
        // false keeps these updates suppressed.
        if (isTracking) {
            return;
        }
        int duration = mAudioPlayer.getDuration();
        //当前播放的位置
        int playTime = mAudioPlayer.getCurrentPosition();
        if (recordBaseView != null) {
            recordBaseView.onPlayingTimeUpdate(duration, playTime);
            // Converts the position to a percentage, for example 30000 ms of 120000 ms gives 25.
            // The float division keeps the fraction from truncating to 0 before the value is
            // scaled.
            recordBaseView.seekTo((int) (playTime / (float) duration * 100));
        }
    }

    public AudioPlayer getAudioPlayer() {
        return mAudioPlayer;
    }

    /**
     * Switches to path only when a different, non-empty path was already current. Otherwise it
     * toggles: playing pauses, paused resumes, and any other state starts path if path is
     * non-empty. On the very first call currentPath is empty, so this falls through to the toggle
     * branch. It never changes the bound view.
     */
    public void playOrPause(String path) {
        if (!TextUtils.isEmpty(currentPath) && !TextUtils.equals(currentPath, path) && !TextUtils.isEmpty(path)) {
            currentPath = path;
            mAudioPlayer.start(path);
        } else if (mAudioPlayer != null) {
            if (mAudioPlayer.getState() == 2) {
                mAudioPlayer.pause();
            } else if (mAudioPlayer.getState() == 3) {
                mAudioPlayer.play();
            } else {

                if (!TextUtils.isEmpty(path)) {
                    currentPath = path;
                    mAudioPlayer.start(path);
                }
            }
        } else {
            if (!TextUtils.isEmpty(path)) {
                currentPath = path;
                mAudioPlayer.start(path);
            }
        }
    }

    //暂停或播放
    public void playOrPause() {
        // Toggles the current clip without a path: pauses if playing, resumes if paused, otherwise
        // restarts currentPath. It does nothing before any path has been recorded.
        if (mAudioPlayer != null) {
            if (mAudioPlayer.getState() == 2) {
                mAudioPlayer.pause();
            } else if (mAudioPlayer.getState() == 3) {
                mAudioPlayer.play();
            } else {
                if (!TextUtils.isEmpty(currentPath)) {
                    mAudioPlayer.start(currentPath);
                }
            }
        }
    }

    public void pauseAudioPlayer() {
        // Only a playing player is paused; a paused or idle player is left as it is.
        if (mAudioPlayer != null && mAudioPlayer.getState() == 2) {
            mAudioPlayer.pause();
        }
    }

    public void stopPlayer() {
        if (mAudioPlayer != null)
            mAudioPlayer.stop();
    }

    public boolean isPlaying() {
        // Reports the player's state regardless of which view is bound.
        return mAudioPlayer.getState() == 2;
    }

    public boolean isPlaying(RecordBaseView recordBaseView) {
        // True only when the given view is the bound one and the player is playing. The argument
        // must be non-null because equals is called on it.
        return recordBaseView.equals(this.recordBaseView) && mAudioPlayer.getState() == 2;
    }

    /**
     * Holder for the shared instance. It is built when getInstance first touches this class, and
     * JVM class initialisation makes that happen once.
     */
    private static class AudioSingleton {
        private static final AudioPlayerInstance instance = new AudioPlayerInstance();
    }

    public static AudioPlayerInstance getInstance() {
        return AudioSingleton.instance;
    }

    // 按钮控制

    public void playBaseView(RecordBaseView audioRecordPlayView, String path) {
        // If nothing was current yet, the first path counts as the same clip, so isOldData is true
        // on the first call.
        if (TextUtils.isEmpty(currentPath)) {
            currentPath = path;
        }
        boolean isOldData = TextUtils.equals(currentPath, path);
        currentPath = path;
        //状态：0 空闲，2 播放中，3 暂停中
        switch (mAudioPlayer.getState()) {
            // From idle, the path simply starts. No position is saved because no earlier clip is
            // active.
            case 0:
                mAudioPlayer.start(path);
                break;
            case 3:
                // A paused player tapped for the same path resumes from where it paused.
                if (isOldData) {
                    // 是否点击的同一个控件
                    mAudioPlayer.play();
                } else {
                    // Switching path while paused: the old view is given its position so it can
                    // resume later, then it is unbound.
                    if (this.recordBaseView != null) {
                        int currentPosition = mAudioPlayer.getCurrentPosition();
                        this.recordBaseView.setCurrentPosition(currentPosition);
                    }
                    this.recordBaseView = null;
                    mAudioPlayer.stop();
                    mAudioPlayer.start(path);
                }
                break;
            // While playing, a tap on the same path pauses. A different path saves the old view's
            // position, stops the player, starts the new path, resets the old view with
            // setRecordUIInit and then unbinds it.
            case 2:

                if (!isOldData && this.recordBaseView != null) {
                    int currentPosition = mAudioPlayer.getCurrentPosition();
                    //如果不是同一个，先记录下播放进度再操作
                    this.recordBaseView.setCurrentPosition(currentPosition);
                }
                //是否点击的同一个控件
                if (isOldData) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.stop();
                }
                if (!isOldData) {
                    mAudioPlayer.start(path);
                    if (this.recordBaseView != null) {
                        this.recordBaseView.setRecordUIInit();
                    }
                    this.recordBaseView = null;
                }
                break;
        }
        // Binding happens in every state, including unmatched states where nothing is started.
        // This lets the new view receive later callbacks and lets onAfterPrepared seek to its
        // stored position.
        this.recordBaseView = audioRecordPlayView;
    }

    /**
     * Has the same nine methods as AudioPlayer.OnCallBack, so outside code can observe the player
     * without replacing the handlers the constructor installs.
     */
    public interface OnInstanceCallBack {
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

}
