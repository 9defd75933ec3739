/*
 * Embeds a TXLivePlayer live-stream player in a RelativeLayout and overlays it with a bottom
 * controller, a top toolbar, a lock icon, a cover image and a status panel. The host supplies a
 * VideoPlayCallbackImpl, then a URL through setPlayUrl, or server data and a network type through
 * setServerData and onNetWorkType. Player events from mLivePlayListener, network changes and
 * button clicks each move mProgressState, and setProgressState turns that state into overlay
 * visibility and text. Delayed controller hiding runs through MyHandler messages, and a 10-second
 * RxJava heartbeat and a one-second countdown report to the host. Phone-call and
 * activity-lifecycle listeners pause and resume the stream, and onDestroy tears all of this down.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.audience.inter.OnCountDownFinishListener;
import com.raltevia.weixue_rn.vp.common.live.audience.inter.OnWatchTimeListener;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.raltevia.weixue_rn.wxui.videoview.TXPlayerAuthParam;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Several paths call mVideoPlayCallback without a null check, including the start-playing event,
 * stopHideTimer, the lock click and the update message, so setVideoPlayCallback must be called
 * before playback starts or the controls are used.
 */
public class LivePlayVideoPlayer extends RelativeLayout {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private TXLivePlayer mTxPlayer;
    private TXLivePlayConfig mTXLivePlayConfig;
    private TXCloudVideoView mCloudVideoView;
    private LiveMediaController mMediaController;
    private LiveMediaToolBar mMediaToolbar;
    @Deprecated
    private TextView tvBackPlay;
    private View mProgressBarView;
    private VideoPlayCallbackImpl mVideoPlayCallback;
    /**
     * Starts as SHRINK, so the touch listener returns false and lets touches reach the parent
     * until setPageType switches to EXPAND.
     */
    private MediaController.PageType mCurrPageType = MediaController.PageType.SHRINK; //是否是全屏
    /**
     * When false, resetHideTimer returns early, so the controls stay up until the next tap or
     * stopHideTimer.
     */
    private boolean mAutoHideController = true;    //是否隐藏controller
    private static final int MSG_HIDE_CONTROLLER = 10;
    private static final int MSG_UPDATE_PLAY_TIME = 11;
    private static final int MSG_PLAY_ON_TV_RESULT = 12;
    private static final int MSG_EXIT_FORM_TV_RESULT = 13;
    private String mPlayUrl; //play链接
    /**
     * Each player owns its handler. MyTimerTask and every hide-timer call go through this
     * player's handler.
     */
    private MyHandler mHandler;

    /**
     * While locked, a tap on the video only toggles the lock icon, and stopHideTimer hides the
     * controller and toolbar whatever its argument.
     */
    private boolean mIsLock = false;  //是否锁定控制条
    private MediaControl mMediaControl = new MediaControl();  //player controller 实现方法

    private WxImageView mWxMainImage;  //默认大图
    private LinearLayout llAlert; //缓冲 提示view
    private TextView tvAlert;
    private WxTextView mWtvInfo;
    private WxTextView mWtvPause;
    private ImageView mlockImage;
    /**
     * Stays false until the stream reaches START. Until then, the lock toggle,
     * showOrHideController and stopHideTimer leave the bottom controller's visibility alone.
     */
    private boolean mIsAbleToolBarVisible = false;//是否显示TOOLBAR

    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Gates two reactions in onNetWorkType: showing the NET_MOBILE prompt, and restarting the
     * stream when the device returns to wifi.
     */
    private boolean isSetServerData = false;
    /**
     * Holds the countdown subscription so that setPlayUrl and onDestroy can cancel it before it
     * overwrites the status panel.
     */
    private Disposable mCountTimeDisposable;

    /**
     * 是否已设置服务端数据
     *
     * @param serverData
     */
    public void setServerData(boolean serverData) {
        isSetServerData = serverData;
        // Re-runs the network check at once, so that a prompt or resume suppressed while
        // isSetServerData was false can now take effect.
        onNetWorkType(NetWorkUtils.getConnectedType(getContext()));
    }

    public interface OnPlayInfoCallback {
        void onPlayInfoCallback(int playState);
    }

    /**
     * 是否允许手机播放
     */
    private boolean mAllowMobilePlay;
    /**
     * Set when a switch to mobile data blocked playback, so that a later switch to wifi knows to
     * restart the stream.
     */
    private boolean mNetChangeMobile;

    public boolean ismIsLock() {
        return mIsLock;
    }

    public WxImageView getmWxMainImage() {
        return mWxMainImage;
    }


    public TXCloudVideoView getmCloudVideoView() {
        return mCloudVideoView;
    }

    /**
     * Writes the listener count into the toolbar label. When Pub.isStringEmpty reports the count
     * empty, the label falls back to "0". For example, null gives "听课人数：0人" and "12" gives
     * "听课人数：12人".
     */
    public void setCount(String count) {

        String player_count = "0";

        if (Pub.isStringEmpty(count)) {
            player_count = player_count;
        } else {
            player_count = count;
        }

        String formatStr = String.format("听课人数：%s人", player_count);
        mMediaToolbar.getTvCount().setText(formatStr);


    }

