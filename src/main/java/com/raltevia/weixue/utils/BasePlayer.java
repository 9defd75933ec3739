/*
 * Holds the player state shared by the Gensee video players: a VideoController bar bound to an
 * anchor view, a playing flag, and back-key handling. A subclass supplies join(). setVideoView
 * stores the view, calls join() and, if autoplay was set beforehand, calls start(). The controller
 * drives the player through the MediaPlayerControl methods here. Those methods only flip mPlaying,
 * report zero for duration, position and buffering, and say seeking is not supported.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

import com.gensee.view.GSVideoView;
import com.raltevia.weixue.definedview.widget.VideoController;

/**
 * 展视互动（Gensee）播放器的公共部分：控制条（VideoController，挂在 anchor 上）、暂停与继续、
 * 返回键先收起全屏或控制条。子类按课程编号和口令加入点播或直播
 */
public abstract class BasePlayer implements MediaController.MediaPlayerControl {

    protected final Context mContext;
    protected final String mVideoId;
    protected final String mPassword;
    /**
     * Read only inside setVideoView, so it must be set before the video view is passed in.
     */
    protected boolean mAutoPlay;
    protected boolean mPlaying;
    protected GSVideoView mVideoView;
    private VideoController.ExtraPlayerControl mExtraPlayerControl;
    private VideoController mController;

    protected BasePlayer(Context context, String videoId, String password) {
        mContext = context;
        mVideoId = videoId;
        mPassword = password;
    }

    /** 加入课程并开始接收画面 */
    protected abstract void join();

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setExtraPlayerControl(VideoController.ExtraPlayerControl extraPlayerControl) {
        mExtraPlayerControl = extraPlayerControl;
    }

    public void setAnchorView(View anchor) {
        // Each call builds a fresh controller bound to this player, replacing any earlier one.
        mController = new VideoController(mContext);
        mController.setAnchorView(anchor);
        mController.setMediaPlayer(this);
    }

    /** 控制条挂在 container 上 */
    public void setContainer(View container) {
        setAnchorView(container);
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    public void onDestroy() {
        pause();
        hideController();
    }

    public void setVideoView(GSVideoView videoView) {
        // The view is stored before join() so that the subclass can use mVideoView while joining.
        mVideoView = videoView;
        join();
        if (mAutoPlay) {
            start();
        }
    }

    public void resume() {
        start();
    }

    /** 返回键按下：全屏时退出全屏并消费 */
    public boolean onBackPressed() {
        // Only full-screen mode consumes the back key here; a shown controller is handled
        // separately by dismissController.
        if (mExtraPlayerControl != null && mExtraPlayerControl.isInFullScreen()) {
            mExtraPlayerControl.exitFullScreen();
            return true;
        }
        return false;
    }

    /** 控制条在显示时收起它并返回 true */
    public boolean dismissController() {
        if (mController != null && mController.isShowing()) {
            mController.hide();
            return true;
        }
        return false;
    }

    public void hideController() {
        if (mController != null) {
            mController.hide();
        }
    }

    @Override
    public void start() {
        // Only the flag changes here; isPlaying reports it to the controller.
        mPlaying = true;
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int pos) {
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
