/*
 * Plays a course either as a live stream in LivePlayVideoPlayer or as a recorded replay in
 * SuperPlayerView, and picks between them from the status of the course detail handed to
 * setCourseData. init reads the course, map and stage ids from the intent, registers the home-key
 * and network receivers, and wires the callbacks of both players. It also starts two minute-long
 * handler loops, while onRefresh asks the presenter for the course detail and config. Watched
 * progress goes to the presenter through upDateWatched when no map id is set and through
 * upDateWatchedByMap otherwise, and isReset forces the value "0" after a reset. A second handler
 * times a dialog from the course config, and FloatManager is kept told of the task, course and
 * play engine so that floating windows and show() can route launches to this class or its Copy
 * variant.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.PreventHangUpDialogFiragment;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.HomeWatcherReceiver;
import com.raltevia.weixue_rn.global.receiver.NetBroadcastReceiver;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.ui.AudioFloat;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.common.live.audience.inter.OnCountDownFinishListener;
import com.raltevia.weixue_rn.vp.common.live.audience.presenter.LiveScreenPresenter;
import com.raltevia.weixue_rn.vp.common.live.audience.presenter.LiveScreenView;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailAdapter;
import com.raltevia.weixue_rn.vp.floatcopypage.LivePlayerActivityCopy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.ConnectManager;
import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;
import com.tencent.rtmp.TXLivePlayer;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LivePlayerActivity
        extends WxActivtiy<Object, LivePlayerView, LivePlayerPresenter>
        implements LivePlayerView, LiveScreenView {


    /**
     * Holds the CourseDetailAdapter that bindViews installs on the view pager.
     */
    protected FragmentPagerAdapter mAdapter;
    /**
     * Read from the "course_id" extra in init; used for every progress, exam and share request.
     */
    private String mCourseId;
    /**
     * Read from the "map_id" extra; when empty, progress goes through upDateWatched and
     * saveLastWatch, otherwise through upDateWatchedByMap, and sending chat messages is refused.
     */
    private String mMapId;
    private String mStageId;
    @BindView(R.id.video_player)
    SuperPlayerView mVideoPlayer;
    @BindView(R.id.live_player)
    LivePlayVideoPlayer mLivePlayer;
    @BindView(R.id.comment_area)
    EditText messageTextView;
    private LiveScreenPresenter mScreenPresenter;
    /**
     * 课程详情信息
     */
    private VideoLiveCourseDetail mCourseDetail;
    private ShareDialogFragment mShareDialog;
    /**
     * Message code for mHandler's progress-upload loop, first posted from init and re-posted every
     * 60 seconds by its own handler case.
     */
    final int UPDATE_TIME_PROGRESS = 21;
    /**
     * Message code for mHandler's study-duration loop, driven the same way as
     * UPDATE_TIME_PROGRESS.
     */
    final int UPDATE_LEARN_TIME = 22;
    List<Fragment> list;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    @BindView(R.id.content_rl)
    RelativeLayout layout_container;
    @BindView(R.id.messageActivityBottomLayout)
    LinearLayout mMessageLayout;
    @BindView(R.id.question_area_layout)
    LinearLayout mQuestionLayout;
    private boolean isShowBigScreen;
    @BindView(R.id.send_message)
    View tvSend;
    @BindView(R.id.question_image)
    ImageView mQuestionImage;
    @BindView(R.id.question_area)
    WxTextView mQuestionArea;
    @BindView(R.id.video_play_layout)
    RelativeLayout mVideoPlayLayout;
    /**
     * Message code for mHangUpHandler; refreshHangUp schedules it and stopHangUp or a finished
     * course cancels it.
     */
    final int HANR_UP_TIME = 24;
    /**
     * Set in setCourseData to true only when the detail has no record file id, its make type is
     * not true and its progress is not 100.
     */
    private boolean isNeedRefreshDate = false;

    private HttpCourseConfig mCourseConfig; // 系统系（防挂机开关，防挂机时间间隔）

    /**
     * Furthest position a learner may seek to; chargeCurrentPosition raises it to the current
     * position and notStudyAllCourse compares seek targets against it. Zero means not yet set,
     * which lets onPrepare seed it once.
     */
    private float currentMaxDuration = 0;
    /**
     * 是否是直播  true:直播   false：录播
     */
    private boolean isLive = true;
    /**
     * 视频是否正在全屏播放
     */
    private boolean isFullScreen = false;

    /**
     * Set only in onDestroy, just before the replay player is released.
     */
    protected boolean isOnDestroy = false;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.record_title_bar)
    FrameLayout record_title_bar;
    CourseDetailAdapter adapter = null;
    int status;

    /**
     * Set true only when setCourseData switches to the recorded replay.
     */
    private boolean mVideoCanPlay = false;
    /**
     * Forced true at the start of orientationScreenChanges, so the mLiveCanPlay checks there
     * always pass.
     */
    private boolean mLiveCanPlay = false;
    /**
     * Toggled by event codes 2061 and 2077 in event() and passed to the AudioFloat built in
     * onStop.
     */
    boolean bl_front = true;
    /**
     * True after the onDelay action of the dialog resets progress; while true, every upload and
     * saveLastWatch sends "0" instead of the position. Cleared when the replay reports play state
     * 1 or completes.
     */
    private boolean isReset = false;

    private OrientationEventListener mOrientationEventListener;

    /**
     * 与监听home键有关的内容
     */
    HomeWatcherReceiver mHomeKeyReceiver;
    NetBroadcastReceiver mLiveNetReceiver;

    private RotationObserver mRotationObserver;
    /**
     * Gates onPause: the live player is paused only while this is true. onRestart sets it back to
     * true, and setIsPause lets other code clear it.
     */
    private boolean isPause = true;
    /**
     * Launches the player with empty map and stage ids, so progress goes through upDateWatched.
     */
    public static void show(Context mContext, String course_id) {
        show(mContext, course_id, "", "");
    }

    /**
     * Chooses which activity class hosts the course. With a float window open, the same course
     * reopens in the class that owns the float and a different course goes to the other class.
     * Without a float, a course matching the "task_play" entry stays here, one matching
     * "task_play_copy" goes to the Copy class, and any other course goes to the class named by
     * getHighCreatePriorityOnTask and clears its task first.
     */
    public static void show(Context mContext, String course_id, String map_id, String stage_id) {
        Class zClass = LivePlayerActivity.class;
        // Without a network connection nothing is launched; only a toast is shown.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastTool.showShort(mContext, "请检查网络连接");
            return;
        }

        Intent mIntent = new Intent();
        if (FloatManager.getInstance().getBaseFloat() != null) {
            // course_id must not be null, because equals is called on it here and below.
            boolean isSameCourse = course_id.equals(FloatManager.getInstance().getCourseId());
            boolean isOriginalClass = !FloatManager.getInstance().getClassType().getSimpleName().endsWith("Copy");
            if (isSameCourse) {
                if (!isOriginalClass) {
                    zClass = LivePlayerActivityCopy.class;
                }
            } else {
                if (isOriginalClass) {
                    zClass = LivePlayerActivityCopy.class;
                }
            }
        } else if (!course_id.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play"))) {
            if (course_id.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play_copy"))) {
                zClass = LivePlayerActivityCopy.class;
            } else {
                if (!"task_play".equals(FloatManager.getInstance().getHighCreatePriorityOnTask())) {
                    zClass = LivePlayerActivityCopy.class;
                }
                // Combined with FLAG_ACTIVITY_NEW_TASK below, this clears the target task before
                // the activity starts, so the new course does not stack on an old one.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        mIntent.setClass(mContext, zClass);
        // NEW_TASK is set in every case because mContext may not be an Activity, and starting an
        // activity from a non-Activity context requires it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("course_id", course_id);
        mIntent.putExtra("map_id", map_id);
        mIntent.putExtra("stage_id", stage_id);
        mContext.startActivity(mIntent);
    }

    @Override
    public LivePlayerPresenter createPresenter() {
        return new LivePlayerPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this task id as the one to return to; the back handlers set it to -1.
        MainApplication.return_task_id = getTaskId();
        if (null != mLivePlayer) {
            mLivePlayer.onResume();
        }
        // Unregistering before registering keeps the rotation observer registered once, however
        // often onResume runs.
        mRotationObserver.stopObserver();
        mRotationObserver.startObserver();
    }

    public void setIsPause(boolean pause){
        isPause = pause;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        isPause = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the live player is paused here; the replay player is handled in onStop, which may
        // start an audio float instead.
        if (isLive && isPause) {
            if (null != mLivePlayer) {
                mLivePlayer.onPause();
            }
        }
    }

    /**
     * Starts the replay from the detail's record file id, and does nothing until a detail has
     * arrived. oldOrientation is reset to -1 so the next sensor reading can call changeVideoWindow
     * again.
     */
    private void playVideoWithFileId() {
        if (mCourseDetail == null) {
            return;
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 1255622107; // 配置 AppId
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = mCourseDetail.getRecord_file_id();
        mVideoPlayer.playWithModel(model, false);
        GlideHelps.showImage(mCourseDetail.getImage(), mVideoPlayer.getConverImageView());
        this.oldOrientation = -1;
    }

    /**
     * Sets the map and stage ids on the presenter, then requests the course detail and config. It
     * also runs when the countdown ends, when a live session finishes and from setLivePlayerStart
     * before playback has started.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().setMapId(mMapId);
        getPresenter().setStageId(mStageId);
        getPresenter().getCourseDetail(mCourseId);
        getPresenter().getCourseConfig();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_player;
    }

    public Activity getSelf() {
        return LivePlayerActivity.this;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * A new intent carrying showHangUp = 1 opens the same dialog that mHangUpHandler shows. Every
     * new intent records this class and course with FloatManager again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("showHangUp", 0) == 1) {
            PreventHangUpDialogFiragment mPreventHangUpDialog = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
            mPreventHangUpDialog.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming restarts the timer for another getFgj_time minutes. The keyboard
                    // is hidden 500 ms later, after the dialog has gone.
                    if (mCourseConfig != null) {
                        refreshHangUp(mCourseConfig.getFgj_time());
                    }
                    // 延迟隐藏软键盘
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                //关闭软键盘
                                imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                            }
                        }
                    }, 500);
                }

                @Override
                public void onDelay() {
                    if (mCourseConfig != null) {
                        // When the config's getFgj_again is true and progress is under 100, the
                        // course is reset: the presenter's resetDuration runs, the player seeks to
                        // 0, isReset makes later uploads send "0", and local progress becomes "0".
                        // The player is paused in every case.
                        if (BoolEnum.isTrue(mCourseConfig.getFgj_again()) && Pub.parseInt(mCourseDetail.getProgress()) < 100) {
                            // 重置学习进度为0
                            getPresenter().resetDuration(mCourseId);
                            if (mVideoPlayer != null) {
                                mVideoPlayer.seekTo(0.0F);
                            }
                            isReset = true;
                            mCourseDetail.setProgress("0");
                            // 延迟关闭弹窗时重置学习进度
                        }
                    }

                    if (mVideoPlayer != null) {
                        mVideoPlayer.pausePlay();
                    }
                }
            });
            mPreventHangUpDialog.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
        }

        FloatManager.getInstance().saveTaskInfo(getClass(), mCourseId, 0, false);
    }

    @Override
    protected void init() {
        super.init();
        // Applies the auto-rotate setting once at start; the observer built next only starts
        // listening in onResume.
        setOrientionConfig();
        mRotationObserver = new RotationObserver(new Handler());
        mCourseId = getIntent().getStringExtra("course_id");
        mMapId = getIntent().getStringExtra("map_id");
        mStageId = getIntent().getStringExtra("stage_id");

        FloatManager.getInstance().saveTaskInfo(getClass(), mCourseId, 0, false);
        mHomeKeyReceiver = new HomeWatcherReceiver();
        registerReceiver(mHomeKeyReceiver, mHomeKeyReceiver.getNetIntentFilter());
        isNetUnsubscribe = false;
        mScreenPresenter = new LiveScreenPresenter();
        mScreenPresenter.attachView(this);
        // Starts in the live layout; setCourseData switches to the replay view only for a finished
        // course that has a record file.
        setPlayerView(true);
        mLiveNetReceiver = new NetBroadcastReceiver();
        registerReceiver(mLiveNetReceiver, mLiveNetReceiver.getNetIntentFilter());
        mLiveNetReceiver.setOnNetWorkTypeListener(new NetBroadcastReceiver.NetWorkTypeListener() {
            @Override
            public void onNetWorkType(NetworkInfo mNetworkInfo) {
                // A null NetworkInfo is ignored; otherwise only its type is forwarded to the live
                // player.
                if (mNetworkInfo == null) return;
                int nType = mNetworkInfo.getType();
                mLivePlayer.onNetWorkType(nType);
            }
        });

        mViewPager = findViewById(R.id.view_pager);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        // Sets up the tab indicator on the pager with index 0 selected.
        BusinessLivePlay.initMagicIndicator(getContext(), mViewPager, mMagicIndicator, 0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change recomputes the visibility of the chat bar below the pager.
                setMessageLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Needs mCourseId, read above, because the fragment list is built for that course.
        bindViews();
        mVideoPlayer.setPlayerViewCallback(getVideoCallback());
        mLivePlayer.setVideoPlayCallback(new LivePlayVideoPlayer.VideoPlayCallbackImpl() {
            @Override
            public void onSwitchPageType(boolean isShrink) {
                // Acts only when the live player asks to expand. If the activity is landscape, or
                // portrait already in big-screen mode, it shrinks back to portrait; otherwise it
                // enters big-screen mode.
                if (!isShrink && isLive) { // 全屏 小屏直播点击全屏按钮
                    //适屏
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                            (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isShowBigScreen)) {
                        isShowBigScreen = false;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mLivePlayer.setPageType(MediaController.PageType.SHRINK);
                        mLivePlayer.showLockView(false);
                        mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
                    } else {
                        // 直播时点击切换到全屏
                        isShowBigScreen = true;
                        // Re-requests the current orientation, so the layout expands without
                        // rotating the screen.
                        setRequestedOrientation(getRequestedOrientation());
                        mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                        mLivePlayer.showLockView(true);
                        mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
                    }
                }
            }

            @Override
            public void onBack() {
                liveOnBackPressed();
            }

            @Override
            public void isLockView(boolean isLocked) {
                getPresenter().isLockView(isLocked, mOrientationEventListener);
            }

            @Override
            public void onPrepared(TXLivePlayer mTXLivePlayer) {
            }

            @Override
            public void upDatePlayProgress() {
            }

            @Override
            public void onShare() {
                share();
            }

            @Override
            public void onCloseVideo() {
            }

            @Override
            public void onHeartBeat() {
                getPresenter().onHeartBeat();
            }

            @Override
            public void onTouchView(boolean isClose) {
            }

            @Override
            public void onPlayFinish(int event) {
            }

            @Override
            public void onStartPlaying() {
            }
        });

        // The presenter builds the listener; it is enabled only when the device can detect
        // orientation, and lock changes are also routed to the presenter.
        mOrientationEventListener = getPresenter().initScreenOrientation();

        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }

        // The first ticks of both loops arrive after 60 seconds; each handler case then re-posts
        // itself.
        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60 * 1000);
        mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60 * 1000);
    }

    /**
     * Callback for the replay player; it keeps the seek limit, progress uploads, the hang-up timer
     * and the float window in step with playback.
     */
    private SuperPlayerView.OnSuperPlayerViewCallback getVideoCallback() {
        return new SuperPlayerView.OnSuperPlayerViewCallback() {
            /**
             * 全屏播放
             */
            @Override
            public void onStartFullScreenPlay() {
                isFullScreen = true;
            }

            /**
             * 取消全屏播放
             */
            @Override
            public void onStopFullScreenPlay() {
                isFullScreen = false;
            }

            @Override
            public void onPrepare() {
                // The start position comes from the presenter's locally saved progress, but the
                // detail's last_watch duration wins when present.
                int time = (int) getPresenter().getVideoProgress(getContext());
                if (mCourseDetail != null && mCourseDetail.getLast_watch() != null) {
                    time = Pub.getInt(mCourseDetail.getLast_watch().getDuration());
                }
                mVideoPlayer.seekTo(time);
                // Seeds the seek limit once from the detail's progress percent: progress "40" on a
                // 600-second video gives 0.40 × 600 = 240.
                if (currentMaxDuration == 0) {
                    currentMaxDuration = Pub.getFloat(mCourseDetail.getProgress(), 0.0F) / 100 * mVideoPlayer.getDuration();
                }
            }

            @Override
            public void updateVideoProgress(long current, long duration) {
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // The position is cast to int before it reaches the float window.
                    FloatManager.getInstance().getBaseFloat().setProgressPercent((int) current);
                }
            }

            /**
             * 暂停播放
             */
            @Override
            public void videoPause() {
                if (mVideoPlayer != null) {
                    if (TextUtils.isEmpty(mMapId)) {
                        // Each pause uploads the current position, or "0" after a reset, through
                        // the map or non-map path.
                        getPresenter().upDateWatched(isReset ? "0" : String.valueOf(mVideoPlayer.getCurrentDuration()), false);
                    } else {
                        getPresenter().upDateWatchedByMap(isReset ? "0" : String.valueOf(mVideoPlayer.getCurrentDuration()), false);
                    }
                }
            }

            // -1 matches neither 1 nor 0, so the first status report always goes through.
            private int oldPlayState = -1;
            @Override
            public void setMediaPlayStatus(boolean isPlaying, int playState) {

                // 播放状态未变化时直接返回
                if (oldPlayState == (isPlaying ? 1 : 0)) {
                    return;
                }
                // Stores 1 for playing and 0 for not playing; a repeat report with the same value
                // returned above, so uploads happen only on real changes.
                oldPlayState = isPlaying ? 1 : 0;

                // Uploads need a logged-in user and a loaded detail; the resume point is also
                // saved locally, but only on the non-map path.
                if (mHandler != null && Config.isLogin() && mCourseDetail != null && mVideoPlayer != null) {
                    float time = mVideoPlayer.getCurrentDuration();
                    if (TextUtils.isEmpty(mMapId)) {
                        getPresenter().upDateWatched(isReset ? "0" : String.valueOf(time), false);
                    } else {
                        getPresenter().upDateWatchedByMap(isReset ? "0" : String.valueOf(time), false);
                    }

                    // 需要记录上次学到哪里
                    if (TextUtils.isEmpty(mMapId)) {
                        getPresenter().saveLastWatch(mCourseId, isReset ? "0" : String.valueOf(time));
                    }

                }

                if (isPlaying) {
                    // 记录最近播放的音视频引擎
                    FloatManager.getInstance().recordPlayEngine(getSelf());
                }

                // Play state 1 clears isReset and restarts the hang-up timer; any other state
                // stops it, so only playback time counts toward the dialog.
                if (playState == 1) {
                    isReset = false;
                    // 刷新防挂机计时
                    if (mCourseConfig != null)
                        refreshHangUp(mCourseConfig.getFgj_time());
                } else {
                    // 停止防挂机计时
                    stopHangUp();
                }
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // Mirrors the state to the float window: action 1 while playing, 2 otherwise.
                    FloatManager.getInstance().getBaseFloat().setAction(isPlaying ? 1 : 2);
                }
            }

            /**
             * 点击播放，是否已经登录？
             */
            @Override
            public boolean isCanPlayVideo() {
                // Playing requires login; otherwise the login page opens and playback is refused.
                if (!Config.isLogin()) {
                    toLogin();
                    return false;
                }
                return true;
            }

            @Override
            public void buyCard() {
            }

            @Override
            public boolean isSetAllowMobilePlay() {
                return Pub.allowMobilePlay;
            }

            @Override
            public void connectForScreen() {

                if (!Config.isLogin()) {
                    toLogin();
                    return;
                }
            }

            /**
             * 未学完时不允许拖动超过已学的最大进度
             */
            @Override
            public float chargeCurrentPosition(float position) {
                // Seek gate. Example: the limit is 240 and the current position is 200; a request
                // for 300 on an unfinished restricted course shows the toast and returns 200,
                // while a request for 220 is returned unchanged.
                if (currentMaxDuration < mVideoPlayer.getCurrentDuration()) {
                    currentMaxDuration = mVideoPlayer.getCurrentDuration();
                }
                if (notStudyAllCourse(position, currentMaxDuration)) {
                    Toast.makeText(getContext(), "学习进度小于100%不能拖动进度", Toast.LENGTH_SHORT).show();
                    return mVideoPlayer.getCurrentDuration();
                }
                return position;
            }

            @Override
            public void videoComplete() {
                // Completion clears isReset before the upload, so the full duration is sent, and
                // progress "100" lifts the seek limit and stops future hang-up timers.
                isReset = false;
                mCourseDetail.setProgress("100");
                if (TextUtils.isEmpty(mMapId)) {
                    getPresenter().upDateWatched(isReset ? "0" : String.valueOf(mVideoPlayer.getDuration()), false);
                } else {
                    getPresenter().upDateWatchedByMap(isReset ? "0" : String.valueOf(mVideoPlayer.getDuration()), false);
                }

            }

            @Override
            public void startPlaying() {

            }
        };
    }

    /**
     * Shares the course with a title and live start and end times; does nothing until the detail
     * is loaded.
     */
    private void share() {
        if (mCourseDetail == null) {
            return;
        }
        String title = String.format("%s|%s", "在线课", mCourseDetail.getTitle());
        String describe = String.format("直播时间：%s，结束时间：%s", mCourseDetail.getTime_start(), mCourseDetail.getTime_end());
        // The dialog is built once from the first detail seen and reused afterwards.
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance(title, describe, mCourseDetail.getThumb(), String.format("/course/%s/intro", mCourseId));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

    /**
     * Only switches visibility between the live player and the replay player with its title bar;
     * the parameter hides the isLive field.
     */
    private void setPlayerView(boolean isLive) {
        if (isLive) {
            this.record_title_bar.setVisibility(View.GONE);
            mLivePlayer.setVisibility(View.VISIBLE);
            mVideoPlayer.setVisibility(View.GONE);
        } else {
            mLivePlayer.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
            record_title_bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate, so the screen turns on and stays on from
        // the start.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // 清除当前任务记录的课程信息
        FloatManager.getInstance().saveTaskInfo(getClass(), null, 0, true);


        // Before this, the task's course record in FloatManager is cleared by saving null with the
        // final flag set.
        if (null != mHomeKeyReceiver) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        // The replay position is saved locally through the presenter before the player is
        // released, so the next onPrepare can resume there.
        if (mVideoPlayer != null) {
            isOnDestroy = true;
            getPresenter().saveVideoProgress(getContext(), mVideoPlayer.getCurrentDuration());
            mVideoPlayer.release();
        }

        if (null != mLivePlayer) {
            mLivePlayer.onDestroy();
        }
        // Both minute loops are cancelled so no tick arrives after the activity is gone.
        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_TIME_PROGRESS);
            mHandler.removeMessages(UPDATE_LEARN_TIME);
        }

        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }

        closeKeyboard();

        if (null != mLiveNetReceiver) {
            unregisterReceiver(mLiveNetReceiver);
        }
        getPresenter().logout();

        // Relies on init having built the listener; the second listener and the rotation observer
        // are disabled below.
        mOrientationEventListener.disable();

        if (null != mScreenPresenter) {
            mScreenPresenter.detachView(false);
            mScreenPresenter = null;
        }

        if (null != myOrientoinListener) {
            myOrientoinListener.disable();
            myOrientoinListener = null;
        }
        if (null != mRotationObserver) {
            mRotationObserver.stopObserver();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the live player reacts to configuration changes here; the replay player follows
        // MyOrientoinListener instead.
        if (isLive) {
            mScreenPresenter.onConfigurationChanged(getContext(), getHoldingActivity(), newConfig,
                    isShowBigScreen);
        }
    }

    @Override
    public int getLivePlayerWidth() {
        return mLivePlayer.getVideoWith();
    }

    @Override
    public int getLivePlayerHeight() {
        return mLivePlayer.getVideoHeight();
    }

    @Override
    public void setLivePlayerParam(int mode, int width, int height, double curLayoutRatio) {
        // Mode 0 and mode 1 use the two custom layout setters; mode 2 passes height before width.
        // Any other mode changes nothing.
        switch (mode) {
            case 0:
                mLivePlayer.setCustomLayoutParams2(width, height, curLayoutRatio);
                break;
            case 1:
                mLivePlayer.setCustomLayoutParams(width, height, curLayoutRatio);
                break;
            case 2:
                mLivePlayer.setLayoutParamsHeightAndWidth(height, width);
                break;
        }
    }

    @Override
    public void setBottomViewVisible(boolean isLandScape) {
        // false hides the tab indicator, pager and chat bar; true shows the indicator and pager
        // and recomputes the chat bar for the current page.
        if (!isLandScape) {
            mMagicIndicator.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mMessageLayout.setVisibility(View.GONE);
        } else {
            mMagicIndicator.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            setMessageLayout(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void orientationScreenChanges(boolean isLandScape) {
        // Landscape always enters big-screen landscape. Portrait keeps the expanded layout, now in
        // portrait, only if big-screen mode was already on.
        if (isLive) {
            mLiveCanPlay = true;
            if (isLandScape && mLiveCanPlay) { // 直播根据父layout参数来自适应大小
                isShowBigScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                mLivePlayer.showLockView(true);
                mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
            } else {
                if (isShowBigScreen && !isLandScape && mLiveCanPlay) {
                    isShowBigScreen = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                    mLivePlayer.showLockView(true);
                    mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
                }
            }
        }
    }

    @Override
    public void closeKeyboard() {
        KeyBoardUtils.closeKeybord(getContext());
    }

    @Override
    public void loginImSuccess() {
        setMessageLayout(mViewPager.getCurrentItem());
    }

    @Override
    public void setLivePlayerFinish(String duration) {

        // The live heartbeat stops first, then the given duration is uploaded and the detail
        // reloaded, which picks up the course's next status.
        if (mLivePlayer != null){
            mLivePlayer.releaseLiveHeart();
        }
        if (TextUtils.isEmpty(mMapId)) {
            getPresenter().upDateWatched(isReset ? "0" : duration, false);
        } else {
            getPresenter().upDateWatchedByMap(isReset ? "0" : duration, false);
        }
        onRefresh();
    }

    private void setMessageLayout(int position) {
        // When the presenter allows messages, page 1 hides the bar. Page 0 shows it only in
        // portrait, makes the talk fragment's own bar invisible and hides the question toggle for
        // teachers. When messages are not allowed, both bars are hidden. The visibility checks
        // skip work when the bar is already in the wanted state.
        if (getPresenter().canSendMsg()) {
            if (position == 1) {
                if (mMessageLayout.getVisibility() == View.GONE) return;
                if (mMessageLayout != null) {
                    mMessageLayout.setVisibility(View.GONE);
                }
            } else if (position == 0) {
                if (mMessageLayout.getVisibility() == View.VISIBLE) return;
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (mMessageLayout != null) {
                        mMessageLayout.setVisibility(View.VISIBLE);
                    }
                    getPresenter().getTalkFragment().setMessageLayoutVisible(View.INVISIBLE);
                    if (mQuestionLayout != null) {
                        if (getPresenter().isTeacher()) {
                            mQuestionLayout.setVisibility(View.GONE);
                        } else {
                            mQuestionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            if (mMessageLayout.getVisibility() == View.GONE) return;
            getPresenter().getTalkFragment().setMessageLayoutVisible(View.GONE);

            if (mMessageLayout != null) {
                mMessageLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setVideoPlayLayout(int windowWidth, int windowHeight) {
        ViewGroup.LayoutParams viewGroupParent = mVideoPlayLayout.getLayoutParams();
        viewGroupParent.height = windowHeight;
        viewGroupParent.width = windowWidth;
        mVideoPlayLayout.setLayoutParams(viewGroupParent);
    }

    @Override
    public void setShareDialog(int flag) {
        // Only flag 0 has an effect: it dismisses the share dialog if one was created.
        if (flag == 0) {
            if (mShareDialog != null) {
                mShareDialog.dismiss();
            }
        }
    }

    @Override
    public void setOnOrientationChange(int orientation) {
        if (isLive) {
            mLivePlayer.setOnOrientationChange(orientation);
        }
    }

    private void bindViews() {
        // The adapter is built once; the fragment list is reloaded for the course each time.
        // status defaults to 0 and selects a page only when it is inside the adapter's range.
        if (adapter == null) {
            adapter = new CourseDetailAdapter(getSupportFragmentManager());
        }
        adapter.setFragments(getPresenter().getFragmentList(this.mCourseId));
        mAdapter = adapter;
        mAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mAdapter);
        if (status >= 0 && status < adapter.getCount()) {
            mViewPager.setCurrentItem(status);
        }
    }


    @OnClick({R.id.iv_live_play_left, R.id.iv_live_play_share, R.id.send_message, R.id.iv_more, R.id.question_area_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                if (mVideoPlayer.getmVodControllerSmall() != null) {
                    mVideoPlayer.getmVodControllerSmall().showMoreView();
                }
                break;
            case R.id.iv_live_play_left:
                onBackPressed();
                break;
            case R.id.send_message:
                // Messages are sent only on the non-map path: the text is trimmed, empty text is
                // refused, and the field is cleared before sending. The question image's selected
                // state marks the message as a question.
                if (TextUtils.isEmpty(mMapId)) {
                    String option = messageTextView.getText().toString().trim();
                    if (!TextUtils.isEmpty(option)) {
                        KeyBoardUtils.closeKeybord(getContext());

                        messageTextView.setText("");
                        getPresenter().sendOption(option, mQuestionImage.isSelected());
                    } else {
                        showToast("不能发空消息");
                    }
                } else {
                    showToast("当前学习不支持发送消息");
                }
                break;
            case R.id.question_area_layout:
                // Flipping both views together keeps the icon and label in the same selected
                // state, as long as they start equal.
                mQuestionImage.setSelected(!mQuestionImage.isSelected());
                mQuestionArea.setSelected(!mQuestionArea.isSelected());
                break;

            case R.id.iv_live_play_share:
                share();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the float window only when it was created from this activity's context.
        BaseFloat mBaseFloat = FloatManager.getInstance().getBaseFloat();
        if (mBaseFloat != null && mBaseFloat.getmContext() == getContext()) {
            mBaseFloat.hideFloat(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the replay player can continue as an audio float, and only when the activity is not
        // finishing and is still playing. checkFloatPermission result 0 shows nothing, 1 builds
        // the float, and other results do nothing.
        if (!isLive) {
            if (!isFinishing() && mVideoPlayer != null && mVideoPlayer.isPlaying()) {
                int checkRes = FloatManager.checkFloatPermission(getContext(), null, false);
                if (checkRes == 0) {
                    return; // 不显示音频浮窗
                }

                if (checkRes == 1) {
                    AudioFloat mAudioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            if (mVideoPlayer == null) return;
                            // Float actions 1 and 4 resume playback and 2 pauses it; other codes
                            // are ignored.
                            switch (integer) {
                                case 1:// 播放
                                    mVideoPlayer.onResume();
                                    break;
                                case 2:// 暂停
                                    mVideoPlayer.onPause();
                                    break;
                                case 4:
                                    mVideoPlayer.onResume();
                                    break;
                            }
                        }
                    }, bl_front);
                    mAudioFloat.setData(mCourseDetail.getTitle(), mCourseDetail.getThumb(), mCourseDetail.getType_str(), (int) mVideoPlayer.getDuration(), mCourseDetail.getTeacher_expand());
                    mAudioFloat.createFloatView();
                    FloatManager.getInstance().setBaseFloat(mAudioFloat, getClass(), mCourseId, 0);
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        if (isLive) {
            MainApplication.return_task_id = -1;
            liveOnBackPressed();
        } else {
            videoOnBackPressed();
        }
    }

    private void videoOnBackPressed() {
        // A full-screen replay leaves full screen first and stays open.
        if (isFullScreen && mVideoPlayer != null) {
            mVideoPlayer.onBackPress();
            return;
        }
        MainApplication.return_task_id = -1;
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            // The callback finishes the activity if the permission result later comes back as 0.
            int checkRes = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 0) {
                        finish();
                    }
                }
            }, true);

            // Result 0 leaves normally, 2 keeps the activity and marks this task as the one to
            // return to, and 1 moves the task to the background so playback continues under the
            // float.
            if (checkRes == 0) {
                // 不显示浮窗
                super.onBackPressed();
                return;
            }

            if (checkRes == 2) {
                MainApplication.return_task_id = getTaskId();
                return;
            }

            if (checkRes == 1) {
                moveTaskToBack(true);
                return;
            }
        }

        super.onBackPressed();
    }

    private void liveOnBackPressed() {
        // Back in live big-screen mode shrinks to portrait first; a second back leaves the
        // activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isShowBigScreen)) {
            isShowBigScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mLivePlayer.setPageType(MediaController.PageType.SHRINK);
            mLivePlayer.showLockView(false);
            mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setCourseData(VideoLiveCourseDetail mDatum) {
        // A null detail is ignored, so earlier state stays in place.
        if (mDatum == null) {
            return;
        }
        this.mCourseDetail = mDatum;

        // Computed only here; the presenter's getUserSign call follows for every non-null detail.
        isNeedRefreshDate = Pub.isStringEmpty(mCourseDetail.getRecord_file_id()) && !BoolEnum.isTrue(mCourseDetail.getMake_type()) && Pub.getInt(mCourseDetail.getProgress()) != 100;
        getPresenter().getUserSign();

        // 显示一张默认图片，直到视频播放
        String defaultImage = mDatum.getImage();
        getPresenter().getLiveImageFragment().setDatum(mDatum);

        // Status 3 shows the course image and counts down to start, 4 starts the live stream, and
        // 5 is the end of the live session. Any other status only stores the detail and updates
        // the image fragment.
        switch (Pub.getInt(mDatum.getStatus())) {
            case 3: // 直播前
                setPlayerView(true);
                mLivePlayer.showCourseImage(defaultImage);
                mLivePlayer.acquireWakeLock(getContext());
                int remain = mDatum.getStart_remaining_time();
                // When the countdown ends, the detail is reloaded, which normally brings status 4.
                mLivePlayer.setOnCountDownFinishListener(new OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        onRefresh();
                    }
                });
                // A remaining time of 0 or less skips the countdown and shows the not-ready state
                // instead.
                if (remain > 0) {
                    mLivePlayer.startCountDownTime(remain);
                } else {
                    mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.NOT_READY);
                }

                break;
            case 4: // 直播中
                // 记录最近播放的音视频引擎
                FloatManager.getInstance().recordPlayEngine(this);
                // Lets setLivePlayerStart resume the stream rather than reload the detail.
                isStartPlay = true;
                startToPlay();
                refreshOnlineNum(mDatum.getStudent_num());
                break;
            case 5: // 直播结束
                // With recording on and a file id, the activity switches for good to replay mode,
                // since nothing sets isLive back to true. Without a file id, or with recording
                // off, the live player shows a finished state and stops.
                if (BoolEnum.isTrue(mDatum.getRecord())) { // 开启了录播
                    if (Pub.isStringNotEmpty(mDatum.getRecord_file_id())) { // vod播放
                        isLive = false;
                        setPlayerView(false);
                        mVideoCanPlay = true;
                        playVideoWithFileId();
                    } else {
                        mLivePlayer.showCourseImage(defaultImage);
                        mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.FINISH_CHANGE_PLAY);
                        mLivePlayer.stopPlay();
                    }
                } else { //不允许录播
                    mLivePlayer.showCourseImage(mCourseDetail.getImage());
                    mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.FINISH_NO_RECORD);
                    mLivePlayer.stopPlay();
                }
                break;
        }
    }

    private boolean notStudyAllCourse(float position, float maxDuration) {
        // Blocks a seek only when progress is not 100, the target lies past the limit, and either
        // courseConfigCanMove is true or the make type is not true. Example: progress "50", limit
        // 240, target 300 → blocked if that rule holds; target 200 → allowed.
        return (courseConfigCanMove() || !BoolEnum.isTrue(mCourseDetail.getMake_type())) && Pub.getInt(mCourseDetail.getProgress()) != 100 && position > maxDuration;
    }

    private boolean courseConfigCanMove() {
        // Company mode, or a config not yet loaded, gives false.
        if (Config.isCompany()) {
            return false;
        }
        if (mCourseConfig == null) {
            return false;
        }
        // Course type 1 follows the config's course_type1 flag, type 2 follows course_type2, and
        // any other type gives false.
        if (Pub.parseInt(mCourseDetail.getCourse_type()) == 1 && BoolEnum.isTrue(mCourseConfig.getCourse_type1())) {
            return true;
        }
        if (Pub.parseInt(mCourseDetail.getCourse_type()) == 2 && BoolEnum.isTrue(mCourseConfig.getCourse_type2())) {
            return true;
        }
        return false;
    }

    boolean isStartPlay = false;

    private void startToPlay() {
        // Needs both the player and the detail; it sets the play URL from the detail.
        if (mLivePlayer != null && mCourseDetail != null) {
            setPlayerView(true);
            mLivePlayer.showCourseImage(mCourseDetail.getImage());
            mLivePlayer.setServerData(true);
            mLivePlayer.setPlayUrl(mCourseDetail.getPlay_url());
        }

    }

    @Override
    public void setLivePlayerStart() {
        // Resumes the stream if status 4 already started it; otherwise it reloads the detail to
        // find out whether playback can begin.
        if (isStartPlay) {
            if (mLivePlayer == null) {
                return;
            }
            mLivePlayer.goOnPlay();
        } else {
            onRefresh();
        }
    }

    @Override
    public void refreshOnlineNum(String num) {
        // Passes the student count string from the detail straight to the live player.
        mLivePlayer.setCount(num);
    }

    @Override
    public void setUpDateWatchData(HttpUpdateWatched data) {
        // 是后台：问卷 考试
        if (data != null && BoolEnum.isTrue(data.getIs_exams())) {
            // When the update says exams are due, company mode shows nothing; otherwise a dialog
            // names the exam end time if one is given, and its confirm button opens the exam page
            // for this course.
            if (Config.isCompany())//企业学习不弹出框
            {
                return;
            }
            String message = "当前课程已经学完，";
            if (Pub.isStringNotEmpty(data.getExams_end_time())) {
                message += String.format("请在%s之前完成考试！", data.getExams_end_time());
            } else {
                message += "请及时完成考试！";
            }
            showDialog(new DialogModel(String.format("恭喜您，%s", message)).setSureText("去考试").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ExamWebViewActivity.showExam(getContext(), mCourseId);
                }
            }));
            return;
        }
    }

    @Override
    public void setCourseConfig(HttpCourseConfig mDatum) {
        mCourseConfig = mDatum;
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // Only codes 2061 and 2077 are handled, setting bl_front true and false; others fall
        // through to the base class.
        switch (eventCode) {
            case 2061:
                bl_front = true;
                break;
            case 2077:
                bl_front = false;
                break;
            default:
                break;
        }
    }

    /**
     * Last orientation applied to the replay window; -1 means none, so the next sensor reading may
     * apply one.
     */
    int oldOrientation = -1;

    private MyOrientoinListener myOrientoinListener;

    /**
     * Reads the system auto-rotate setting, which defaults to 0 when absent. When it is on, the
     * sensor listener runs; when off, the listener stops and the replay window is forced to
     * portrait.
     */
    void setOrientionConfig() {
        if (null == myOrientoinListener) {
            myOrientoinListener = new MyOrientoinListener(this);
        }
        // Rechecked by RotationObserver whenever the user changes this setting.
        boolean isAutoOrient = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (isAutoOrient) {
            myOrientoinListener.enable();
        } else {
            myOrientoinListener.disable();
            oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (mVideoPlayer != null) {
                mVideoPlayer.changeVideoWindow(oldOrientation);
            }
        }
    }

    /**
     * Sensor listener that turns device rotation into replay window orientation.
     */
    class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        /**
         * rotation is in degrees; -1, reported when the device lies flat, matches no band and is
         * ignored.
         */
        @Override
        public void onOrientationChanged(int rotation) {
            if (mVideoPlayer == null) {
                return;
            }
            int activityOrientaion = getResources().getConfiguration().orientation;
            // 0–44 or above 315 means portrait, 226–314 landscape and 46–134 reverse landscape.
            // Readings in 135–225 and on the edges 45 and 315 change nothing. Example: 270 →
            // landscape.
            if (rotation >= 0 && rotation < 45 || rotation > 315) { //设置竖屏
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && activityOrientaion != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//翻转回来
                {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (rotation > 225 && rotation < 315) { //设置横屏
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && activityOrientaion != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (rotation > 45 && rotation < 135) { //设置横屏(反向)
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && activityOrientaion != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }

    }

    /**
     * Does nothing in company mode. With the config flag on and progress under 100, the pending
     * dialog is replaced by one due in fgj_time minutes, for example 5 → 5 × 60 × 1000 = 300000
     * ms; a finished course or a disabled flag only cancels it.
     */
    private void refreshHangUp(long fgj_time) {
        if (Config.isCompany()) {
            return;
        }
        if (mCourseConfig != null && BoolEnum.isTrue(mCourseConfig.getFgj())) { // 开启防挂机弹窗
            if (Pub.parseInt(mCourseDetail.getProgress()) >= 100) { // 已完成
                if (mHangUpHandler != null)
                    mHangUpHandler.removeMessages(HANR_UP_TIME);
                return;
            }
            if (mHangUpHandler != null) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
                mHangUpHandler.sendEmptyMessageDelayed(HANR_UP_TIME, fgj_time * 60 * 1000);
            }
        } else {
            if (mHangUpHandler != null)
                mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
    }

    private void stopHangUp() {
        if (mHangUpHandler != null)
            mHangUpHandler.removeMessages(HANR_UP_TIME);
    }

    /**
     * Drives the two minute loops; an upload happens only for the replay while it is playing or
     * while ConnectManager reports it is not paused.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick that arrives before the detail has loaded returns without re-posting, so that
            // loop stops for the rest of the activity's life.
            if (mCourseDetail == null) {
                return;
            }
            switch (msg.what) {
                case UPDATE_TIME_PROGRESS:
                    mHandler.removeMessages(UPDATE_TIME_PROGRESS);
                    if (!isLive && mVideoPlayer != null) {
                        // State 1, or a cast connection that is not paused, counts as playing.
                        if (mVideoPlayer.getPlayState() == 1 ||
                                !ConnectManager.getInstance().isPause) {
                            float time = mVideoPlayer.getCurrentDuration();
                            if (TextUtils.isEmpty(mMapId)) {
                                getPresenter().saveLastWatch(mCourseId, isReset ? "0" : String.valueOf(time));
                            }
                            if (TextUtils.isEmpty(mMapId)) {
                                getPresenter().upDateWatched(isReset ? "0" : String.valueOf(time), false);
                            } else {
                                getPresenter().upDateWatchedByMap(isReset ? "0" : String.valueOf(time), false);
                            }

                        }
                    }
                    // Re-posted whether or not anything was uploaded, so the loop keeps running
                    // while the activity lives.
                    mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60 * 1000);
                    break;
                case UPDATE_LEARN_TIME:
                    mHandler.removeMessages(UPDATE_LEARN_TIME);
                    if (!isLive && mVideoPlayer != null) {
                        if (mVideoPlayer.getPlayState() == 1 ||
                                !ConnectManager.getInstance().isPause) {
                            getPresenter().setStudyDuration();
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When the hang-up time elapses and a float window exists, only that window's showActivity is
     * called; otherwise the task comes to the front and the dialog opens.
     */
    Handler mHangUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANR_UP_TIME:
                    mHangUpHandler.removeMessages(HANR_UP_TIME);
                    if (FloatManager.getInstance().getBaseFloat() != null)
                        FloatManager.getInstance().getBaseFloat().showActivity();
                    else {
                        // Brings this task to the front so the dialog is seen even if the app was
                        // in the background.
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        am.moveTaskToFront(getTaskId(), 0);
                        // The timer is not re-posted here; it restarts only from the dialog's
                        // confirm or when playback reports play state 1 again.
                        PreventHangUpDialogFiragment mPreventHangUpDialog = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
                        mPreventHangUpDialog.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (mCourseConfig != null) {
                                    refreshHangUp(mCourseConfig.getFgj_time());
                                }
                                // 延迟隐藏软键盘
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            //关闭软键盘
                                            imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                                        }
                                    }
                                }, 500);
                            }

                            @Override
                            public void onDelay() {
                                if (mCourseConfig != null) {
                                    if (BoolEnum.isTrue(mCourseConfig.getFgj_again()) && Pub.parseInt(mCourseDetail.getProgress()) < 100) {
                                        // 重置学习进度为0
                                        getPresenter().resetDuration(mCourseId);
                                        if (mVideoPlayer != null) {
                                            mVideoPlayer.seekTo(0.0F);
                                        }
                                        isReset = true;
                                        mCourseDetail.setProgress("0");
                                        // 延迟关闭弹窗时重置学习进度
                                    }
                                }

                                if (mVideoPlayer != null) {
                                    mVideoPlayer.pausePlay();
                                }
                            }
                        });
                        mPreventHangUpDialog.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
                    }
                    break;
            }
        }
    };

    /**
     * Watches the system auto-rotate setting and reapplies setOrientionConfig each time it
     * changes. It is registered in onResume and unregistered in onDestroy.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //屏幕旋转设置改变时调用

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            setOrientionConfig();
        }

        /**
         * Registers only for the auto-rotate URI itself, not its descendants.
         */
        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

    }
}