    public LivePlayVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public LivePlayVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LivePlayVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout must be inflated before the findViewById calls below, since every child view
     * comes from it.
     */
    private void initView(Context context) {
        mContext = context;
        View.inflate(mContext, R.layout.live_vodeo_player_layout, this);

        findViewById(R.id.video_inner_container);

        mCloudVideoView = (TXCloudVideoView) findViewById(R.id.cloud_video_view);
        mMediaController = (LiveMediaController) findViewById(R.id.controller);
        mMediaToolbar = (LiveMediaToolBar) findViewById(R.id.media_toolbar);
        tvBackPlay = findViewById(R.id.tv_back_play);
        mProgressBarView = findViewById(R.id.progressbar);
        mWxMainImage = findViewById(R.id.main_image);
        llAlert = findViewById(R.id.ll_alert);
        tvAlert = findViewById(R.id.tv_alert);
        mWtvInfo = findViewById(R.id.tv_info);
        mWtvPause = findViewById(R.id.tv_pause);
        mlockImage = (ImageView) findViewById(R.id.lock);
        playBtn = (ImageView) findViewById(R.id.play_btn);
        // The controller and the toolbar share one MediaControl, so play, back, share and
        // page-turn actions from either one reach the same player methods.
        mMediaController.setMediaControl(mMediaControl);
        mMediaToolbar.setMediaControl(mMediaControl);
        mCloudVideoView.disableLog(false);
        mCloudVideoView.setOnTouchListener(mOnTouchVideoListener);

        // Only the player and its config object are created here. The config, render view and
        // listener are attached to the player in setPlayUrl.
        mTxPlayer = new TXLivePlayer(mContext);
        mTXLivePlayConfig = new TXLivePlayConfig();
        mVodCopyList = new ArrayList<>();
        // The handler is created before showOrHideController runs, because that method can call
        // resetHideTimer, which posts to mHandler.
        mHandler = new MyHandler(this, this.mContext);

        // mIsAbleToolBarVisible is still false here, so the show branch does not reach its
        // unguarded mVideoPlayCallback call before a callback has been set.
        showOrHideController(getContext());

        mWtvInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // NOT_READY and LOAD_FAILED make this a retry button. NET_MOBILE makes it
                // "continue on mobile data". Other states ignore the click.
                switch (mProgressState) {
                    case NOT_READY:
                    case LOAD_FAILED:
                        setProgressState(ProgressState.LOADING);
                        goOnPlay();
                        break;
                    case NET_MOBILE:
                        // The flag is set before goOnPlay because setPlayUrl checks isAllowPlay;
                        // without it, the restart on mobile data would stop at LOADING without
                        // calling startLivePlay.
                        mAllowMobilePlay = true;
                        setProgressState(ProgressState.LOADING);
                        goOnPlay();
                        break;
                    default:
                        break;
                }
            }
        });
        // Only the mobile-data prompt uses this button. It records consent so the prompt does not
        // return for this mobile session, then clears the panel and pauses.
        mWtvPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mProgressState) {
                    case NET_MOBILE:
                        mAllowMobilePlay = true;
                        setProgressState(ProgressState.INIT);
                        pausePlay(true);
                        break;
                    default:
                        break;
                }
            }
        });

        tvBackPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMediaControl.onBack();
            }
        });

        // Initialises the toolbar label so it reads zero listeners before any count arrives.
        setCount("0");
    }


    ProgressState mProgressState;

    /**
     * The lifecycle states shown by setProgressState. Only COUNT_DOWN_TIME takes the two-argument
     * overload with a time string, and DOING and STOP have no case in either overload.
     */
    public enum ProgressState {
        INIT,//初始化状态
        COUNT_DOWN_TIME,//开课倒计时
        LOADING,//加载
        NOT_READY,//未开播
        START,//直播可以播放
        DOING,
        STOP,
        LOAD_FAILED,
        NET_MOBILE,//流量问题
        /*完成播放 判断是否可以回看*/
        @Deprecated
        FINISH_CHECK_PLAY,
        /*完成播放 未生成回放*/
        FINISH_NO_RECORD,
        /*直播结束*/
        FINISH,
        /*直播转码中*/
        FINISH_CHANGE_PLAY,
        /*不能回放*/
        CANNOT_REPLAY,
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // The listener is detached first so the stop produces no further events. goOnPlay relies
        // on this before it re-attaches the listener in setPlayUrl.
        if (mTxPlayer != null) {
            mTxPlayer.setPlayListener(null);
            mTxPlayer.stopPlay(false); // true 是清除最后一帧画面
        }
    }

    /**
     * Playback may start on a connection whose type is 1, or on any other connection once the user
     * has accepted mobile data.
     */
    private boolean isAllowPlay() {
        // 1: wifi
        return NetWorkUtils.getConnectedType(mContext) == 1 || mAllowMobilePlay;
    }

    /**
     * isSetServerData = true 从服务器请求状态来
     *
     * @param state 0: 移动网络, 1: wifi
     */
    public void onNetWorkType(int state) {
        // Mobile data without consent: the flag is remembered, any playing stream is paused, and
        // the cost prompt appears only once server data is set. Values other than 0 and 1 change
        // nothing.
        if (state == 0 && !mAllowMobilePlay) {
            mNetChangeMobile = true;
            if (isPlaying()) {
                pausePlay(true);
            }
            if (isSetServerData) {
                setProgressState(ProgressState.NET_MOBILE);
            }
        } else if (state == 1) {
            // Consent is cleared on wifi, so the next switch to mobile data asks again. The stream
            // restarts only if mobile data had interrupted it.
            mAllowMobilePlay = false;
            if (mNetChangeMobile) {
                mNetChangeMobile = false;
                if (isSetServerData) {
                    goOnPlay();
                }
            }
        }
    }

    /**
     * The click listener is installed again on each call. Unlocking restores the toolbar, but
     * restores the bottom controller only after playback has started.
     */
    public void showLockView(boolean show) {
        mlockImage.setVisibility(show ? View.VISIBLE : View.GONE);
        mlockImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLock) {
                    mIsLock = false;
                    if (mIsAbleToolBarVisible) {
                        mMediaController.setVisibility(VISIBLE);
                    }
                    mMediaToolbar.setVisibility(VISIBLE);
                } else {
                    //Lock
                    mIsLock = true;
                    mMediaController.setVisibility(View.GONE);
                    mMediaToolbar.setVisibility(View.GONE);
                }
                mlockImage.setSelected(mIsLock);
                // The host is told the new lock state after the views have changed.
                mVideoPlayCallback.isLockView(mIsLock);
            }
        });

    }

    /**
     * The cover image and alert panel take vedioHeight as their height and the integer part of
     * ratio as their width. The video view and this layout take screenWidth by vedioHeight. The
     * local height is computed but not applied.
     */
    public void setCustomLayoutParams2(int screenWidth, int vedioHeight, double ratio) {

        int height = (int) Pub.div(screenWidth, ratio, 2);
        int whidth  = (int) ratio;
        {
            ViewGroup.LayoutParams layoutParams = getmWxMainImage().getLayoutParams();
            layoutParams.height = vedioHeight;
            layoutParams.width = whidth;
            getmWxMainImage().setLayoutParams(layoutParams);
        }
        {
            ViewGroup.LayoutParams layoutParams = llAlert.getLayoutParams();
            layoutParams.height = vedioHeight;
            layoutParams.width = whidth;
            llAlert.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams = getmCloudVideoView().getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = vedioHeight;

        getmCloudVideoView().setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
        layoutParams1.width = screenWidth;
        layoutParams1.height = vedioHeight;
        setLayoutParams(layoutParams1);
    }

    /**
     * Sets this view's own size only. The child views keep whatever sizes they had before.
     */
    public void setLayoutParamsHeightAndWidth(int height, int width) {
        ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
        layoutParams1.height = height;
        layoutParams1.width = width;
        setLayoutParams(layoutParams1);
    }

    /**
     * The cover image and alert panel take screenWidth and the height from Pub.div of screenWidth
     * and ratio. The video view and this whole layout take screenWidth by the caller's
     * vedioHeight.
     */
    public void setCustomLayoutParams(int screenWidth, int vedioHeight, double ratio) {

        int height = (int) Pub.div(screenWidth, ratio, 2);
        {
            ViewGroup.LayoutParams layoutParams = getmWxMainImage().getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = screenWidth;
            getmWxMainImage().setLayoutParams(layoutParams);
        }
        {
            ViewGroup.LayoutParams layoutParams = llAlert.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = screenWidth;
            llAlert.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams = getmCloudVideoView().getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = vedioHeight;

        getmCloudVideoView().setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
        layoutParams1.width = screenWidth;
        layoutParams1.height = vedioHeight;
        setLayoutParams(layoutParams1);
    }


    /**
     * Acquires a partial wake lock at most once. A later call does nothing while mWakeLock is
     * non-null, and a null context or a missing PowerManager leaves it unset.
     */
    public void acquireWakeLock(Context context) {
        if (mWakeLock != null) {
            return;
        }
        if (context == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // A partial wake lock keeps the CPU running but does not keep the screen on.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
    }

    /**
     * The field is cleared only when the lock is actually held, so calling this when nothing was
     * acquired does nothing.
     */
    public void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    private OnCountDownFinishListener listener;

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }


    /**
     * 显示课程封面
     *
     * @param video_main_img
     */
    public void showCourseImage(String video_main_img) {
        mWxMainImage.show(video_main_img);
    }

    /**
     * Counts down once per second from start_remaining_time, showing the remaining time in the
     * status panel and calling the finish listener at zero. A value of zero or less starts
     * nothing.
     */
    public void startCountDownTime(final int start_remaining_time) {
        if (start_remaining_time <= 0)
            return;
        // interval(0, 1, SECONDS) emits 0 at once and then once per second, and take(n + 1) ends
        // the stream after the zero tick. For n = 3 the ticks 0, 1, 2, 3 show 3, 2, 1 and 0
        // seconds.
        mCountTimeDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(start_remaining_time + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                                       @Override
                                       public void accept(Long aLong) throws Exception {
                                           // At the last tick the remainder is zero: the listener
                                           // fires and the subscription is disposed, but the rest
                                           // of this accept still runs and shows the zero time.
                                           if (start_remaining_time - aLong <= 0) {
                                               if (listener != null) {
                                                   listener.onFinish();
                                               }
                                               releaseCountTimeDisposable();
                                           }
                                           // TimeUtils.secToTime formats the remaining seconds for
                                           // the panel text, using its false option.
                                           String time = TimeUtils.secToTime((start_remaining_time - aLong), false);

                                           setProgressState(ProgressState.COUNT_DOWN_TIME, time);
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Stream errors are not rethrown. They are posted to the
                                        // crash reporter tagged with the supported ABIs.
                                        if (throwable != null) {
                                            String allSupportedAbi = AppTool.getAllSupportedAbi();
                                            CrashReportUtils.postException(new RuntimeException("startCountDownTime"), getContext(), throwable.getMessage(), allSupportedAbi, 120040);
                                        }
                                    }
                                }
                        );
    }


    /**
     * An orientation of 0 hides the share icon and 1 shows it. Any other value leaves the icon as
     * it is.
     */
    public void setOnOrientationChange(int ori) {
        switch (ori) {
            case 0:
                mMediaToolbar.setShareIconVisible(View.GONE);
                break;
            case 1:
                mMediaToolbar.setShareIconVisible(View.VISIBLE);
                break;
        }
    }

    /**
     * Only shows the loading view with a transparent background, and only when a player exists.
     */
    public void playFileID(TXPlayerAuthBuilder authBuilder, boolean canPlay) {
        if (mTxPlayer != null) {
            showProgressView(true);
        }
    }

    /**
     * Pauses the stream and switches the controller icon to paused. The hide timer and the
     * overlays are left alone.
     */
    public void onPause() {
        if (mTxPlayer != null) {
            mTxPlayer.pause();
        }
        if (mMediaController != null) {
            mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        }
    }

    /**
     * The controller is switched to playing only when a player exists, matching the resume call
     * just above it.
     */
    public void onResume() {
        if (mTxPlayer != null) {
            mTxPlayer.resume();
        }
        if (mMediaController != null && mTxPlayer != null) {
            mMediaController.setPlayState(MediaController.PlayState.PLAY);
        }
    }


    /**
     * Maps player events onto mProgressState, the heartbeat and the host callback. Events not
     * listed here are only logged.
     */
    private ITXLivePlayListener mLivePlayListener = new ITXLivePlayListener() {
        @Override
        public void onPlayEvent(int event, Bundle param) {

            String playEventLog = " receive event: " + event + ", " + param.getString("EVT_MSG");
            Log.d(TAG, playEventLog);
            if (event == 2004) {  // 开始播放
                // The stream may begin while the app is in the background, in which case it is
                // paused at once even though the state still moves to START.
                if (mPhoneListener.isInBackground()) {
                    mTxPlayer.pause();
                }
                setProgressState(ProgressState.START);
                // Starting the heartbeat is guarded inside startWatchedTime, so repeated start
                // events after reconnects keep a single heartbeat.
                startWatchedTime();
                mVideoPlayCallback.onStartPlaying();
            } else if (event == -2301) {
                // 网络断开
                setProgressState(ProgressState.LOAD_FAILED);
            } else if (event == 2006 || event == -2303) {
                // 播放结束
                onCompletion();
            }

        }

        @Override
        public void onNetStatus(Bundle status) {
            status.getInt("VIDEO_BITRATE");
            status.getInt("NET_SPEED");
        }
    };

    public void setPlayUrl(String playUrl) {
        // The countdown is cancelled first so that a late tick cannot replace the LOADING or
        // failure panel set below.
        releaseCountTimeDisposable();
        // An empty URL shows the failure panel and leaves the previous mPlayUrl in place, so a
        // later retry through goOnPlay reuses the old address.
        if (TextUtils.isEmpty(playUrl)) {
            setProgressState(ProgressState.LOAD_FAILED);
        } else {
            mPlayUrl = playUrl;


            AppStorage.getTmpPath();
            // Lets the player adjust its cache between 1 and 5, and retry a connection up to 10
            // times before it gives up.
            mTXLivePlayConfig.setAutoAdjustCacheTime(true);
            mTXLivePlayConfig.setMinAutoAdjustCacheTime(1f);
            mTXLivePlayConfig.setMaxAutoAdjustCacheTime(5f);

            mTXLivePlayConfig.setConnectRetryCount(10);
            mTxPlayer.setConfig(mTXLivePlayConfig);
            mTxPlayer.setRenderMode(1);
            mTxPlayer.setPlayerView(mCloudVideoView);
            // The listener is attached again on each call because stopPlay detaches it, so
            // goOnPlay needs this step to receive events.
            mTxPlayer.setPlayListener(mLivePlayListener);
            mTxPlayer.enableHardwareDecode(true);

            // Without wifi or consent the player is configured but not started, and mProgressState
            // is left for onNetWorkType to change.
            if (isAllowPlay()) {
                setProgressState(ProgressState.LOADING);
                mTxPlayer.startLivePlay(playUrl, getPlayType(playUrl));
            }

        }
    }

    private void onRenderStart() {
        mProgressBarView.setVisibility(View.GONE);
    }

    /**
     * Reports false when no player exists.
     */
    public boolean isPlaying() {
        if (mTxPlayer == null) {
            return false;
        }
        return mTxPlayer.isPlaying();
    }


    /**
     * Stops the update timer and shows the controls (unless locked), notifies the host with status
     * 0, shows a toast and stops listening for phone calls.
     */
    private void onCompletion() {
        stopUpdateTimer();
        stopHideTimer(true);

        mVideoPlayCallback.onPlayFinish(0);
        Toast.makeText(mContext, "视频播放完成", Toast.LENGTH_SHORT).show();
        mPhoneListener.stopListen();
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
        this.mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * Passes the type to the controller and keeps a copy, which the touch listener reads to decide
     * whether it consumes touches.
     */
    public void setPageType(MediaController.PageType pageType) {
        mMediaController.setPageType(pageType);
        mCurrPageType = pageType;
    }

    public void forceLandscapeMode() {
        mMediaController.forceLandscapeMode();
    }

    /**
     * Pauses playback and sets the controller to paused. A true argument leaves the controls
     * showing (unless locked), and false hides them.
     */
    public void pausePlay(boolean stophide) {
        mTxPlayer.pause();
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        stopHideTimer(stophide);
    }

    /**
     * A live stream is restarted rather than resumed: the player is stopped, the saved URL is
     * replayed through setPlayUrl, and the hide timer restarts.
     */
    public void goOnPlay() {
        stopPlay();
        setPlayUrl(mPlayUrl);
        mMediaController.setPlayState(MediaController.PlayState.PLAY);
        resetHideTimer();
    }

    public void onDestroy() {
        // Pending hide and update messages are dropped first so that none of them run against
        // views that are about to be torn down.
        mHandler.removeCallbacksAndMessages(null);
        releaseCountTimeDisposable();
        releaseLiveHeart();
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        stopHideTimer(true);
        stopUpdateTimer();
        // The listener is detached before stopping, and the last frame is cleared. The render view
        // is released from the player before the cloud view is destroyed below.
        if (mTxPlayer != null) {
            mTxPlayer.setPlayListener(null);
            mTxPlayer.stopPlay(true); // true 是清除最后一帧画面
            mTxPlayer.setPlayerView(null);
        }

        if (mCloudVideoView != null) {
            mCloudVideoView.onDestroy();
        }
        releaseWakeLock();
    }

    public boolean isAutoHideController() {
        return mAutoHideController;
    }

    /**
     * 设置是否自动隐藏标题栏和进度条
     *
     * @param autoHideController
     */
    public void setAutoHideController(boolean autoHideController) {
        this.mAutoHideController = autoHideController;
    }

    /**
     * Only COUNT_DOWN_TIME changes the views here. Any other state passed to this overload is
     * recorded in mProgressState with no view change.
     */
    public void setProgressState(ProgressState state, String time) {
        mProgressState = state;
        switch (mProgressState) {
            case COUNT_DOWN_TIME:
                mProgressBarView.setVisibility(GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText(String.format("距离开课时间剩余:%s", time));
                mWtvInfo.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Maps each state to the progress spinner, the alert panel, the cover image and the two
     * buttons. DOING, STOP and COUNT_DOWN_TIME are recorded with no view change here.
     */
    public void setProgressState(ProgressState state) {
        mProgressState = state;
        switch (mProgressState) {
            case INIT:
                mProgressBarView.setVisibility(GONE);
                llAlert.setVisibility(GONE);
                mWxMainImage.setVisibility(VISIBLE);
                break;
            case NOT_READY:
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("讲师尚未进入直播间，请稍后~");
                setWxTvInfo(true);
                setWxTvPause(true);
                break;
            case LOAD_FAILED:
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("视频获取失败");
                setWxTvInfo("重新获取", true);
                setWxTvPause(true);
                break;
            case NET_MOBILE:    //提示做扣费提示
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("提示：即将消耗手机流量");
                setWxTvInfo("继续播放", true);
                setWxTvPause("暂停播放", true);

                break;
            case LOADING:
                mProgressBarView.setVisibility(VISIBLE);
                llAlert.setVisibility(GONE);
                break;
            case START:
                mProgressBarView.setVisibility(View.GONE);
                mWxMainImage.setVisibility(GONE);
                llAlert.setVisibility(View.GONE);
                // From here on the bottom controller may be shown by taps, by unlocking and by
                // stopHideTimer.
                mIsAbleToolBarVisible = true;
                break;
            case FINISH_CHECK_PLAY: /*完成播放的状态*/
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("直播已结束");
                setWxTvInfo("刷新回看", true);
                setWxTvPause(true);
                break;
            case FINISH_NO_RECORD:
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                mWxMainImage.setVisibility(VISIBLE);
                tvAlert.setText("直播未生成回放");
                setWxTvInfo(true);
                setWxTvPause(true);
                break;
            case FINISH:
                mProgressBarView.setVisibility(View.GONE);
                mWxMainImage.setVisibility(VISIBLE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("直播已结束");
                setWxTvInfo(true);
                setWxTvPause(true);
                break;

            case FINISH_CHANGE_PLAY:
                mProgressBarView.setVisibility(View.GONE);
                mWxMainImage.setVisibility(VISIBLE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("直播视频转码中，请稍后...");
                setWxTvInfo(true);
                setWxTvPause(true);
                break;
            case CANNOT_REPLAY:
                mProgressBarView.setVisibility(View.GONE);
                llAlert.setVisibility(VISIBLE);
                mWxMainImage.setVisibility(VISIBLE);
                tvAlert.setText("该直播不支持回看");
                setWxTvInfo(true);
                setWxTvPause(true);
                break;
        }
    }

    private void setWxTvInfo(boolean visible) {
        if (visible) {
            mWtvInfo.setVisibility(GONE);
        }

    }

    private void setWxTvPause(boolean visible) {
        if (visible) {
            mWtvPause.setVisibility(GONE);
        }

    }

    /**
     * With visible true, the button is shown with the outlined style unless the text is empty, in
     * which case it is hidden. With false, it is shown with the back1 background and gray2 text.
     */
    private void setWxTvPause(String text, boolean visible) {
        mWtvPause.setText(text);
        if (visible) {
            if (TextUtils.isEmpty(text)) {
                mWtvPause.setVisibility(GONE);
            } else {
                mWtvPause.setVisibility(VISIBLE);
                mWtvPause.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
            }
        } else {
            mWtvPause.setVisibility(VISIBLE);
            mWtvPause.setBackgroundResource(R.color.back1);
            mWtvPause.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        }
    }

    /**
     * Follows the same rules as the pause button overload, applied to the info button.
     */
    private void setWxTvInfo(String text, boolean visible) {
        mWtvInfo.setText(text);
        if (visible) {
            if (TextUtils.isEmpty(text)) {
                mWtvInfo.setVisibility(GONE);
            } else {
                mWtvInfo.setVisibility(VISIBLE);
                mWtvInfo.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
            }
        } else {
            mWtvInfo.setVisibility(VISIBLE);
            mWtvInfo.setBackgroundResource(R.color.back1);
            mWtvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        }
    }

    /**
     * Sd card
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public void setOnWatchTimeListener(OnWatchTimeListener listener) {
        this.mWatchTimeListener = listener;
    }

    private OnWatchTimeListener mWatchTimeListener;
    private Disposable mLiveHeart;

    private void startWatchedTime() {
        // The null check means a stream that starts again does not add a second heartbeat. Only
        // releaseLiveHeart clears the field.
        if (mLiveHeart == null) {

            // The first heartbeat fires immediately and then every 10 seconds on the main thread.
            // Each one reaches the host only when a callback is set.
            mLiveHeart = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       if (mVideoPlayCallback != null) {
                                           mVideoPlayCallback.onHeartBeat();
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable != null) {
                                        String allSupportedAbi = AppTool.getAllSupportedAbi();
                                        CrashReportUtils.postException(new RuntimeException("mLiveHeart"), getContext(), throwable.getMessage(), allSupportedAbi, 120040);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Marks the controller as playing and starts the auto-hide countdown. It does not touch the
     * player itself.
     */
    public void loadVideo() {
        resetHideTimer();
        mMediaController.setPlayState(MediaController.PlayState.PLAY);
    }

    /**
     * A false argument gives the spinner a black backdrop that covers the video. True leaves it
     * transparent over the current picture.
     */
    private void showProgressView(Boolean bg) {
        mProgressBarView.setVisibility(View.VISIBLE);
        if (!bg) {
            mProgressBarView.setBackgroundResource(android.R.color.black);
        } else {
            mProgressBarView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Toggles the overlays. Whether it shows or hides depends on the toolbar's current visibility,
     * so the delayed hide message acts as a hide only when the toolbar is still up at that moment.
     */
    private void showOrHideController(Context context) {
        // While locked, only the lock icon flips between visible and gone, and the controller and
        // toolbar stay hidden.
        if (mIsLock) {
            mlockImage.setVisibility(mlockImage.isShown() ? View.GONE : View.VISIBLE);
        } else {
            if (mMediaToolbar.getVisibility() == View.VISIBLE) {
                Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_bottom);
                // The views are set to GONE in onAnimationEnd so that the exit animation plays on
                // a visible view before it disappears.
                outAnim.setAnimationListener(new AnimationImp() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        if (mMediaController != null) {
                            mMediaController.setVisibility(View.GONE);
                        }
                    }
                });
                mMediaController.startAnimation(outAnim);
                if (mVideoPlayCallback != null) {
                    mVideoPlayCallback.onTouchView(false);
                }
                Animation outTopAnim = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
                outTopAnim.setAnimationListener(new AnimationImp() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        if (mMediaToolbar != null) {
                            mMediaToolbar.setVisibility(View.GONE);
                        }
                    }
                });
                mMediaToolbar.startAnimation(outTopAnim);
            } else {
                // The bottom controller comes back only after playback has started, while the
                // toolbar is shown in any state. The hide timer restarts in both cases.
                if (mIsAbleToolBarVisible) {
                    mMediaController.setVisibility(View.VISIBLE);
                    mMediaController.clearAnimation();
                    Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom);
                    mMediaController.startAnimation(outAnim);
                    mVideoPlayCallback.onTouchView(true);
                }
                resetHideTimer();
                mMediaToolbar.setVisibility(View.VISIBLE);
                mMediaToolbar.clearAnimation();
                Animation outTopAnim = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_top);
                mMediaToolbar.startAnimation(outTopAnim);
            }
        }
    }

    /**
     * 常显示控制条
     */
    private void alwaysShowController() {
        // Cancelling any pending hide message keeps a queued hide from removing the controls just
        // shown.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mMediaController.setVisibility(View.VISIBLE);
        mMediaToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * 重置关闭控制条的timer
     */
    private void resetHideTimer() {
        if (!isAutoHideController())
            return;
        // Removing first keeps at most one hide pending, so each tap pushes the hide back to 4000
        // ms after the latest call.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    /**
     * 停止关闭控制条的timer
     * true 显示状态 automatically 是否显示
     */
    private void stopHideTimer(boolean automatically) {
        // Cancels the pending hide and sets the overlays outright. They show only when
        // automatically is true and the view is not locked. For example, (true, locked) hides
        // both.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mMediaController.clearAnimation();
        //是否显示状态栏 不是锁定
        if (mIsAbleToolBarVisible) {
            mMediaController.setVisibility(automatically && !mIsLock ? VISIBLE : GONE);
        }
        // The host is told the same visibility that the toolbar receives on the next line.
        mVideoPlayCallback.onTouchView(automatically && !mIsLock);
        mMediaToolbar.setVisibility(automatically && !mIsLock ? VISIBLE : GONE);
    }

    /**
     * Only ACTION_DOWN toggles the controls, so a single tap gives one toggle no matter how many
     * move events follow.
     */
    private View.OnTouchListener mOnTouchVideoListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showOrHideController(mContext);
            }
            // Consuming the touch only in EXPAND means that, in the shrunken layout, the same
            // touches also reach the parent views.
            return mCurrPageType == MediaController.PageType.EXPAND;
        }
    };

    private void setTvBackPlayVisiblity(int visible) {
    }

    @Deprecated
    private ImageView playBtn;

    /**
     * 根据状态设置视频播放按钮
     */
    @Deprecated
    public void setPlayButton() {
        // The button shows only when the player is not playing and the view is not locked. Its
        // click toggles playback through onPlayTurn.
        playBtn.setVisibility(mTxPlayer.isPlaying() || mIsLock ? View.GONE : View.VISIBLE);
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMediaControl.onPlayTurn();
            }
        });
    }

    @Deprecated
    public float getCurrentPosition() {
        return 0f;
    }

    @Deprecated
    public int getVideoWith() {
        return 0;
    }

    @Deprecated
    public int getVideoHeight() {
        return 0;
    }

    public interface VideoPlayCallbackImpl {
        /**
         * 关闭视频的回调
         */
        void onCloseVideo();

        void onHeartBeat();

        /**
         * 切换回普通播放模式的回调
         */
        void onSwitchPageType(boolean lock);


        void onPlayFinish(int status);

        void onTouchView(boolean touch);

        void onPrepared(TXLivePlayer player);

        void onBack();

        void upDatePlayProgress();

        void onStartPlaying();

        void onShare();

        void isLockView(boolean isLocked);
    }

    /**
     * Bridges controller and toolbar actions to this player: share, back and page switching go to
     * the host callback, and play toggling and always-show stay local.
     */
    private class MediaControl implements LiveMediaController.MediaControlImpl, LiveMediaToolBar.MediaToolbarImpl {

        @Override
        public void onShare() {
            mVideoPlayCallback.onShare();
        }

        @Override
        public void alwaysShowController() {
            LivePlayVideoPlayer.this.alwaysShowController();
        }

        @Override
        public void onPlayTurn() {
            // When the stream is not playing, it is restarted from the URL through goOnPlay rather
            // than resumed, which also retries a failed load.
            if (mTxPlayer.isPlaying()) {
                pausePlay(true);
            } else {
                goOnPlay();
            }
        }

        @Override
        public void onPageTurn() {
            mVideoPlayCallback.onSwitchPageType(ismIsLock());
        }

        @Override
        public void onBack() {
            mVideoPlayCallback.onBack();
        }
    }

    /**
     * Runs on the Timer thread and posts to the main thread through this player's handler, each
     * post delayed one second.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_TIME, 1000);
        }
    }

    private MyTimerTask timerTask;
    private ArrayList<TXPlayerAuthParam> mVodCopyList;
    private Timer mUpdateTimer;

    /**
     * Holds the player and context weakly, so queued messages do not keep a detached view alive.
     * Messages that arrive after the player is collected are ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LivePlayVideoPlayer> mPlayer;
        private final WeakReference<Context> mContextRef;//when you need to use context obj

        public MyHandler(LivePlayVideoPlayer videoPlayView, Context context) {
            mPlayer = new WeakReference<>(videoPlayView);
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            LivePlayVideoPlayer player = mPlayer.get();
            if (player != null) {
                if (msg.what == MSG_UPDATE_PLAY_TIME) {
                    player.updatePlayTime();
                    // The host's upDatePlayProgress is called without a null check, so this
                    // message needs a callback to be set.
                    player.updatePlayProgress();
                    player.mVideoPlayCallback.upDatePlayProgress();
                } else if (msg.what == MSG_HIDE_CONTROLLER) {
                    // The hide animation is loaded with the context captured at construction, and
                    // the hide is skipped if that context has been collected.
                    if (mContextRef == null) return;
                    Context context = mContextRef.get();
                    if (context != null) {
                        player.showOrHideController(context);
                    }
                } else if (msg.what == MSG_PLAY_ON_TV_RESULT) {

                } else if (msg.what == MSG_EXIT_FORM_TV_RESULT) {

                }
            }
        }
    }

    @Deprecated
    private void updatePlayTime() {
    }

    @Deprecated
    private void updatePlayProgress() {
    }

    @Deprecated
    private void resetUpdateTimer() {
        // The Timer fires every 1000 ms and each tick posts its message with a further one-second
        // delay, so the updates trail the timer ticks by about a second.
        mUpdateTimer = new Timer();
        timerTask = new MyTimerTask();
        mUpdateTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Cancels both the task and the Timer, and null checks make a repeat call harmless. timerTask
     * is not cleared, so a second cancel on it is a no-op.
     */
    private void stopUpdateTimer() {
        if (timerTask != null)
            timerTask.cancel();
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
    }

    /**
     * Serves both as the phone-state listener passed to TelephonyManager and as the Application
     * lifecycle callback registered when the view attaches.
     */
    private TXPhoneStateListener mPhoneListener = new TXPhoneStateListener(this);

    /**
     * Counts activity resumes and stops across the whole app, because it is registered on the
     * Application, and forwards call-state changes to the player along with that count.
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {

        private WeakReference<LivePlayVideoPlayer> mPlayer;
        /**
         * Goes up on each onActivityResumed and down on each onActivityStopped. The player treats
         * a value below zero as the app being in the background.
         */
        int activityCount;

        public TXPhoneStateListener(LivePlayVideoPlayer player) {
            mPlayer = new WeakReference<LivePlayVideoPlayer>(player);
        }

        public void startListen() {
            LivePlayVideoPlayer player = mPlayer.get();
            if (player != null) {
                player.startListen();
            }
        }

        public void stopListen() {
            LivePlayVideoPlayer player = mPlayer.get();
            if (player != null) {
                player.stopListen();
            }
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            //来电处理
            LivePlayVideoPlayer player = mPlayer.get();
            if (player != null) {
                player.onCallStateChange(state, activityCount);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityCount++;
            Log.d("SuperVideoPlayer", "onActivityResumed" + activityCount);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            Log.d("SuperVideoPlayer", "onActivityStopped" + activityCount);
        }

        /**
         * True only when more stops than resumes have been counted since registration.
         */
        boolean isInBackground() {
            return activityCount < 0;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Registration is tied to window attachment and is undone in onDetachedFromWindow, so the
     * Application does not keep this listener after the view leaves the window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(mPhoneListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ((Application) mContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(mPhoneListener);
        super.onDetachedFromWindow();
    }

    private void stopListen() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
    }

    private void startListen() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Ringing and off-hook pause the stream. Idle resumes it only while the activity count is zero
     * or more, which keeps a call ending in the background from resuming playback.
     */
    private void onCallStateChange(int state, int activityCount) {

        TXLivePlayer player = mTxPlayer;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d(TAG, "CALL_STATE_IDLE");
                if (player != null && activityCount >= 0) {
                    player.resume();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.d(TAG, "CALL_STATE_RINGING");
                if (player != null) {
                    player.pause();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d(TAG, "CALL_STATE_OFFHOOK");
                if (player != null) {
                    player.pause();
                }
                break;
        }
    }

    /*根据url地址获取当前视频类型
     * 1: http(s) flv, 0: 其他
     * */
    protected int getPlayType(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("rtmp://")
                && (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv") ? 1 : 0;
    }


    public void showShare(boolean visible) {
        if (mMediaToolbar != null) {
            mMediaToolbar.setShareIconVisible(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty AnimationListener, so the anonymous listeners above override only onAnimationEnd.
     */
    public class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Disposes the countdown once and clears the field. Calling it when nothing is running, or
     * after the countdown has finished, does nothing.
     */
    public void releaseCountTimeDisposable() {
        if (mCountTimeDisposable != null && !mCountTimeDisposable.isDisposed()) {
            mCountTimeDisposable.dispose();
            mCountTimeDisposable = null;
        }
    }

    /**
     * Clearing the field lets startWatchedTime begin a new heartbeat on the next start event after
     * this call.
     */
    public void releaseLiveHeart() {
        if (mLiveHeart != null && !mLiveHeart.isDisposed()) {
            mLiveHeart.dispose();
            mLiveHeart = null;
        }
    }
}
