/*
 * Shows playback controls in a separate panel window laid over an anchor view, and drives a
 * MediaPlayerControl from those controls. setAnchorView takes the anchor's window token, attaches
 * a layout listener and inflates the controls. setMediaPlayer wraps a plain player so that the
 * full-screen calls exist. show and hide then add or remove the container through the
 * WindowManager on the UI thread. A Handler shares the mShowing and mDragging flags with the
 * listeners: FADE_OUT hides the panel while playing, and SHOW_PROGRESS refreshes the bar and times
 * about once a second. After destroy, show and hide do nothing.
 */
package com.raltevia.weixue.definedview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;

import java.util.Formatter;
import java.util.Locale;

/**
 * 视频播放控制器
 * 内部包含一个View会添加到 窗口上展示
 */
public class VideoController implements MediaControllerDelegate {
    /**
     * Default auto-hide delay in milliseconds, used by show() and restored when a drag ends or the
     * panel is touched during playback.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Message codes for mHandler: FADE_OUT hides the panel and SHOW_PROGRESS refreshes the seek
     * bar and time labels.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    /**
     * True from the addView in show until the runnable in hide runs; the progress loop and the
     * layout listener only touch the window while it is set.
     */
    private boolean mShowing;
    /**
     * Set while the user drags the progress bar, so setProgress leaves the thumb alone and the
     * refresh loop stops rescheduling itself.
     */
    private boolean mDragging;
    /**
     * Assigned by setMediaPlayer; listeners and update methods call it directly, so the player
     * must be set before the panel is shown or touched.
     */
    private ExtendedPlayerControl mPlayer;
    private View mAnchor;
    private View mRoot;
    private Context mContext;
    /**
     * Panel window parameters; updateFloatingWindowLayout overwrites size and position from the
     * anchor before each add or layout update.
     */
    private WindowManager.LayoutParams mContainerLayoutParams;
    private AudioManager mAudioManager;
    private SeekBar mProgress;
    private ImageButton mPlayButton;
    private ImageButton mFullScreenButton;
    private ImageButton mPlaySmallButton;
    private ImageButton mVolumeButton;
    private SeekBar mVolumeSeekBar;
    private TextView mEndTime, mCurrentTime;
    /**
     * The VideoContainer added to the window; it holds the inflated controls and handles touches
     * and the back key.
     */
    private ViewGroup mContainer;
    private WindowManager mWindowManager;
    /**
     * Reusable buffer and Formatter for stringForTime, created in makeContentView; the Formatter
     * writes into this buffer.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    /**
     * The volume bar uses STREAM_MUSIC volume steps directly, because makeContentView sets its max
     * to the stream's max volume.
     */
    private final SeekBar.OnSeekBarChangeListener mVolumeSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            // Only user drags write the system volume, so programmatic progress changes are
            // ignored; a progress of 0 switches the icon to silent.
            if (fromuser) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                updateVolume(progress <= 0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the panel up for an hour during the drag so it cannot fade mid-gesture; show
            // replaces any pending FADE_OUT.
            show(3600000);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            show(sDefaultTimeout);
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            show(3600000);
            // Stops the refresh loop so periodic setProgress calls do not move the thumb under the
            // finger; onStopTrackingTouch restarts it.
            mHandler.removeMessages(SHOW_PROGRESS);
            hideVolumeSeekbar();
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser || (mCurrentTime == null)) {
                return;
            }
            long duration = mPlayer.getDuration();
            // Converts bar units to milliseconds for the label only, and the seek happens on
            // release. Example: duration 600000, progress 250, max 1000 gives 150000 ms, shown as
            // 02:30. The product is long, so it cannot overflow int.
            long newposition = (duration * progress) / bar.getMax();
            mCurrentTime.setText(stringForTime((int) newposition));
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared first so the SHOW_PROGRESS sent at the end of this method is allowed to
            // reschedule itself.
            mDragging = false;
            long duration = mPlayer.getDuration();
            long newposition = (duration * bar.getProgress()) / bar.getMax();
            mPlayer.seekTo((int) newposition);
            updatePausePlay();
            show(sDefaultTimeout);
            // A finished drag always resumes playback, even if the video was paused before.
            mPlayer.start();
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    };
    /**
     * Toggles full screen through the player, then redraws the icon from the player's new state.
     */
    private final View.OnClickListener mFullScreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPlayer.isInFullScreen()) {
                mPlayer.exitFullScreen();
            } else {
                mPlayer.enterFullScreen();
            }
            updateFullScreenButton();
            hideVolumeSeekbar();
        }
    };
    /**
     * Toggles the volume bar; play, seek, full-screen actions and hide() collapse it again.
     */
    private final View.OnClickListener mVolumeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mVolumeSeekBar.isShown()) {
                mVolumeSeekBar.setVisibility(View.GONE);
            } else {
                mVolumeSeekBar.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Shared by the large and small play buttons.
     */
    private final View.OnClickListener mPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 判断当前是否正在播放
            boolean playing = mPlayer.isPlaying();
            if (playing) {
                mPlayer.pause();
            } else {
                mPlayer.start();
                // On resume, restart the refresh loop and rearm the fade-out. Pausing schedules
                // nothing, and FADE_OUT only hides while playing, so controls stay up when paused.
                mHandler.sendEmptyMessage(SHOW_PROGRESS);
                mHandler.removeMessages(FADE_OUT);
                mHandler.sendEmptyMessageDelayed(FADE_OUT, sDefaultTimeout);
            }
            // Passes the expected new state instead of asking the player again.
            updatePausePlay(!playing);
            // 隐藏音量拖动条
            hideVolumeSeekbar();
        }
    };

    /**
     * When the anchor moves or resizes, recompute position and size; the WindowManager is only
     * updated while the container is attached, because updateViewLayout rejects a view that was
     * never added.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            updateFloatingWindowLayout();
            if (mShowing) {
                mWindowManager.updateViewLayout(mContainer, mContainerLayoutParams);
            }
        }
    };

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built the controller.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    // Fades only during playback, so a paused video keeps its controls visible.
                    if (isPlaying()) {
                        hide();
                    }
                    break;
                case SHOW_PROGRESS:
                    pos = setProgress();
                    if (!mDragging && mShowing && mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Schedules the next tick at the next whole second of position: pos 12345
                        // gives a delay of 1000 - 345 = 655 ms, so the seconds label changes near
                        // the boundary. The loop ends when dragging, hidden or paused.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds an empty container; show adds nothing until setAnchorView has supplied an anchor and
     * the inflated controls.
     */
    public VideoController(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContext = context;
        mContainer = new VideoContainer(context);
        // Focus lets the container receive key events, which dispatchKeyEvent needs for back-key
        // handling.
        mContainer.setFocusable(true);
        mContainer.setFocusableInTouchMode(true);
        mContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mContainer.requestFocus();
        initFloatingWindowLayout();
    }

    /**
     * 初始化WindowManager.LayoutParams
     * 设置一些窗口的参数
     */
    private void initFloatingWindowLayout() {
        // Width, height, x and y here are placeholders; updateFloatingWindowLayout sets them from
        // the anchor.
        mContainerLayoutParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams p = mContainerLayoutParams;
        p.gravity = Gravity.LEFT | Gravity.TOP;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.x = 0;
        // 格式
        p.format = PixelFormat.TRANSLUCENT;
        // 窗口类型
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A panel window needs its parent's token, set in setAnchorView. NOT_TOUCH_MODAL lets
        // touches outside the panel reach the windows behind it.
        p.flags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        p.windowAnimations = 0;
    }

    /**
     * Called from setAnchorView each time, so every view field and the formatter are replaced on
     * each call.
     */
    protected View makeContentView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setAnchorView adds it to the container with MATCH_PARENT
        // params.
        mRoot = inflater.inflate(R.layout.video_controller, null);
        // 初始化随各个控件
        mEndTime = (TextView) mRoot.findViewById(R.id.video_end_time_text);
        mCurrentTime = (TextView) mRoot.findViewById(R.id.video_current_time_text);
        mPlayButton = (ImageButton) mRoot.findViewById(R.id.video_play_btn);
        mVolumeButton = (ImageButton) mRoot.findViewById(R.id.video_volume_btn);
        mFullScreenButton = (ImageButton) mRoot.findViewById(R.id.video_full_screen_btn);
        mPlaySmallButton = (ImageButton) mRoot.findViewById(R.id.video_play_small_btn);
        // 进度条
        mProgress = (SeekBar) mRoot.findViewById(R.id.video_seek_bar);
        // 音量拖动条
        mVolumeSeekBar = (SeekBar) mRoot.findViewById(R.id.video_volume_seekbar);
        // 设置各个点击事件
        mFullScreenButton.setOnClickListener(mFullScreenListener);
        mProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mPlayButton.setOnClickListener(mPlayListener);
        mPlaySmallButton.setOnClickListener(mPlayListener);
        mVolumeButton.setOnClickListener(mVolumeClickListener);
        //音量拖动条设置
        mVolumeSeekBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The progress is set before the listener is attached, so this initial sync never writes
        // the volume back.
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mVolumeSeekBar.setProgress(volume);
        mVolumeSeekBar.setOnSeekBarChangeListener(mVolumeSeekBarChangeListener);
        updateVolume(volume <= 0);

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        return mRoot;
    }

    /**
     * Formats a time presented as milliseconds into a string suitable
     * for display on the media controls.
     */
    private String stringForTime(int timeMs) {
        // Whole seconds only: 3725000 ms gives 1:02:05, while 59000 ms gives 00:59 with no hour
        // field.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to mFormatBuilder, so it is cleared before each format.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    @Override
    public void show(final int timeout) {
        if (mWindowManager != null && mContainer != null) {
            WXApplication.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The window is added only once and only with an anchor; its layout is
                    // computed first so it appears over the anchor straight away.
                    if (!mShowing && mAnchor != null) {
                        setProgress();
                        if (mPlayButton != null) {
                            mPlayButton.requestFocus();
                        }
                        // Unsupported controls are hidden only at the moment the window is added.
                        disableUnsupportedButtons();
                        updateFloatingWindowLayout();
                        mWindowManager.addView(mContainer, mContainerLayoutParams);
                        mShowing = true;
                    }
                    updatePausePlay();
                    updateFullScreenButton();

                    // cause the progress bar to be updated even if mShowing
                    // was already true. This happens, for example, if we're
                    // paused with the progress bar showing the user hits play.
                    mHandler.sendEmptyMessage(SHOW_PROGRESS);

                    Message msg = mHandler.obtainMessage(FADE_OUT);
                    if (timeout != 0) {
                        mHandler.removeMessages(FADE_OUT);
                        mHandler.sendMessageDelayed(msg, timeout);
                    }
                }
            });
        }
    }

    @Override
    public void hide() {
        // Removing SHOW_PROGRESS stops the refresh loop. An IllegalArgumentException from a second
        // removal is only logged, and mShowing is cleared either way.
        if (mWindowManager != null && mContainer != null) {
            WXApplication.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAnchor != null) {
                        try {
                            mHandler.removeMessages(SHOW_PROGRESS);
                            mWindowManager.removeView(mContainer);
                        } catch (IllegalArgumentException ex) {
                            Log.w("VideoController", "already removed");
                        }
                        mShowing = false;
                        // The volume bar is collapsed so the next show starts with it hidden.
                        if (mVolumeSeekBar != null) {
                            mVolumeSeekBar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses mVolumeSeekBar directly, so makeContentView must have run first.
     */
    private void hideVolumeSeekbar() {
        if (mVolumeSeekBar.isShown()) {
            mVolumeSeekBar.setVisibility(View.GONE);
        }
    }

    private void updatePausePlay() {
        updatePausePlay(mPlayer.isPlaying());
    }

    /**
     * The large button shows only while paused, and the small one always shows when the player can
     * pause; both are hidden when it cannot. Returns early until the controls are inflated.
     */
    private void updatePausePlay(boolean isPlaying) {
        if (mRoot == null || mPlayButton == null || mPlaySmallButton == null)
            return;

        if (mPlayer.canPause()) {
            if (isPlaying) {
                mPlayButton.setVisibility(View.GONE);
            } else {
                mPlayButton.setVisibility(View.VISIBLE);
            }

            mPlaySmallButton.setVisibility(View.VISIBLE);
        } else {

            mPlayButton.setVisibility(View.GONE);
            mPlaySmallButton.setVisibility(View.GONE);
        }

        // Icons are swapped even when the buttons are hidden, so they are right once shown again.
        if (isPlaying) {
            mPlayButton.setImageResource(R.drawable.pause_btn_selector);
            mPlaySmallButton.setImageResource(R.drawable.btn_pause_small);
        } else {
            mPlayButton.setImageResource(R.drawable.play_btn_selector);
            mPlaySmallButton.setImageResource(R.drawable.btn_play_small);
        }
    }

    /**
     * 如果声音被关闭了那么显示 btn_silent 的图标
     */
    private void updateVolume(boolean isSilent) {
        if (mVolumeButton != null) {
            if (isSilent) {
                mVolumeButton.setImageResource(R.drawable.btn_silent);
            } else {
                mVolumeButton.setImageResource(R.drawable.btn_volume);
            }
        }
    }

    /**
     * When the player cannot enter full screen the icon is left alone; disableUnsupportedButtons
     * hides the button instead.
     */
    private void updateFullScreenButton() {
        if (mFullScreenButton == null || !mPlayer.canEnterFullScreen()) {
            return;
        }

        if (mPlayer.isInFullScreen()) {
            mFullScreenButton.setImageResource(R.drawable.btn_exit_full_screen);
        } else {
            mFullScreenButton.setImageResource(R.drawable.btn_full_screen);
        }
    }

    /**
     * 将不需要的按钮禁用
     */
    private void disableUnsupportedButtons() {
        if (mFullScreenButton != null && !mPlayer.canEnterFullScreen()) {
            mFullScreenButton.setVisibility(View.GONE);
        }
        // The bar and times are hidden only when neither seek direction works; INVISIBLE keeps
        // their layout space.
        if (!mPlayer.canSeekBackward() && !mPlayer.canSeekForward()) {
            if (mProgress != null) {
                mProgress.setVisibility(View.INVISIBLE);
            }
            if (mCurrentTime != null) {
                mCurrentTime.setVisibility(View.INVISIBLE);
            }
            if (mEndTime != null) {
                mEndTime.setVisibility(View.INVISIBLE);
            }
        }
        if (!mPlayer.canPause()) {
            if (mPlaySmallButton != null) {
                mPlaySmallButton.setVisibility(View.INVISIBLE);
                mPlaySmallButton.setEnabled(false);
            }
            if (mPlayButton != null) {
                mPlayButton.setVisibility(View.GONE);
                mPlayButton.setEnabled(false);
            }
        }
    }

    /**
     * 销毁 VideoController
     */
    public void destroy() {
        // removeViewImmediate detaches the container at once; the exception occurs when it was
        // never added or was already removed.
        if (mWindowManager != null && mContainer != null) {
            try {
                mWindowManager.removeViewImmediate(mContainer);
            } catch (IllegalArgumentException e) {
                // 已被移除
            }
        }
        if (mAnchor != null) {
            mAnchor.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        // With these null, later show and hide calls skip all work.
        mWindowManager = null;
        mContainer = null;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Null-safe, unlike direct mPlayer calls; used by FADE_OUT and by the container's touch
     * handling.
     */
    public boolean isPlaying() {
        return (mPlayer != null && mPlayer.isPlaying());
    }

    /**
     * Moves the layout listener to the new anchor and rebuilds the content on every call.
     * getWindowToken is null for an anchor not yet attached to a window, so call this after
     * attachment.
     */
    @Override
    public void setAnchorView(View anchor) {
        if (mAnchor != null) {
            mAnchor.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        mAnchor = anchor;
        if (mAnchor != null) {
            mAnchor.addOnLayoutChangeListener(mLayoutChangeListener);
            mContainerLayoutParams.token = anchor.getWindowToken();
        }
        mContainer.removeAllViews();
        View v = makeContentView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mContainer.addView(v, params);
    }

    /**
     * Sizes the panel to cover the anchor exactly and places it on screen. It needs a non-null
     * mAnchor; show checks for one, and the listener exists only on a non-null anchor.
     */
    private void updateFloatingWindowLayout() {
        final int[] anchorPos = new int[2];
        mAnchor.getLocationOnScreen(anchorPos);
        // we need to know the size of the controller so we can properly position it
        // within its space
        mContainer.measure(
                View.MeasureSpec.makeMeasureSpec(mAnchor.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mAnchor.getHeight(), View.MeasureSpec.AT_MOST));

        final WindowManager.LayoutParams params = mContainerLayoutParams;
        params.width = mAnchor.getWidth();
        params.height = mAnchor.getHeight();
        // Since the width equals the anchor's width, the centring term is 0 and x is the anchor's
        // left edge.
        params.x = anchorPos[0] + (mAnchor.getWidth() - params.width) / 2;
        // 在底部与视频底部边缘对齐
        params.y = anchorPos[1] + mAnchor.getHeight() - mContainer.getMeasuredHeight();
    }

    /**
     * Everything is enabled or disabled first, then unsupported controls are hidden again so
     * enabling cannot revive controls the player cannot use.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayButton != null) {
            mPlayButton.setEnabled(enabled);
        }
        if (mPlaySmallButton != null)
            mPlaySmallButton.setEnabled(enabled);
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        if (mVolumeButton != null) {
            mVolumeButton.setEnabled(enabled);
        }
        if (mFullScreenButton != null) {
            mFullScreenButton.setEnabled(enabled);
        }
        disableUnsupportedButtons();
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        // Any plain player is wrapped so the rest of the class can always call the full-screen
        // methods.
        if (player instanceof ExtendedPlayerControl) {
            mPlayer = (ExtendedPlayerControl) player;
        } else {
            mPlayer = new ConvertExtendedPlayerControl(player);
        }
        // Returns early if the controls are not inflated yet.
        updatePausePlay();
    }

    /**
     * Returns the current position in ms for the loop's scheduling, or 0 with no player or during
     * a drag.
     */
    private int setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
            // The buffer percentage 0–100 times 10 gives 0–1000; with duration 0 or less, the
            // thumb stays put but the time labels still update.
            int percent = mPlayer.getBufferPercentage();
            // 缓冲百分比换算到 0-1000 的进度
            mProgress.setSecondaryProgress(percent * 10);
        }

        if (mEndTime != null) {
            mEndTime.setText(stringForTime(duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(stringForTime(position));
        }
        return position;
    }

    /**
     * 控制器容器，处理触摸显示与返回键
     */
    private class VideoContainer extends FrameLayout {
        /**
         * Container that owns touch and back-key handling for the panel window.
         */
        public VideoContainer(Context context) {
            super(context);
        }

        /**
         * A touch down shows the panel with no timeout. A touch up rearms the fade only while
         * playing, so a paused video keeps its controls. Returning true consumes every touch on
         * the panel.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下时显示的隐藏
                    show(0);
                    break;
                case MotionEvent.ACTION_UP:
                    if (isPlaying()) {
                        // 起的时候隐藏
                        show(sDefaultTimeout);
                    } else {
                        show(0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        /**
         * 若是全屏幕了，的返回首先是退出全屏幕显示
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // 返回键本来按下会直接回退上一个界面，但是在视频播放中则需要返回到竖屏显示
            int keyCode = event.getKeyCode();
            // The first down of Back starts tracking; the matching up, if not cancelled, first
            // leaves full screen and otherwise calls the activity's onBackPressed. Any other key
            // or state goes to the default dispatch.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state == null) {
                    return super.dispatchKeyEvent(event);
                } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        if (mPlayer.isInFullScreen()) {
                            mPlayer.exitFullScreen();
                            return true;
                        }
                        Context context = getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).onBackPressed();
                            return true;
                        }
                    }
                }
                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * Adapter for a plain MediaPlayerControl that forwards the standard calls. The full-screen
     * methods do nothing and canEnterFullScreen is false, so the full-screen button is hidden.
     */
    static class ConvertExtendedPlayerControl implements ExtendedPlayerControl {
        private MediaController.MediaPlayerControl mMediaPlayerControl;

        public ConvertExtendedPlayerControl(MediaController.MediaPlayerControl mediaPlayerControl) {
            mMediaPlayerControl = mediaPlayerControl;
        }

        @Override
        public final void start() {
            mMediaPlayerControl.start();
        }

        @Override
        public final void pause() {
            mMediaPlayerControl.pause();
        }

        @Override
        public final int getDuration() {
            return mMediaPlayerControl.getDuration();
        }

        @Override
        public final int getCurrentPosition() {
            return mMediaPlayerControl.getCurrentPosition();
        }

        @Override
        public final void seekTo(int position) {
            mMediaPlayerControl.seekTo(position);
        }

        @Override
        public final boolean isPlaying() {
            return mMediaPlayerControl.isPlaying();
        }

        @Override
        public final int getBufferPercentage() {
            return mMediaPlayerControl.getBufferPercentage();
        }

        @Override
        public final boolean canPause() {
            return mMediaPlayerControl.canPause();
        }

        @Override
        public final boolean canSeekBackward() {
            return mMediaPlayerControl.canSeekBackward();
        }

        @Override
        public final boolean canSeekForward() {
            return mMediaPlayerControl.canSeekForward();
        }

        /**
         * Returns 0 instead of forwarding to the wrapped player.
         */
        @Override
        public int getAudioSessionId() {
            return 0;
        }

        //以下为全屏幕时的一些处理，转换的时候不做处理

        @Override
        public void enterFullScreen() {

        }

        @Override
        public void exitFullScreen() {

        }

        @Override
        public boolean isInFullScreen() {
            return false;
        }

        @Override
        public boolean canEnterFullScreen() {
            return false;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onExit() {

        }
    }

    /**
     * Adds full-screen control and onStart/onExit hooks to the platform player interface; the
     * controller uses only the full-screen methods.
     */
    public interface ExtendedPlayerControl extends MediaController.MediaPlayerControl {
        boolean canEnterFullScreen();

        void enterFullScreen();

        void exitFullScreen();

        boolean isInFullScreen();

        void onExit();

        void onStart();
    }

    /**
     * Declares the same full-screen and lifecycle methods as ExtendedPlayerControl without
     * extending MediaPlayerControl.
     */
    public interface ExtraPlayerControl {
        void enterFullScreen();

        void exitFullScreen();

        boolean isInFullScreen();

        boolean canEnterFullScreen();

        void onStart();

        void onExit();
    }

    /**
     * Inert player: nothing plays and every capability is false, so disableUnsupportedButtons
     * hides the full-screen button, seek bar, time labels and both play buttons.
     */
    public static class SimplePlayerControl implements ExtendedPlayerControl {

        @Override
        public void start() {

        }

        @Override
        public void pause() {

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
            return false;
        }

        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public boolean canPause() {
            return false;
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

        @Override
        public void enterFullScreen() {

        }

        @Override
        public void exitFullScreen() {

        }

        @Override
        public boolean isInFullScreen() {
            return false;
        }

        @Override
        public boolean canEnterFullScreen() {
            return false;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onExit() {

        }
    }
}
