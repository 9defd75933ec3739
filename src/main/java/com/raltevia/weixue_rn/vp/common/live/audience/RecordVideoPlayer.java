/*
 * Shows a recorded video in a RelativeLayout, using a TXVodPlayer with a bottom controller, a top
 * toolbar, a cover image, a loading view, an alert panel and a lock icon. initView inflates the
 * layout, configures the player and wires up the controls. playFileID or goOnPlay starts playback,
 * and the SDK event listener then drives the progress state, the one-second refresh timer and
 * completion. A per-instance MyHandler carries the progress-refresh and auto-hide messages, so
 * these timers are started and stopped by posting and removing messages. The host gets events
 * through VideoPlayCallbackImpl and should set it before playback or touches, because several
 * paths call it directly.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.raltevia.weixue_rn.wxui.videoview.TXPlayerAuthParam;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 回放视频播放器
 */

public class RecordVideoPlayer extends RelativeLayout {

    /**
     * Uses the runtime simple class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;

    private RelativeLayout mContainer;           //视频播放器父容器

    private TXCloudVideoView mCloudVideoView;

    private MediaController mMediaController; //视频播放控制栏

    private RecordMediaToolBar mMediaToolbar; //视频顶部工具栏

    private LinearLayout mLLAlert;
    private TextView mTvAlert;
    private WxTextView mTvPlay,mTvPause;

    /**
     * Kept in step with the controller by setPageType; starts as SHRINK.
     */
    private MediaController.PageType mCurrPageType = MediaController.PageType.SHRINK;  //当前显示模式

    private View mProgressBarView;               //视频初始加载进度条

    /**
     * Read by resetHideTimer; when false, the bars stay visible until a tap hides them.
     */
    private boolean mAutoHideController = true;    //是否自动隐藏控制条

    private VideoPlayCallbackImpl mVideoPlayCallback;   //视频播放相关回调

    private OnPlayInfoCallback mOnPlayInfoCallback;


//     加载网络图片
    private WxImageView mWxMainImage;
    /**
     * Non-null only while the one-second interval from resetUpdateTimer is running;
     * stopUpdateTimer disposes it and sets it back to null.
     */
    private Disposable mCountTimeDisposable;
    private ImageView mlockImage ,playBtn;
    /**
     * While true, the controller, toolbar and play button stay hidden, and a tap toggles only the
     * lock icon.
     */
    private boolean isLock = false;
    //视频云播放-----------------------------------
    private TXVodPlayer mTxplayer;
    private ArrayList<TXPlayerAuthParam> mVodCopyList;
    /**
     * Auth source stored by playFileID so that goOnPlay can start playback later.
     */
    TXPlayerAuthBuilder authBuilder;
    /**
     * Last state passed to setProgressState; both alert buttons branch on it.
     */
    ProgressState mProgressState;
    /**
     * mNetChangeMobile records that playback was halted by a switch to connection type 0, so that
     * a return to type 1 resumes it; mIsSetServerData gates both reactions and starts as true.
     */
    boolean mIsSetServerData = true,mNetChangeMobile;
    /**
     * mIsStart is true from event 2004 until completion; mAllowMobilePlay is set when the user
     * accepts the mobile-data alert and is cleared on a return to type 1.
     */
    boolean mIsStart =false,mAllowMobilePlay;

    private TXVodPlayConfig mPlayConfig; //视频云播放配置
    /**
     * One per instance, so queued messages go to the player that posted them.
     */
    private MyHandler mHandler;

    /**
     * Built in the field initialiser, so it already exists when initView runs.
     */
    private TXPhoneStateListener mPhoneListener = new TXPhoneStateListener(this);

    /**
     * Message codes for MyHandler; 12 and 13 are accepted but do nothing.
     */
    private static final int MSG_UPDATE_PLAY_TIME = 11;//更新播放进度
    private static final int MSG_HIDE_CONTROLLER = 10;//隐藏控制栏
    private static final int MSG_PLAY_ON_TV_RESULT = 12;
    private static final int MSG_EXIT_FORM_TV_RESULT = 13;//退出TV成功

    public interface OnPlayInfoCallback{
        void onPlayInfoCallback(int playCount);
    }

    public void setVideoPlayInfoCallback(OnPlayInfoCallback onPlayInfoCallback){
        this.mOnPlayInfoCallback = onPlayInfoCallback;
    }


    /**
     * Holds the player weakly so that being registered as a listener does not keep the view alive.
     * It also counts resumed minus stopped activities, which the player uses to judge whether the
     * app is in the background.
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {
        private WeakReference<RecordVideoPlayer> mPlayer;

        public TXPhoneStateListener(RecordVideoPlayer player) {
            this.mPlayer = new WeakReference<>(player);
        }

        /**
         * Delegates to the player's telephony registration and does nothing once the player has
         * been collected.
         */
        public void startListen() {
            RecordVideoPlayer player = mPlayer.get();
            if (player != null) {
                player.startListen();
            }
        }

        public void stopListen() {
            RecordVideoPlayer player = this.mPlayer.get();
            if (player != null) {
                player.stopListen();
            }
        }

        /**
         * Forwards the call state together with the current activity count; the player uses the
         * count to decide whether to resume on hang-up.
         */
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            RecordVideoPlayer player = this.mPlayer.get();
            if (player != null) {
                player.onCallStateChange(state, this.activityCount);
            }

        }

        /**
         * Goes up on each resume and down on each stop; for example, one activity resumed and then
         * stopped gives 0.
         */
        int activityCount;

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ++activityCount;
            Log.d("SuperVideoPlayer", "onActivityResumed" + activityCount);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }


        public void onActivityStopped(Activity activity) {
            --activityCount;
            Log.d("SuperVideoPlayer", "onActivityStopped" + activityCount);
        }

        /**
         * True only when stops outnumber resumes, for example -1 after one resume and two stops.
         */
        boolean isInBackground() {
            return activityCount < 0;
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Holds the player and context weakly so that delayed messages do not keep them alive. A
     * message is dropped once the player has been collected, and a hide message is also dropped
     * once the context has been collected.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<RecordVideoPlayer> mPlayer;
        private final WeakReference<Context> mContextRef;

        public MyHandler(RecordVideoPlayer player, Context context) {
            mPlayer = new WeakReference<RecordVideoPlayer>(player);
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVideoPlayer mSuperVideoPlayer = mPlayer.get();
            if (mSuperVideoPlayer == null) return;
            // Each tick refreshes the time text and the progress bar, then reports learning
            // progress when the position, truncated to whole seconds, is a multiple of 60.
            if (msg.what == MSG_UPDATE_PLAY_TIME) {
                mSuperVideoPlayer.updatePlayTime();
                mSuperVideoPlayer.updatePlayProgress();
                int time = (int) mSuperVideoPlayer.getCurrentPosition();
                int second = time % 60;
                // For example, 120.7 s truncates to 120 and 120 % 60 = 0, so the host is called;
                // 121 s is not reported. A position of 0 is also reported.
                if (second == 0) {//一分钟更新一次学习进度
                    mSuperVideoPlayer.mVideoPlayCallback.upDatePlayProgress();
                }

            } else if (msg.what == MSG_HIDE_CONTROLLER) {
                // mContextRef is final and set in the constructor, so only its referent can be
                // null.
                if (mContextRef == null) return;
                Context context = mContextRef.get();
                if (context == null) return;
                //隐藏　控制控制栏
                mSuperVideoPlayer.showOrHideController(context);
            } else if (msg.what == MSG_PLAY_ON_TV_RESULT) {

            } else if (msg.what == MSG_EXIT_FORM_TV_RESULT) {

            }
        }
    }

    public TXCloudVideoView getmCloudVideoView() {
        return mCloudVideoView;
    }

    public WxImageView getmWxMainImage() {
        return mWxMainImage;
    }

    /**
     * Loads the cover into the image that sits over the video until the START state hides it.
     */
    public void showCourseImage(String cover) {
        mWxMainImage.show(cover);
    }

    //    普通点播回调
    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void setPlayState(MediaController.PlayState state);

        void onSwitchPageType();

        /**
         * Called on event 2013, just before the first time and progress refresh.
         */
        void onPrepared(TXVodPlayer mVodPlayer);

        /**
         * Receives the duration in milliseconds.
         */
        void onPlayFinish(int duration);

        void onTouchView(boolean isShow);

        /**
         * Called from the refresh tick, roughly once per played minute.
         */
        void upDatePlayProgress();

        void onFinishCheckPlay();

        /**
         * Called when a drag ends, with the target percent and the percent already played;
         * returning true refuses the seek and shows a hint.
         */
        boolean isShowHint(int progress, int playProgress);

        void onShare();

        void onBack();

        void isLockView(boolean isLock);
    }

    /**
     * Every constructor ends in initView, which needs the listener fields to exist; Java runs
     * field initialisers right after super() and before the rest of the constructor body.
     */
    public RecordVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public RecordVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds the child views, gives the shared MediaControl to
     * both bars, configures the player and its cache, and installs the alert-button handlers.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_record_video_player_layout, this);

        mContainer = findViewById(R.id.video_inner_container);
        mCloudVideoView = findViewById(R.id.cloud_video_view);
        mMediaController = findViewById(R.id.controller);
        mMediaToolbar = findViewById(R.id.media_toolbar);
        mWxMainImage = findViewById(R.id.main_image);


        mLLAlert = findViewById(R.id.ll_alert);
        mTvAlert = findViewById(R.id.tv_alert);
        mTvPlay = findViewById(R.id.tv_play);
        mTvPause = findViewById(R.id.tv_pause);

        mProgressBarView = findViewById(R.id.progressbar);
        mlockImage = findViewById(R.id.lock);
        playBtn = findViewById(R.id.play_btn);
        mMediaController.setMediaControl(mMediaControl);
        mMediaToolbar.setMediaControl(mMediaControl);

        // Taps on the video surface and on the container go to the same listener, and both toggle
        // the bars.
        mCloudVideoView.setOnTouchListener(mOnTouchVideoListener);
        mContainer.setOnTouchListener(mOnTouchVideoListener);
        mTxplayer = new TXVodPlayer(context);
        mPlayConfig = new TXVodPlayConfig();
        // Uses the app temp folder for the SDK cache when it already exists; otherwise uses a
        // txcache folder under the external storage root.
        String sdCardPath = AppStorage.getTmpPath();
        //当路径已经存在走环境包下的路径
        if (FileTool.isFileExists(sdCardPath)) {
            mPlayConfig.setCacheFolderPath(sdCardPath);
        } else {
            mPlayConfig.setCacheFolderPath(getInnerSDCardPath() + "/txcache");
        }
        mPlayConfig.setMaxCacheItems(5);

        mTxplayer.setConfig(mPlayConfig);
        mTxplayer.setRenderMode(1);
        mTxplayer.setPlayerView(mCloudVideoView);
        mTxplayer.setVodListener(mPlayVodListener);
        mTxplayer.enableHardwareDecode(true);


        mVodCopyList = new ArrayList<>();
        // The no-argument Handler constructor binds to the current thread's Looper, which is the
        // main thread for a view being built.
        mHandler = new MyHandler(this, mContext);
        // 设置播放按钮显示
        setPlayButton();

        // Left alert button: on the mobile-data alert it allows mobile play, hides the alert and
        // resumes; in either replay-refresh state it asks the host to re-check.
        mTvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other state does nothing on a tap.
                switch (mProgressState) {
                    case NET_MOBILE:
                        mAllowMobilePlay = true;
                        mLLAlert.setVisibility(GONE);
                        goOnPlay();

                        break;
                    case FINISH_CHECK_PLAY:
                    case FINISH_CHANGE_PLAY:
                        if (mVideoPlayCallback != null)
                            mVideoPlayCallback.onFinishCheckPlay();
                        break;
                }
            }
        });
        // Right alert button: only dismisses the mobile-data alert and allows mobile play. It does
        // not resume, so playback stays paused until the play button is used.
        mTvPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mProgressState) {
                    case NET_MOBILE:
                        mAllowMobilePlay = true;
                        mLLAlert.setVisibility(GONE);
                        break;
                }
            }
        });
    }

    /**
     * 自定义播放器布局尺寸
     *
     * @param videoWith
     * @param height
     */
    public void setCustomLayoutParams(int videoWith, int videoHeight, int height) {
        // The video view and the cover get videoWith by height, while the player itself gets
        // videoWith by videoHeight. This view must already have layout params, so it must already
        // have a parent.
        ViewGroup.LayoutParams playerlp = getmCloudVideoView().getLayoutParams();
        playerlp.width = videoWith;
        playerlp.height = height;
        getmCloudVideoView().setLayoutParams(playerlp);

        ViewGroup.LayoutParams wxMainlp = getmWxMainImage().getLayoutParams();
        wxMainlp.width = videoWith;
        wxMainlp.height = height;
        getmWxMainImage().setLayoutParams(wxMainlp);

        ViewGroup.LayoutParams mainlp = this.getLayoutParams();
        mainlp.width = videoWith;
        mainlp.height = videoHeight;
        this.setLayoutParams(mainlp);
    }

    public void setCustomLayoutParamsW(int videoWith, int videoHeight, int width) {
        // Same as the method above, except the inner width is set separately and all three heights
        // are videoHeight.
        ViewGroup.LayoutParams playerlp = getmCloudVideoView().getLayoutParams();
        playerlp.width = width;
        playerlp.height = videoHeight;
        getmCloudVideoView().setLayoutParams(playerlp);

        ViewGroup.LayoutParams wxMainlp = getmWxMainImage().getLayoutParams();
        wxMainlp.width = width;
        wxMainlp.height = videoHeight;
        getmWxMainImage().setLayoutParams(wxMainlp);

        ViewGroup.LayoutParams mainlp = this.getLayoutParams();
        mainlp.width = videoWith;
        mainlp.height = videoHeight;
        this.setLayoutParams(mainlp);
    }

    public void setOnOrientationChange(int screenOrientation) {
        // Only the two fixed orientations change the share icon; any other value leaves it as it
        // is.
        switch (screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                mMediaToolbar.setShareIconVisible(View.GONE);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                mMediaToolbar.setShareIconVisible(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns seconds as reported by the SDK; callers multiply by 1000 to get milliseconds.
     */
    public float getDuration() {
        if (null == mTxplayer) {
            return 0;
        }
        return mTxplayer.getDuration();
    }

    public void setProgressState(ProgressState progressState) {
        // Stores the state, then adjusts the loading view, cover, alert text and buttons.
        // COUNT_DOWN_TIME, NOT_READY, DOING and STOP are stored without any view change.
        mProgressState = progressState;
        switch (progressState) {
            case START:
                // Playback has begun: the loading view, cover, alert and both buttons are hidden.
                mProgressBarView.setVisibility(View.GONE);
                mWxMainImage.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.GONE);
                setWxTvInfo(true);
                setWxTvInfo2(true);
                break;

            case LOADING:
                mProgressBarView.setVisibility(View.VISIBLE);
                mLLAlert.setVisibility(View.GONE);
                break;

            case LOAD_FAILED:
                mProgressBarView.setVisibility(View.GONE);
                break;

            case NET_MOBILE:
                // Shows the mobile-data warning with a continue button and a pause button; the
                // handlers set up in initView act on this state.
                mProgressBarView.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText("提示：即将消耗手机流量");
                setWxTvInfo("继续播放", true);
                setWxTvInfo2("暂停直播", true);
                break;

            case FINISH_CHECK_PLAY:
                //重新回看
                mProgressBarView.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText("直播已结束");
                setWxTvInfo("刷新回看", true);
                setWxTvInfo2(true);
                break;
            case FINISH_CHANGE_PLAY:
                //正转视频
                mProgressBarView.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText("直播视频转码中，请稍后");
                setWxTvInfo("刷新回看", true);
                setWxTvInfo2(true);
                break;
            case FINISH_NO_RECORD:
                mProgressBarView.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText("直播未生成回放");
                setWxTvInfo(true);
                setWxTvInfo2(true);
                break;
            case FINISH:

                mProgressBarView.setVisibility(View.GONE);
                mLLAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText("直播已结束");
                setWxTvInfo(true);
                setWxTvInfo2(true);
                break;

        }
    }

    private void setWxTvInfo2(boolean isGone) {
        // Only hides the button; passing false leaves its visibility unchanged.
        if (isGone) {
            mTvPause.setVisibility(View.GONE);
        }
    }

    private void setWxTvInfo2(String text, boolean isShowBack) {
        // With isShowBack, empty text hides the button and non-empty text shows it with the
        // outlined style. Without isShowBack, the button is always shown on a plain background
        // with grey text.
        mTvPause.setText(text);
        if (isShowBack) {
            if (TextUtils.isEmpty(text)) {
                mTvPause.setVisibility(View.GONE);
            } else {
                mTvPause.setVisibility(View.VISIBLE);
                mTvPause.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
            }
        } else {
            mTvPause.setVisibility(View.VISIBLE);
            mTvPause.setBackgroundResource(R.color.back1);
            mTvPause.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        }
    }

    private void setWxTvInfo(boolean isGone) {
        // Applies the same rules as the pause-button variants, but to the play button.
        if (isGone) {
            mTvPlay.setVisibility(View.GONE);
        }
    }

    private void setWxTvInfo(String text, boolean isShowBack) {
        mTvPlay.setText(text);
        if (isShowBack) {
            if (TextUtils.isEmpty(text)) {
                mTvPlay.setVisibility(View.GONE);
            } else {
                mTvPlay.setVisibility(View.VISIBLE);
                mTvPlay.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
            }
        } else {
            mTvPlay.setVisibility(View.VISIBLE);
            mTvPlay.setBackgroundResource(R.color.back1);
            mTvPlay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        }
    }


    // 可以播放条件
    private boolean isAlowPlay() {
        // Playback may go on over connection type 1, or over any type once the user has accepted
        // mobile data.
        return (NetWorkUtils.getConnectedType(mContext) == 1) || mAllowMobilePlay;
    }

    public void onNetWorkType(int connectedType) {
        // Type 0 without consent pauses a playing video (keeping the bars shown), raises the
        // mobile-data alert and records the switch. Type 1 clears the consent and, if a switch was
        // recorded, resumes through goOnPlay. Other values are ignored.
        if (connectedType == 0 && !mAllowMobilePlay) {
            mNetChangeMobile = true;
            if (mIsSetServerData) {
                if (isPlaying()) {
                    pausePlay(true);
                }
                setProgressState(ProgressState.NET_MOBILE);
            }
        } else if (connectedType == 1) {
            mAllowMobilePlay = false;
            if (mNetChangeMobile) {
                mNetChangeMobile = false;
                if (mIsSetServerData) {
                    goOnPlay();
                }
            }
        }
    }

    /**
     * False until playback has been started from authBuilder; goOnPlay uses it to choose between a
     * first start and a resume.
     */
    boolean initPlayData = false;

    public void playFileID(TXPlayerAuthBuilder authBuilder, boolean isSplay) {
        // The builder is always stored. With isSplay false nothing starts, and the first goOnPlay
        // will start it instead; with true, playback starts at once behind a transparent loading
        // view.
        this.authBuilder = authBuilder;
        if (null != mTxplayer) {
            mIsSetServerData = true;
            if (isSplay) {
                initPlayData = true;
                mTxplayer.startVodPlay(this.authBuilder);
                mTxplayer.setAutoPlay(isSplay);
                showProgressView(true);
            }
        }
    }

    public void onPause() {
        // Pauses the SDK and passes PAUSE to the controller and the host, then refreshes the play
        // button from the SDK's playing flag.
        if (null != mTxplayer) {
            mTxplayer.pause();
        }
        if (null != mMediaController) {
            mMediaController.setPlayState(MediaController.PlayState.PAUSE);
            if (mVideoPlayCallback != null)
                mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
        }
        setPlayButton();
    }

    public void onResume() {
        // Resumes and reports PLAY whenever a player exists; the play button then follows the
        // SDK's own playing flag.
        if (null != mTxplayer) {
            mTxplayer.resume();
        }
        if (null != mMediaController) {
            if (null != mTxplayer) {
                mMediaController.setPlayState(MediaController.PlayState.PLAY);
                if (mVideoPlayCallback != null)
                    mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
            }
        }
        setPlayButton();
    }


    public void setPlayUrl(String videoUrl, boolean isAutoPlay) {
        // Stops the current stream before starting the URL. It does not change initPlayData or the
        // stored auth builder.
        mTxplayer.stopPlay(true);
        mTxplayer.setAutoPlay(isAutoPlay);
        mTxplayer.startVodPlay(videoUrl);
    }

    private ITXVodPlayListener mPlayVodListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            // Handles SDK events; any negative code also raises a toast with the event message,
            // after the branch below has run.
            String playEventLog = " receive event: " + event + ", " + param.getString("EVT_MSG");
            Log.d(TAG, playEventLog);
            // On 2004: pause again if the app is judged to be in the background, switch to START,
            // mark playback as started, start the one-second refresh and update the play button.
            if (event == 2004) {
                if (mPhoneListener.isInBackground()) {
                    mTxplayer.pause();
                }
                setProgressState(ProgressState.START);
                mIsStart = true;
                resetUpdateTimer();
                setPlayButton();
            } else if (event == 2005) {
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = param.getInt("EVT_PLAY_DURATION_MS");
                int playable = param.getInt("EVT_PLAYABLE_DURATION_MS"); //获取缓冲进度
            } else if (event == -2301 || event == 2006 || event == -2303) {
                onCompletion();
            } else if (event == 2007) {
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().setAction(0);
                }
            } else if (event == 2014) {
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().setAction(1);
                }
            } else if (event == 2003) {
                // 2003 applies the same background check as 2004, then only hides the loading
                // view.
                if (mPhoneListener.isInBackground()) {
                    mTxplayer.pause();
                }
                onRenderStart();
            } else if (event == 2009) {

            } else if (event == -2305) {

            } else if (event == 2013) {
                // 2013 reaches the host only when a callback is set, and the first time and
                // progress refresh happens inside that check.
                if (mVideoPlayCallback != null) {
                    mVideoPlayCallback.onPrepared(mTxplayer);
                    updatePlayTime();
                    updatePlayProgress();
                }
            }

            //错误处理
            if (event < 0) {
                Toast.makeText(mContext, param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle param) {
        }
    };

    // -----------------------------------------------------------------------------------------------------------
    //设置非全屏播放
    public void setPageType(MediaController.PageType pageType) {
        mMediaController.setPageType(pageType);
        this.mCurrPageType = pageType;
    }

    //强制横屏
    public void forceLandscapeMode() {
        mMediaController.forceLandscapeMode();
    }

    /**
     * 显示或者隐藏锁屏
     */
    public void showLockView(boolean isShow) {
        // Each call installs a new click handler. A tap flips isLock, hides or restores the
        // controller, toolbar and play button, and reports the new state to the host.
        mlockImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mlockImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLock) {//如果是锁屏状态
                    isLock = false;
                    mMediaController.setVisibility(View.VISIBLE);
                    mMediaToolbar.setVisibility(View.VISIBLE);
                    // On unlock, the play button comes back only if the video is paused.
                    playBtn.setVisibility(mTxplayer.isPlaying() ? GONE : VISIBLE);
                } else {
                    isLock = true;
                    mMediaController.setVisibility(View.GONE);
                    mMediaToolbar.setVisibility(View.GONE);
                    playBtn.setVisibility(View.GONE);
                }
                mlockImage.setSelected(isLock);
                mVideoPlayCallback.isLockView(isLock);
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pausePlay(boolean isShowController) {

        // Pauses and passes PAUSE to the controller and the host, then cancels auto-hide and sets
        // both bars to isShowController (they stay hidden while locked).
        mTxplayer.pause();
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        if (mVideoPlayCallback != null)
            mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
        stopHideTimer(isShowController);
    }

    /**
     * 用于继续播放
     */
    public void goOnPlay() {
        // The first call after playFileID(…, false), or before any start, plays from the stored
        // builder with auto-play and a loading view; later calls resume. Both paths restart the
        // four-second auto-hide.
        if (!initPlayData && null != mTxplayer) {
            initPlayData = true;
            mTxplayer.startVodPlay(authBuilder);
            mTxplayer.setAutoPlay(true);
            showProgressView(true);
            if (null != mMediaController) {
                if (null != mTxplayer) {
                    mMediaController.setPlayState(MediaController.PlayState.PLAY);
                }
            }
            resetHideTimer();
            return;
        }
        onResume();
        resetHideTimer();
    }

    /**
     * 停止播放，清除控制栏隐藏和进度更新
     */
    public void onDestroy() {
        // Sets the UI to paused and removes the hide and refresh messages before the SDK stops, so
        // no refresh is left queued after the stop.
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        if (mVideoPlayCallback != null)
            mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
        setPlayButton();
        stopHideTimer(true);
        stopUpdateTimer(); //停止更新进度
        mTxplayer.stopPlay(false); // true代表清除最后一帧画面
    }

    /**
     * 是否自动隐藏控制器
     */
    public boolean isAutoHideController() {
        return mAutoHideController;
    }

    /**
     * 设置是否隐藏控制器
     *
     * @param autoHideController
     */
    public void setAutoHideController(boolean autoHideController) {
        this.mAutoHideController = autoHideController;
    }

    /**
     * 获取视频宽度
     */
    public int getVideoWith() {
        return mTxplayer.getWidth();
    }

    /**
     * 获取视频高度
     */
    public int getVideoHeight() {
        return mTxplayer.getHeight();
    }

    /**
     * 获取SD路径
     */
    public String getInnerSDCardPath() {
        // External storage root; initView uses it as the fallback cache location.
        return Environment.getExternalStorageDirectory().getPath();
    }


    /**
     * 当前位置，单位：秒
     */
    @Deprecated
    public float getCurrentPositionFix() {
        // Returns 0 until event 2004 sets mIsStart, and again after completion clears it.
        if (mIsStart && mTxplayer != null) {
            return mTxplayer.getCurrentPlaybackTime();
        }
        return 0;
    }

    /**
     * Unlike the variant above, reads the SDK position (in seconds) whether or not playback has
     * started.
     */
    public float getCurrentPosition() {
        if (mTxplayer != null) {
            return mTxplayer.getCurrentPlaybackTime();
        }
        return 0;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (null == mTxplayer) {
            return false;
        }
        return mTxplayer.isPlaying();
    }


    @Deprecated
    public void loadVideo() {
        // Only restarts auto-hide and shows PLAY on the controller; it does not start the player.
        resetHideTimer();
        mMediaController.setPlayState(MediaController.PlayState.PLAY);
    }


    /**
     * 渲染视频时关闭缓冲进度条
     */
    private void onRenderStart() {
        mProgressBarView.setVisibility(View.GONE);
    }

    /**
     * 播放完成
     */
    private void onCompletion() {
        // Clears the started flag, stops the refresh and auto-hide with the bars shown, offers
        // replay, and reports the duration in milliseconds, so 95.5 s becomes 95500.
        mIsStart = false;
        stopUpdateTimer(); //停止更新进度
        stopHideTimer(true);
        setPlayButton(true);
        mMediaController.playFinish((int) (mTxplayer.getDuration() * 1000));
        mVideoPlayCallback.onPlayFinish((int) (mTxplayer.getDuration() * 1000));

        Toast.makeText(mContext, "视频播放完成", Toast.LENGTH_SHORT).show();
        // Telephony listening stops when playback ends.
        mPhoneListener.stopListen();
    }


    /**
     * 设置播放回调
     */
    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
        this.mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * Consumes every touch on the video and the container; only ACTION_DOWN toggles the bars, so
     * one tap toggles them once.
     */
    private OnTouchListener mOnTouchVideoListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showOrHideController(mContext);
            }
            return true;
        }
    };

    /**
     * A single instance serves both the bottom controller and the top toolbar.
     */
    private MediaControl mMediaControl = new MediaControl();

    private class MediaControl implements MediaController.MediaControlImpl, RecordMediaToolBar.MediaToolbarImpl {
        @Override
        public void onPlayTurn() {

            // Before resuming, the floating-window engine is recorded; mContext must be an
            // Activity, otherwise the cast throws.
            if (mTxplayer.isPlaying()) {
                pausePlay(true);
            } else {
                //悬浮窗的播放参数
                FloatManager.getInstance().recordPlayEngine((Activity) mContext);
                goOnPlay();
            }
            // Whichever branch ran, the play button is refreshed from the SDK's playing flag.
            setPlayButton();
        }

        @Override
        public void onPageTurn() {
            mVideoPlayCallback.onSwitchPageType();
        }

        @Override
        public void onProgressTurn(MediaController.ProgressState state, int progress) {
            if (mTxplayer == null) {
                return;
            }

            if (state.equals(MediaController.ProgressState.START)) {//开始拖动
                // While the user drags, auto-hide is cancelled so the bar cannot disappear
                // mid-drag.
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            } else if (state.equals(MediaController.ProgressState.STOP)) {
                // Played percent: 50 s of 200 s gives 50000 * 100 / 200000 = 25; a zero duration
                // gives 0.
                int duration = (int) (mTxplayer.getDuration() * 1000);  // 视频总长度
                int position = (int) (mTxplayer.getCurrentPlaybackTime() * 1000);  //视频当前进度
                int percent = duration > 0 ? position * 100 / duration : 0;
                // When the host refuses, the bar snaps back to the real position.
                if (mVideoPlayCallback != null && mVideoPlayCallback.isShowHint(progress, percent)) {
                    ToastTool.showShort(getContext(), "学习进度小于100%不能拖动进度");
                    updatePlayProgress();
                } else {
                    // progress is a percent of the duration in seconds, so 40 on a 200 s video
                    // seeks to 80 s.
                    float currentTime = progress * mTxplayer.getDuration() / 100;

                    mTxplayer.seek(currentTime);
                    updatePlayTime();
                }
                // Auto-hide restarts once the drag ends, whatever the outcome.
                resetHideTimer();
            }
        }

        @Override
        public void onShare() {
            mVideoPlayCallback.onShare(); //分享
        }

        @Override
        public void onBack() {
            mVideoPlayCallback.onBack();
        }

        @Override
        public void alwaysShowController() {
            // Delegates to the outer view, which cancels auto-hide and shows both bars.
            RecordVideoPlayer.this.alwaysShowController();
        }
    }


    /** ---------------------------------------
     * 更新 播放进度
     * ----------------------------------------*/
    private void updatePlayTime() {
        // Converts seconds to milliseconds for the controller's time text, so 61.25 s becomes
        // 61250.
        int playable = (int) mTxplayer.getPlayableDuration();
        int duration = (int) (mTxplayer.getDuration() * 1000);  //获取视频总时长,单位毫秒
        int position = (int) (mTxplayer.getCurrentPlaybackTime() * 1000);  //获取视频当前进度
        mMediaController.setPlayProgressTxt(position, duration);
    }

    private void updatePlayProgress() {
        int duration = (int) (mTxplayer.getDuration() * 1000);  //获取视频总时长,单位毫秒
        int position = (int) (mTxplayer.getCurrentPlaybackTime() * 1000);  //获取视频当前进度
        int playable = (int) (mTxplayer.getBufferDuration() * 1000); //获取缓冲进度

        // The floating window gets whole seconds, and only while the video is playing.
        if (FloatManager.getInstance().getBaseFloat() != null && isPlaying()) {
            FloatManager.getInstance().getBaseFloat().setProgressPercent(position / 1000);
        }

        // The bar is skipped while the duration is 0, which avoids dividing by it; 30 s played and
        // 60 s buffered of 120 s gives 25 and 50.
        if (duration > 0) {
            int progress = position * 100 / duration; //当前进度的百分比.
            int secondProgress = playable * 100 / duration; //当前缓冲的百分比.

            mMediaController.setProgressBar(progress, secondProgress);
        }
    }

    private void showProgressView(Boolean isTransparent) {
        // Also hides the alert so the two never show together; false paints the loading view black
        // instead of transparent.
        mProgressBarView.setVisibility(View.VISIBLE);
        mLLAlert.setVisibility(View.GONE);
        if (!isTransparent) {
            mProgressBarView.setBackgroundResource(android.R.color.black);
        } else {
            mProgressBarView.setBackgroundResource(android.R.color.transparent);
        }
    }

    private void showOrHideController(Context context) {
        // When locked, only the lock icon toggles. When unlocked, the controller and the toolbar
        // each toggle by their own current visibility, with slide animations.
        if (isLock) {
            mlockImage.setVisibility(mlockImage.isShown() ? View.GONE : View.VISIBLE);
        } else {
            if (mMediaController.getVisibility() == View.VISIBLE) {
                // Drops any pending auto-hide. The controller is set to GONE only when the exit
                // animation ends, so it stays visible while it slides out.
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
                Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_bottom);
                outAnim.setAnimationListener(new AnimationImp() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mMediaController.setVisibility(View.GONE);
                    }
                });
                mMediaController.startAnimation(outAnim);
                mVideoPlayCallback.onTouchView(false);
            } else {
                mMediaController.setVisibility(View.VISIBLE);
                // Cancels any running animation on the controller before the enter animation
                // starts.
                mMediaController.clearAnimation();
                Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom);
                mMediaController.startAnimation(showAnim);
                mVideoPlayCallback.onTouchView(true);
                // A controller that has just been shown starts its auto-hide countdown again.
                resetHideTimer();
            }

            // The toolbar follows its own visibility, not the controller's.
            if (mMediaToolbar.getVisibility() == View.VISIBLE) {
                Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
                outAnim.setAnimationListener(new AnimationImp() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mMediaToolbar.setVisibility(View.GONE);
                    }
                });
                mMediaToolbar.startAnimation(outAnim);

            } else {
                mMediaToolbar.setVisibility(View.VISIBLE);
                mMediaToolbar.clearAnimation();
                Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_top);
                mMediaToolbar.startAnimation(showAnim);
            }
        }
    }

    private void alwaysShowController() {
        // Cancels auto-hide and shows both bars without animation.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mMediaController.setVisibility(View.VISIBLE);
        mMediaToolbar.setVisibility(View.VISIBLE);
    }


    private void resetHideTimer() {
        if (!isAutoHideController()) {
            return;
        }
        // Removing before sending keeps at most one hide pending; it fires after 4000 ms unless it
        // is reset again.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    private void stopHideTimer(boolean isShowController) {
        // Stops running animations and sets both bars directly. The bars show only when asked and
        // not locked, and the host is told the same value.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mMediaToolbar.clearAnimation();
        mMediaToolbar.setVisibility(isShowController && !isLock ? VISIBLE : GONE);
        mMediaController.clearAnimation();
        mMediaController.setVisibility(isShowController && !isLock ? VISIBLE : GONE);
        mVideoPlayCallback.onTouchView(isShowController && !isLock);
    }

    public void setPlayButton(boolean isPlayComplete) {
        // Does nothing when false; when true, swaps in the replay icon, which is shown only when
        // paused and unlocked, and a click on it toggles play.
        if (isPlayComplete) {
            //播放完成时显示重播按钮
            playBtn.setImageResource(R.drawable.ic_replay);
            playBtn.setVisibility(mTxplayer.isPlaying() || isLock ? GONE : VISIBLE);
            playBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMediaControl.onPlayTurn();
                }
            });
        }
    }

    public void setPlayButton() {
        // Shows the play icon only when the SDK is not playing and the view is unlocked; a click
        // toggles play through onPlayTurn.
        playBtn.setImageResource(R.drawable.biz_video_list_play_icon_big);
        playBtn.setVisibility(mTxplayer.isPlaying() || isLock ? GONE : VISIBLE);
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMediaControl.onPlayTurn();
            }
        });
    }

    public enum ProgressState {
        COUNT_DOWN_TIME,

        LOADING, // 正在努力播放中

        NOT_READY, // 还未开播
        START, // 直播
        DOING, //直播中
        STOP, // 直播结束了
        LOAD_FAILED, // 直播加载失败

        NET_MOBILE, // 非 wifi 播放 显示

        @Deprecated
        FINISH_CHECK_PLAY, // 直播播放结束,有回看地址， 可以播放,使用回看播放

        FINISH_CHANGE_PLAY, // 直播播放结束,有回看地址， 可以播放, 切换到正转视频

        FINISH_NO_RECORD, // 直播结束了,未生成回放，无法播放

        FINISH// 直播播放结束,有 不是回看地址， 不可以播放
    }


    // 启动更新“进度条”的定时器
    private void resetUpdateTimer() {
        // Starts only when no interval is running, so repeated 2004 events do not stack timers.
        if (mCountTimeDisposable == null) {
            // Ticks at 0, 1, 2 s on the main thread, each posting a refresh delayed by 1000 ms, so
            // the first refresh lands about 1 s after start and then one follows each second.
            mCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_TIME, 1000), throwable -> {
                        // Errors are sent to the crash reporter together with the throwable's
                        // message.
                        if (throwable != null) // 异常上传
                            CrashReportUtils.postException(new RuntimeException("resetUpdateTimer"), getContext(), throwable.getMessage(), AppTool.getAllSupportedAbi(), 120040);
                    });
        }
    }

    // 停止更新“进度条”的定时器
    private void stopUpdateTimer() {
        // Removes queued refreshes as well as the interval, and sets the field to null so that
        // resetUpdateTimer can start a new one.
        mHandler.removeMessages(MSG_UPDATE_PLAY_TIME);
        if (mCountTimeDisposable != null && !mCountTimeDisposable.isDisposed()) {
            mCountTimeDisposable.dispose();
            mCountTimeDisposable = null;
        }
    }

    // 停止监听手机状态
    private void stopListen() {
        // LISTEN_NONE unregisters the shared listener from call-state updates.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
    }

    // 启动监听手机状态
    private void startListen() {
        // Registers the shared listener for call-state changes only.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    // 电话状态处理
    private void onCallStateChange(int state, int activityCount) {
        // Ringing and an answered call both pause. Hang-up resumes only while the activity count
        // is not negative, so an app judged to be in the background stays paused.
        TXVodPlayer txPlayer = mTxplayer;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d(TAG, "CALL_STATE_IDLE");
                // 挂断
                if (txPlayer != null && activityCount >= 0)
                    txPlayer.resume();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 来电
                Log.d(TAG, "CALL_STATE_RINGING");
                if (txPlayer != null) {
                    txPlayer.pause();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 接听
                Log.d(TAG, "CALL_STATE_OFFHOOK");
                if (txPlayer != null) {
                    txPlayer.pause();
                }
                break;
        }
    }



    /**
     * A listener with empty methods, so callers override only onAnimationEnd.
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
}
