/*
 * Runs one open-course lesson screen that shows either a live-stream player or a recorded-playback
 * player, chosen from the course status the presenter returns. init reads the intent extras,
 * registers receivers, and builds the tab pager and both players; onRefresh then starts the chain
 * getLiveSetting → setLiveSetting → getCourseDetail → setCourseData, which sets the player state
 * and starts a 10-second heartbeat. mHandler reports watch progress and study time once a minute,
 * while mHangUpHandler schedules the anti-idle dialog from the check settings and pauses it during
 * class rest. The isLive flag routes back presses, configuration changes and progress reports
 * between the two players. FloatManager holds the task-slot and floating-window state that show()
 * uses to pick this class or its Copy class.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.OpenCoursePreventHangUpDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.HomeWatcherReceiver;
import com.raltevia.weixue_rn.global.receiver.NetBroadcastReceiver;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpOpenCourseLiveSetting;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.ui.AudioFloat;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayVideoPlayer;
import com.raltevia.weixue_rn.vp.common.live.audience.inter.OnCountDownFinishListener;
import com.raltevia.weixue_rn.vp.common.live.audience.presenter.LiveScreenPresenter;
import com.raltevia.weixue_rn.vp.common.live.audience.presenter.LiveScreenView;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.ChooseShootTypeDialog;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.ConnectManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.video.CameraActivity;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 公开课界面
 */
public class OpenCourseLivePlayerActivity extends WxActivtiy<Object, OpenCourseLivePlayerView, OpenCourseLivePlayerPresenter> implements OpenCourseLivePlayerView, LiveScreenView {

    @Override
    public void onAttachedToWindow() {
        // The container's height and top padding can only be adjusted once the window exists, and
        // only when immersive mode is on and the container has been bound.
        super.onAttachedToWindow();
        if (isImmersionEnable()&&mVideoPlayerLayout!=null){
            AppTool.setHeightAndPadding(getContext(), mVideoPlayerLayout);//调整距离顶部高度
        }
    }
    /**
     * No title string is supplied to the base class.
     */
    @Override
    public String setAppTitle() {
        return null;
    }
    @Override
    public void setUpDateWatchData(HttpUpdateWatched data) {

    }
    @Override
    public void setShareDialog(int type) {

    }
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.messageActivityBottomLayout)
    LinearLayout mMessageLayout;
    @BindView(R.id.video_player)
    SuperPlayerView mVideoPlayer;
    @BindView(R.id.live_player)
    LivePlayVideoPlayer mLivePlayer;
    @BindView(R.id.main_cover)
    WxImageView main_cover;
    @BindView(R.id.tv_status_learn_num)
    TextView tv_status_learn_num;
    @BindView(R.id.buy_vip)
    ImageView buyVip;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.layout_playback)
    FrameLayout layout_playback;
    @BindView(R.id.comment_area)
    EditText messageTextView;
    @BindView(R.id.show_comment_button)
    ImageView mShowCommentButton;
    @BindView(R.id.send_message)
    View tvSend;
    @BindView(R.id.question_area)
    WxTextView mQuestionArea;
    @BindView(R.id.layout_comment_all)
    View layout_comment_all;
    @BindView(R.id.recycle_comment_all)
    RecyclerView recycle_comment_all;
    @BindView(R.id.iv_comment_close)
    ImageView iv_comment_close;
    @BindView(R.id.question_image)
    ImageView mQuestionImage;
    @BindView(R.id.comment_recycle)
    RecyclerView mCommentRecycle;
    @BindView(R.id.content_rl)
    RelativeLayout layout_container;
    @BindView(R.id.question_area_layout)
    LinearLayout mQuestionLayout;
    @BindView(R.id.iv_send_pic)
    ImageView iv_send_pic;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    /**
     * Read from the "course_id" extra in init and reused as the key for FloatManager task records
     * and the floating audio window.
     */
    private String mCourseId;
    /**
     * Read from the "open_course_id" extra; the presenter builds the tab fragments from it in
     * bindViews.
     */
    private String mOpenCourseId;
    private EasyAdapter mCommentAdapter;
    private EasyAdapter mCommentALLAdapter;
    @BindView(R.id.video_play_layout)
    RelativeLayout mVideoPlayerLayout;
    /**
     * Index of the selected pager tab, written by onPageSelected and restored by bindViews when it
     * is still inside the adapter's range.
     */
    int status;
    /**
     * Plays the recorded file URL from the current course detail through SuperPlayerView and shows
     * the course image as the cover; it does nothing while no detail has been loaded.
     */
    private void playVideoWithFileId() {
        if (mCourseDetail == null) {
            return;
        }

        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // 配置 AppId
        model.url = mCourseDetail.getRecord_file_url(); // 配置视频 url
        mVideoPlayer.playWithModel(model,true);
        GlideHelps.showImage(mCourseDetail.getImage(), mVideoPlayer.getConverImageView());
        // -1 matches none of the ActivityInfo constants that MyOrientoinListener stores, so the
        // next angle in any band counts as a change and can resize the player window.
        oldOrientation = -1;
    }

    /**
     * The message code that mHangUpHandler schedules, cancels and handles for the anti-idle
     * reminder.
     */
    final int HANR_UP_TIME = 24;

    @Override
    protected void init() {
        super.init();
        // Runs before mRotationObserver exists; the observer is only registered later in onResume,
        // so auto-rotate changes are tracked from the first resume on.
        setOrientionConfig(); //根据系统自动旋转设置监听方向
        mRotationObserver = new RotationObserver(new Handler());
        mCourseId = getIntent().getStringExtra("course_id");
        showShare = getIntent().getBooleanExtra("show_share", false);
        mOpenCourseId = getIntent().getStringExtra("open_course_id");
        // Records this class and course id as an active task slot so show() can route the same
        // course back here; onDestroy clears the record with null and true.
        FloatManager.getInstance().saveTaskInfo(getClass(), mCourseId, 0, false);
        mHomeKeyReceiver = new HomeWatcherReceiver(); //注册 home 切换监听器
        // Both receivers registered in init are unregistered in onDestroy, so init must run before
        // any teardown.
        registerReceiver(mHomeKeyReceiver, mHomeKeyReceiver.getNetIntentFilter());

        mScreenPresenter = new LiveScreenPresenter();
        // The screen presenter calls back into this activity through LiveScreenView (player size,
        // layout params, bottom views), so it must be attached before any orientation event
        // arrives.
        mScreenPresenter.attachView(this);
        // The live view is shown first; setCourseData switches to the playback layout only for an
        // ended course that has a recording.
        setPlayerView(true);

        //监听 网络变化的 广播接收器
        mLiveNetReceiver = new NetBroadcastReceiver();
        registerReceiver(mLiveNetReceiver, mLiveNetReceiver.getNetIntentFilter());

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        // The last argument is passed to the helper together with the pager and indicator; it
        // appears to be a starting tab index, matching status's default of 0.
        BusinessLivePlay2.initMagicIndicator(getContext(), mViewPager, mMagicIndicator, 0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tab 0 is the one that can show the message input bar and tab 1 hides it; the
                // rules are in setMessageLayout.
                status = i;
                setMessageLayout(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Needs the presenter and mOpenCourseId, both of which are ready by this point.
        bindViews();


        mVideoPlayer.setPlayerViewCallback(getVideoCallback());
        // Screen projection is hidden for the playback player, but onPrepare and mHandler still
        // check ConnectManager's control panel.
        mVideoPlayer.setProjectionScreenVisible(false);

        mLivePlayer.showShare(false);
        mLivePlayer.setVideoPlayCallback(new LivePlayVideoPlayer.VideoPlayCallbackImpl() {
            @Override
            public void onShare() {
                share();
            }

            @Override
            public void onCloseVideo() {

            }

            @Override
            public void onBack() {
                liveOnBackPressed();
            }

            @Override
            public void onSwitchPageType(boolean isCurrentPortrait) {
                // Only acts when the player reports a non-portrait switch while in live mode. The
                // condition is the same as liveOnBackPressed: landscape, or portrait with big
                // screen on, collapses to SHRINK in portrait; any other state expands.
                if (!isCurrentPortrait) {
                    if (isLive) {
                        int orientation = getRequestedOrientation();
                        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                                (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isShowBigScreen)) {
                            isShowBigScreen = false;
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            mLivePlayer.setPageType(MediaController.PageType.SHRINK);
                            mLivePlayer.showLockView(false);
                            mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
                        } else {
                            isShowBigScreen = true;
                            // Re-requests the orientation already in effect, so expanding from
                            // plain portrait keeps the device in portrait and only marks
                            // big-screen mode.
                            setRequestedOrientation(getRequestedOrientation());
                            mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                            mLivePlayer.showLockView(true);
                            mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
                        }
                    }

                }
            }

            @Override
            public void isLockView(boolean isLock) {
                // The presenter gets the orientation listener so that locking can stop rotation
                // from changing the layout.
                getPresenter().isLockView(isLock, mOrientationEventListener);
            }

            @Override
            public void onStartPlaying() {
                // The counter makes only the first start schedule the anti-idle check. For
                // example, the first start at 0 schedules it and sets the counter to 1, and a
                // later restart at 1 only raises the counter to 2.
                if (isLiveStartPlaying==0){
                    refreshHangUp();
                }
                isLiveStartPlaying++;
            }

            @Override
            public void onPlayFinish(int playResult) {
                // A finished stream cancels any pending anti-idle reminder.
                stopHangUp();
            }

            @Override
            public void onHeartBeat() {

            }

            @Override
            public void upDatePlayProgress() {

            }

            @Override
            public void onPrepared(TXLivePlayer player) {

            }

            @Override
            public void onTouchView(boolean isShow) {

            }
        });
        // onDestroy disables this listener without a null check, so it depends on init having set
        // it.
        mOrientationEventListener = getPresenter().initScreenOrientation();
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
        // Starts selected so the comment list is visible, matching the toggle in onViewClicked,
        // which ties list visibility to this selected state.
        mShowCommentButton.setSelected(true);

        RecyclerViewUtils.initScrollRecyclerView(mCommentRecycle, getContext());
        mCommentRecycle.setAdapter(mCommentAdapter);
        RecyclerViewUtils.initScrollRecyclerView(recycle_comment_all, getContext());
        recycle_comment_all.setAdapter(mCommentALLAdapter);

        // Both timers first fire after 60,000 ms, and each handler case reposts itself, so each
        // one keeps a single one-minute chain.
        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000); //每分钟更新一次时间
        mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_PROGRESS, 60000); //每分钟更新一次播放进度
    }

    /**
     * mAdapter and adapter point to the same CourseDetailAdapter2 once bindViews has run; the
     * adapter is created once and only its fragment list is replaced.
     */
    protected FragmentStatePagerAdapter mAdapter;
    CourseDetailAdapter2 adapter = null;

    private void bindViews() {
        if (adapter == null) {
            adapter = new CourseDetailAdapter2(getSupportFragmentManager());
        }
        // The fragment list is rebuilt from the presenter on every call, and notifyDataSetChanged
        // plus setAdapter make the pager pick it up.
        adapter.setFragments(getPresenter().getFragmentList(mOpenCourseId));
        mAdapter = adapter;
        mAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mAdapter);
        if (status >= 0 && status < adapter.getCount()) {
            mViewPager.setCurrentItem(status);
        }
    }
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Set true by the first orientationScreenChanges call in live mode; it gates the
     * portrait-while-expanded branch there.
     */
    private boolean mLiveCanPlay = false;

    public void setIsPause(boolean isPause) {
        // Lets other code stop onPause from pausing the live stream; onRestart sets the flag back
        // to true.
        this.isPause = isPause;
    }

    private boolean isPause = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        isPause = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the live player is paused here, and only while isPause is true; recorded playback
        // is handled by onStop and the floating window.
        if (isLive) {
            if (isPause) {
                if (mLivePlayer != null) {
                    mLivePlayer.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this task as the one to return to; the back-press paths set it to -1 or keep it,
        // depending on the float-permission result.
        MainApplication.return_task_id = getTaskId();
        if (mLivePlayer != null) {
            mLivePlayer.onResume();
        }
        // Stopping before starting keeps the rotation observer registered once, even though
        // onResume runs on every return to the screen.
        mRotationObserver.stopObserver();
        mRotationObserver.startObserver();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Starts the reload chain: the live-setting reply reaches setLiveSetting, which requests
        // course detail, which ends in setCourseData. The countdown end, canReplayNow,
        // setLivePlayerFinish and setLivePlayerStart all reuse it.
        getPresenter().getLiveSetting();
    }

    @Override
    public void canReplayNow() {
        onRefresh();
    }

    private SuperPlayerView.OnSuperPlayerViewCallback getVideoCallback() {
        return new SuperPlayerView.OnSuperPlayerViewCallback() {
            // -1 means no state reported yet, 1 playing and 0 paused; it lets setMediaPlayStatus
            // act once per real change.
            int oldPlayState = -1;

            @Override
            public void onStartFullScreenPlay() {
                isFullScreen = true;
                mMagicIndicator.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            }

            @Override
            public void onStopFullScreenPlay() {
                isFullScreen = false;
                mMagicIndicator.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepare() {
                if (mVideoPlayer != null && Config.isLogin()) {
                    // Seeks to firstSkeepTime, which starts at 0, and only when logged in. If the
                    // projection control panel is visible, local playback is paused and the same
                    // URL is handed to ConnectManager at that start offset.
                    mVideoPlayer.seekTo(firstSkeepTime);

                    if (ConnectManager.getInstance().getControlPanel() != null &&
                            ((View) ConnectManager.getInstance().getControlPanel()).getVisibility() == View.VISIBLE) {
                        mVideoPlayer.onPause();
                        ConnectManager.getInstance().setInitialProgress((int) firstSkeepTime);
                        ConnectManager.getInstance().startPlayMedia(mCourseDetail.getRecord_file_url(), 102);
                    }
                }
                // Ties the prepared stream to the detail object it came from. updateVideoProgress
                // drops progress while mCourseDetail is a different object, for example after a
                // refresh replaced it and before the next onPrepare.
                validCourseDetail = mCourseDetail;
            }

            @Override
            public void startPlaying() {

            }

            @Override
            public void connectForScreen() {

            }

            @Override
            public float chargeCurrentPosition(float currentPosition) {
                return currentPosition;
            }

            @Override
            public void setMediaPlayStatus(boolean isPlay, int position) {
                // Repeated reports of the same state return here. For example, play, play, pause
                // reports the watch position twice: once on the first play and once on the pause.
                if (oldPlayState == ((isPlay == true) ? 1 : 0)) {
                    return;
                }
                oldPlayState = (isPlay == true) ? 1 : 0;
                if (mHandler != null && Config.isLogin() && mCourseDetail != null && mVideoPlayer != null) {
                    getPresenter().upDateWatched(String.valueOf(mVideoPlayer.getCurrentDuration()));
                }
                // Records this activity as the current user of a player so FloatManager knows
                // which page owns playback.
                if (isPlay) { //记录当前在使用播放器的页面
                    FloatManager.getInstance().recordPlayEngine(OpenCourseLivePlayerActivity.this);
                }
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // A floating window created by another context is destroyed when this page
                    // starts playing; otherwise the window is told 1 for play or 2 for pause.
                    if (isPlay && FloatManager.getInstance().getBaseFloat().getmContext() != getContext()) {
                        FloatManager.getInstance().getBaseFloat().destroy();
                        return;
                    }
                    FloatManager.getInstance().getBaseFloat().setAction(isPlay ? 1 : 2);
                }
            }

            @Override
            public boolean isSetAllowMobilePlay() {
                // Mobile-data playback is allowed only when the stored network-type setting is
                // true.
                return BoolEnum.isTrue(Config.getNetWorkType());
            }

            @Override
            public void updateVideoProgress(long currentPosition, long duration) {
                if (validCourseDetail != mCourseDetail) {
                    return;
                }
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().setProgressPercent(((int) currentPosition));
                }
            }

            @Override
            public boolean isCanPlayVideo() {
                // Blocks playback and opens login for users who are not logged in.
                if (!Config.isLogin()) {
                    toLogin();
                    return false;
                }
                return true;
            }

            @Override
            public void videoComplete() {

            }

            @Override
            public void videoPause() {
                // Pausing reports the current play position as watch progress.
                if (mCourseDetail != null && mVideoPlayer != null) {
                    getPresenter().upDateWatched(String.valueOf(mVideoPlayer.getCurrentDuration()));
                }
            }

            @Override
            public void buyCard() {

            }
        };
    }

    private void setPlayerView(boolean isLive) {
        // Exactly one of the live player and the playback frame is visible after each call.
        if (isLive) {
            mLivePlayer.setVisibility(View.VISIBLE);
            layout_playback.setVisibility(View.GONE);
        } else {
            mLivePlayer.setVisibility(View.GONE);
            layout_playback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 子类布局Id
     *
     * @return layout布局id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_open_course_live_player;
    }

    private boolean isLive = true;
    private boolean isFullScreen = false;
    private float firstSkeepTime = 0;
    private final String TAG = getClass().getSimpleName();

    public static void show(Context context, String courseId, String open_course_id, String learn_id, boolean showShare) {
        // No intent is built without a network connection; the user only gets a toast.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastTool.showShort(context, "请检查网络连接");
            return;
        }
        Class targetClass=OpenCourseLivePlayerActivity.class;

        Intent intent = new Intent();
        // With a floating window, the Copy class is chosen exactly when the window's class name
        // ends in "Copy". The same-course comparison leads to the same choice in both branches.
        if (FloatManager.getInstance().getBaseFloat() != null) {
            boolean isTheSameCourse=courseId.equals(FloatManager.getInstance().getCourseId());
            boolean isOldCourse=!FloatManager.getInstance().getClassType().getSimpleName().endsWith("Copy");
            if (isTheSameCourse){
                if (isOldCourse){
                }else{
                    targetClass=OpenCourseLivePlayerActivityCopy.class;
                }
            }else {
                if (isOldCourse){
                }else{
                    targetClass=OpenCourseLivePlayerActivityCopy.class;
                }
            }
        } else {
            // With no floating window, a course already held by a task slot reopens that slot. A
            // new course goes to the slot named by getHighCreatePriorityOnTask and gets
            // FLAG_ACTIVITY_CLEAR_TASK added.
            if (courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play"))) {
            } else if (courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play_copy"))) {
                targetClass = OpenCourseLivePlayerActivityCopy.class;
            } else {
                if (!"task_play".equals(FloatManager.getInstance().getHighCreatePriorityOnTask())) {
                    targetClass = OpenCourseLivePlayerActivityCopy.class;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }

        intent.setClass(context, targetClass);
        // NEW_TASK lets a non-activity context start the screen, and Android only honours the
        // CLEAR_TASK flag added above when NEW_TASK is also set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys are the ones init reads.
        intent.putExtra("course_id", courseId);
        intent.putExtra("open_course_id", open_course_id);
        intent.putExtra("learn_id", learn_id);
        intent.putExtra("show_share", showShare);
        context.startActivity(intent);
    }

    @Override
    public OpenCourseLivePlayerPresenter createPresenter() {
        return new OpenCourseLivePlayerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate, so the keyboard starts hidden and the
        // screen turns on and stays on before the base class builds the layout.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Message codes for mHandler: 0X15 drives the study-duration report and 0X16 drives the
     * watch-progress report, each every 60 s.
     */
    final int UPDATE_TIME_PROGRESS = 0X15;//每分钟更新一次播放时间
    final int UPDATE_LEARN_PROGRESS = 0X16;

    /**
     * True while the live player is in expanded mode, whether the requested orientation is
     * landscape or portrait.
     */
    private boolean isShowBigScreen;//是否全屏状态

    @Override
    protected void onDestroy() {
        // Clears this class's task-slot record so show() no longer routes a course here.
        FloatManager.getInstance().saveTaskInfo(getClass(), null, 0, true);
        if (mHandler != null) {
            // Pending minute ticks and anti-idle messages are removed before the players are
            // released, so no handler callback runs against a torn-down player.
            mHandler.removeMessages(UPDATE_TIME_PROGRESS);
            mHandler.removeMessages(UPDATE_LEARN_PROGRESS);
        }
        if (mHangUpHandler!=null){
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        if (mLivePlayer != null) {
            mLivePlayer.onDestroy();
        }
        closeKeyboard();
        if (mLiveNetReceiver != null) {
            unregisterReceiver(mLiveNetReceiver);
        }
        // The presenter is logged out before the orientation listeners and screen presenter are
        // detached.
        getPresenter().logout();
        mOrientationEventListener.disable();
        if (mScreenPresenter != null) {
            mScreenPresenter.detachView(false);
            mScreenPresenter = null;
        }
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
            myOrientoinListener = null;
        }
        if (mRotationObserver != null) {
            mRotationObserver.stopObserver();
        }
        // The heartbeat is disposed last, before the base class finishes destruction.
        releaseLiveHeart();
        super.onDestroy();
    }

    /**
     * Disposes the 10-second heartbeat and clears the field, so a later startWatchedTime can
     * create a new one; calling it twice is harmless.
     */
    public void releaseLiveHeart() {
        if (mLiveHeart != null && !mLiveHeart.isDisposed()) {
            mLiveHeart.dispose();
            mLiveHeart = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only live mode hands configuration changes to the screen presenter, along with the
        // current big-screen flag; recorded playback relies on MyOrientoinListener instead.
        if (isLive) {
            //横竖屏切换 的处理
            mScreenPresenter.onConfigurationChanged(getContext(), getHoldingActivity(), newConfig, isShowBigScreen);
        }
    }

    @Override
    public int getLivePlayerWidth() { //获取直播播放器的高度和宽度
        return mLivePlayer.getVideoWith();
    }

    @Override
    public int getLivePlayerHeight() {
        return mLivePlayer.getVideoHeight();
    }


    @Override
    public void setLivePlayerParam(int type, int width, int height, double scale) {
        // The presenter picks the layout method by type: 0 and 1 use the two custom-param setters
        // with a scale, and 2 passes height before width. Other types are ignored.
        switch (type) {
            case 0:
                mLivePlayer.setCustomLayoutParams2(width, height, scale);
                break;
            case 1:
                mLivePlayer.setCustomLayoutParams(width, height, scale);
                break;

            case 2:
                mLivePlayer.setLayoutParamsHeightAndWidth(height, width);
                break;
        }
    }

    @Override
    public void setBottomViewVisible(boolean visible) {
        // Showing restores the message bar through setMessageLayout for the current tab instead of
        // forcing it visible, so the tab, permission and orientation rules still apply.
        if (!visible) {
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
    public void orientationScreenChanges(boolean isLandscape) {
        // Landscape always expands in landscape. Portrait expands only when already big-screen and
        // mLiveCanPlay is set, as after a landscape turn. For example, landscape then portrait
        // gives expanded portrait, while portrait from the start changes nothing.
        if (isLive) {
            mLiveCanPlay = true;
            if (isLandscape) {
                isShowBigScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                mLivePlayer.showLockView(true);
                mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
            } else if (isShowBigScreen && !isLandscape && mLiveCanPlay) {
                isShowBigScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mLivePlayer.setPageType(MediaController.PageType.EXPAND);
                mLivePlayer.showLockView(true);
                mScreenPresenter.showScreenChange(getContext(), getHoldingActivity(), isShowBigScreen);
            }
        }
    }

    @Override
    public void closeKeyboard() {
        KeyBoardUtils.closeKeybord(getContext()); //隐藏键盘
    }

    @Override
    protected View selfFocusView() {
        return mMessageLayout;
    }

    @Override
    public void loginImSuccess() {
        // Re-evaluates the input bar for the current tab once IM login succeeds.
        setMessageLayout(mViewPager.getCurrentItem());
    }

    @Override
    public void setLivePlayerFinish(String playProgress) {
        // The finished live stream's progress is reported before reloading, so the reload sees the
        // course in its new status.
        getPresenter().upDateWatched(playProgress); //上报观看进度
        onRefresh();
    }

    private void setMessageLayout(int i) {
        // If sending is not allowed, the bar is hidden. Tab 1 hides it, and tab 0 shows it only
        // while the requested orientation is portrait, with the question toggle hidden for
        // teachers. Other tab indexes change nothing.
        if (getPresenter().canSendMsg()) {
            if (i == 1) {
                if (mMessageLayout.getVisibility() == View.GONE) {
                    return;
                }
                if (mMessageLayout != null) {
                    mMessageLayout.setVisibility(View.GONE);
                }
            } else if (i == 0) {
                // The early return means the question toggle is only updated when the bar goes
                // from hidden to shown.
                if (mMessageLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (mMessageLayout != null) {
                        mMessageLayout.setVisibility(View.VISIBLE);
                    }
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
            if (mMessageLayout.getVisibility() == View.GONE) {
                return;
            }
            if (mMessageLayout != null) {
                mMessageLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setVideoPlayLayout(int width, int height) {
        // Width and height come from the screen presenter and replace the container's layout
        // params.
        ViewGroup.LayoutParams layoutParams = mVideoPlayerLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mVideoPlayerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnOrientationChange(int value) {
        // Only the live player reacts to orientation values; recorded playback uses
        // MyOrientoinListener.
        if (isLive) {
            mLivePlayer.setOnOrientationChange(value);
        }
    }

    /**
     * Maps sensor angles to the playback window: below 45 or above 315 is portrait, 226 to 314 is
     * landscape, and 46 to 134 is reverse landscape. Angles such as 45, 135 to 225, 315 and the
     * unknown value -1 change nothing; for example, 280 selects landscape.
     */
    class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Sensor callbacks can arrive while the playback view is not bound, so they are
            // ignored then.
            if (mVideoPlayer==null){
                return;
            }
            int screenOrientation = getResources().getConfiguration().orientation;
            if (((orientation >= 0) && (orientation < 45)) || (orientation > 315)) {//设置竖屏
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT&&
                        screenOrientation!=Configuration.ORIENTATION_PORTRAIT) {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // oldOrientation records the last band seen, so changeVideoWindow is called only
                // when the angle moves into a new band, not on every sensor sample.
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (((orientation > 225) && (orientation < 315))) { //设置横屏
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                        screenOrientation!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (((orientation > 45) && (orientation < 135))) { //设置反方向横屏
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE &&
                        screenOrientation!=ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }

        }
    }

    HomeWatcherReceiver mHomeKeyReceiver;
    private MyOrientoinListener myOrientoinListener; //监听设备方向
    private OrientationEventListener mOrientationEventListener;
    private RotationObserver mRotationObserver; //旋转屏幕状态监听

    /**
     * Follows the system auto-rotate setting. When it is off, the sensor listener is turned off
     * and the playback window is forced to portrait; when it is on, the listener is turned on. It
     * runs from init and again from RotationObserver whenever the setting changes.
     */
    void setOrientionConfig() {
        if (myOrientoinListener == null) {
            myOrientoinListener = new MyOrientoinListener(this);
        }
        boolean autoRotateOn = (Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        if (!autoRotateOn) {
            //没开启自动旋转
            myOrientoinListener.disable();
            // Recording portrait here means that turning auto-rotate back on needs a non-portrait
            // band before the window changes again.
            oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (mVideoPlayer!=null){
                mVideoPlayer.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            myOrientoinListener.enable();
        }
    }

    NetBroadcastReceiver mLiveNetReceiver; //网络变化的 广播接收器

    private LiveScreenPresenter mScreenPresenter;
    private HttpOpenCourseLiveSetting mCourseConfig;

    /**
     * Switched by base-class events 2061 and 2077 and passed to AudioFloat when the floating audio
     * window is built.
     */
    boolean bl_front = true;
    private VideoLiveCourseDetail validCourseDetail;

    @Override
    public void event(int what) {
        super.event(what);
        // Only these two event codes change bl_front; the base class handles all codes first.
        switch (what) {
            case 2061:
                bl_front = true;
                break;
            case 2077:
                bl_front = false;
                break;
        }
    }
    boolean isStartPlay = false;
    @Override
    public void event(int what, String msg) {
        super.event(what, msg);
        // Code 3055 starts a class rest and cancels the pending anti-idle reminder; code 3056 ends
        // the rest and schedules a new one. refreshHangUp itself returns early during a rest.
        switch (what) {
            case 3055://课间休息
                Log.e("课间休息***", "event: 课间休息");
                isClassRest = true;
                stopHangUp();
                break;

            case 3056://课间休息结束
                Log.e("课间休息结束***", "event: 课间休息结束");
                isClassRest = false;
                refreshHangUp();
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Records the course id read in init again; the new intent's extras are not read here.
        FloatManager.getInstance().saveTaskInfo(getClass(), mCourseId, 0, false);
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.send_message, R.id.question_area_layout,
            R.id.ivLeftBack, R.id.show_comment_button,
            R.id.iv_send_pic, R.id.iv_comment_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_pic:
                ChooseShootTypeDialog dialog= ChooseShootTypeDialog.getInstance("0:1:1");
                    dialog.setListener(new ChooseShootTypeDialog.ClickListener() {
                        @Override
                        public void onClick(int type) {
                            dialog.dismiss();
                            // Type 1 opens CameraActivity after the permission check, and type 2
                            // opens the photo album; both results go to the presenter's
                            // uploadImageList.
                            switch (type){
                                case 1:
                                    // When the three permissions are already held, the request
                                    // goes straight to checkPermission. Otherwise an explanation
                                    // dialog is shown first, and confirming it runs the same
                                    // checkPermission and camera flow.
                                    if (EasyPermissions.hasPermissions(getContext(),Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                        checkPermission(new CheckPermListener() {
                                            @Override
                                            public void superPermission() {
                                                Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                                                intentCamera.putExtra("camera_type", 257);
                                                // CameraActivity takes its result callback from a
                                                // static field, so it is set just before
                                                // startActivity; the photo path it returns is turned
                                                // into a one-item file Uri list for upload.
                                                CameraActivity.mCallBack = new IUIKitCallBack() {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        Uri uri = Uri.fromFile(new File(data.toString()));
                                                        ArrayList<Uri> mSelected = new ArrayList<>();
                                                        mSelected.add(uri);
                                                        getPresenter().uploadImageList(mSelected);
                                                    }

                                                    @Override
                                                    public void onError(String module, int errCode, String errMsg) {
                                                    }
                                                };
                                                startActivity(intentCamera);
                                            }
                                        },"拍照需要摄像头权限、访问设备存储权限",new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                    }else {
                                        DialogUtils.showDialog(getContext(), new DialogModel("拍照需要使用您的摄像头权限、访问设备存储权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkPermission(new CheckPermListener() {
                                                    @Override
                                                    public void superPermission() {
                                                        Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                                                        intentCamera.putExtra("camera_type", 257);
                                                        CameraActivity.mCallBack = new IUIKitCallBack() {
                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                Uri uri = Uri.fromFile(new File(data.toString()));
                                                                ArrayList<Uri> mSelected = new ArrayList<>();
                                                                mSelected.add(uri);
                                                                getPresenter().uploadImageList(mSelected);
                                                            }

                                                            @Override
                                                            public void onError(String module, int errCode, String errMsg) {
                                                            }
                                                        };
                                                        startActivity(intentCamera);
                                                    }
                                                },"拍照需要摄像头权限、访问设备存储权限",new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                            }
                                        }));
                                    }
                                    break;
                                case 2:
                                    Matisse.photoAlbumFrom(OpenCourseLivePlayerActivity.this, new IUIKitCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // Album results are uploaded only when they arrive as
                                            // a List; any other result is dropped.
                                            if (data instanceof List){
                                                List<Uri> mSeclteds = (List<Uri>) data;
                                                getPresenter().uploadImageList(mSeclteds);
                                            }
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {

                                        }
                                    });
                                    break;
                            }

                        }
                    });
                    dialog.setType("0:1:1");
                dialog.show(getFragmentManagerDelegate().fragmentManager, "ChooseShootTypeDialog");
                break;
            case R.id.ivLeftBack:
                OnLeftMenuClick();
                break;
            case R.id.question_area_layout:
                // The image and text toggles flip together, and the image's selected state is sent
                // as the question flag with the next message.
                mQuestionImage.setSelected(!mQuestionImage.isSelected());
                mQuestionArea.setSelected(!mQuestionArea.isSelected());
                break;
            case R.id.show_comment_button:
                mShowCommentButton.setSelected(!mShowCommentButton.isSelected());
                // List visibility follows the button's new selected state, so the two stay in
                // step.
                mCommentRecycle.setVisibility(mShowCommentButton.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.send_message:
                // Trimmed text that is empty only shows a toast. Otherwise the keyboard closes and
                // the field clears before the presenter sends the message.
                String str = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    KeyBoardUtils.closeKeybord(getContext()); //隐藏键盘
                    messageTextView.setText("");
                    getPresenter().sendOption(str, mQuestionImage.isSelected());
                } else {
                    ToastTool.showShort(getContext(), "不能发空消息");
                }
                break;
            case R.id.iv_comment_close:
                layout_comment_all.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseFloat baseFloat=FloatManager.getInstance().getBaseFloat();
        if (baseFloat!=null){
            // A floating window created by this activity is hidden while the activity is visible;
            // windows from other contexts are left alone.
            if (baseFloat.getmContext()==getContext()){
                baseFloat.hideFloat(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only recorded playback that is still playing, while the activity is not finishing, gets
        // a floating audio window when the activity stops.
        if (isLive || isFinishing() || mVideoPlayer == null || !mVideoPlayer.isPlaying()) {
            return;
        }
        int state = FloatManager.checkFloatPermission(getContext(), null, false);
        // checkFloatPermission result 0 does nothing and 1 builds the window; any other value also
        // leaves playback without a window.
        if (state == 0) {
            return;
        } else if (state == 1) {
            AudioFloat audioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                @Override
                public void call(Integer status) {
                    if (mVideoPlayer==null){
                        return;
                    }
                    // Window actions 1 and 4 resume playback and 2 pauses it; other statuses are
                    // ignored.
                    switch (status) {
                        case 1:
                            mVideoPlayer.onResume();
                            break;
                        case 2:
                            mVideoPlayer.pausePlay();
                            break;
                        case 4:
                            mVideoPlayer.onResume();
                            break;
                        default:
                            break;
                    }
                }
            }, bl_front);
            // mCourseDetail must be set here; the float window takes the player's duration cast to
            // int.
            audioFloat.setData(mCourseDetail.getTitle(), mCourseDetail.getThumb(), mCourseDetail.getType_str(), (int) mVideoPlayer.getDuration(), mCourseDetail.getTeacher_expand());
            audioFloat.createFloatView();
            // Registers the window with this class and course id so show() and onStart can match
            // it back to this activity.
            FloatManager.getInstance().setBaseFloat(audioFloat, getClass(), mCourseId, 0);
        }

    }

    @Override
    public void onBackPressed() {
        // Live mode clears the return task and may only collapse the expanded player instead of
        // leaving.
        if (isLive) {
            MainApplication.return_task_id = -1;
            liveOnBackPressed();
        } else {
            videoOnBackPressed();
        }

    }

    private void videoOnBackPressed() {
        // In full screen, back only exits full screen through the player.
        if (isFullScreen) {
            if (mVideoPlayer != null) {
                mVideoPlayer.onBackPress();
                return;
            }
        }
        MainApplication.return_task_id = -1;
        if (null != mVideoPlayer && mVideoPlayer.isPlaying()) {
            // While playing, the float-permission result decides: 0 leaves normally, 1 moves the
            // task to the back so playback continues, and 2 keeps this task as the return target.
            // The callback finishes the activity if it later reports 0.
            int state = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                @Override
                public void call(Integer aBoolean) {
                    if (aBoolean == 0) {
                        finish();
                    }
                }
            }, true);
            if (state == 0) {
                super.onBackPressed();
            } else if (state == 1) {
                moveTaskToBack(true);
            } else if (state == 2) {
                MainApplication.return_task_id = getTaskId();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void liveOnBackPressed() {
        // The first back press from expanded mode collapses to portrait SHRINK, and a second press
        // leaves the activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isShowBigScreen)) {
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
    public boolean eventEnable() {
        return true;
    }

    private VideoLiveCourseDetail mCourseDetail;

    @Override
    public void setCourseData(final VideoLiveCourseDetail data) {
        // A null reply leaves the screen unchanged and skips the heartbeat and online-count
        // update.
        if (data == null) {
            return;
        }
        mCourseDetail = data;
        getPresenter().getUserSign();
        getPresenter().getLiveCommentLisens();
        // The picture-send button is shown only to teachers.
        iv_send_pic.setVisibility(getPresenter().isTeacher()?View.VISIBLE:View.GONE);
        // When the show_share extra was true, share() runs every time course data arrives, not
        // only on the first load.
        if (showShare) {
            share();
        }
        String cover = data.getImage();
        // Status 3 is waiting, 4 is live and 5 is ended; other values only start the heartbeat and
        // update the count. For example, status "3" with 120 remaining starts a countdown that
        // ends in onRefresh, while a remaining time of 0 shows NOT_READY.
        switch (Pub.parseInt(data.getStatus())) {
            case 3:
                setPlayerView(true);
                mLivePlayer.showCourseImage(cover);
                mLivePlayer.acquireWakeLock(getContext());
                int countDownTime = data.getStart_remaining_time();
                mLivePlayer.setOnCountDownFinishListener(new OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        onRefresh(); //倒计时结束后重新加载数据
                    }
                });
                if (countDownTime > 0) {
                    mLivePlayer.startCountDownTime(countDownTime);
                } else {
                    mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.NOT_READY);
                }
                break;
            case 4: //直播中
                // Marks this page as the player owner and sets isStartPlay, so setLivePlayerStart
                // can resume instead of reloading.
                FloatManager.getInstance().recordPlayEngine(this);
                isStartPlay = true;
                startToPlay();
                break;
            case 5: //已结束
                // Ended courses read mCourseConfig, which setLiveSetting stores before it requests
                // this detail.
                if (BoolEnum.isTrue(mCourseConfig.getPlayback())) {
                    main_cover.setVisibility(View.GONE);
                    //允许回放
                    if (BoolEnum.isTrue(data.getRecord())) {
                        if (Pub.isStringNotEmpty(data.getRecord_file_id())) {
                            // isLive is set to false here and nowhere in this class back to true,
                            // so later refreshes stay in recorded mode.
                            isLive = false;
                            setPlayerView(false);
                            GlideHelps.showImage(cover, mVideoPlayer.getConverImageView());
                            playVideoWithFileId();
                        } else {
                            mLivePlayer.showCourseImage(cover);
                            mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.FINISH_CHANGE_PLAY);
                            mLivePlayer.stopPlay();
                        }
                    } else {
                        mLivePlayer.showCourseImage(mCourseDetail.getImage());
                        mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.FINISH_NO_RECORD);
                        mLivePlayer.stopPlay();
                    }
                } else {
                    if (BoolEnum.isTrue(mCourseDetail.getRecord())) {
                        if (Pub.isStringNotEmpty(mCourseDetail.getRecord_file_id())) {
                            setPlayerView(true);
                            mLivePlayer.showCourseImage(mCourseDetail.getImage());
                            mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.CANNOT_REPLAY);
                            mLivePlayer.stopPlay();
                        } else {
                            setPlayerView(true);
                            mLivePlayer.showCourseImage(mCourseDetail.getImage());
                            mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.CANNOT_REPLAY);
                            mLivePlayer.stopPlay();
                        }
                    } else {
                        setPlayerView(true);
                        mLivePlayer.showCourseImage(mCourseDetail.getImage());
                        mLivePlayer.setProgressState(LivePlayVideoPlayer.ProgressState.CANNOT_REPLAY);
                        mLivePlayer.stopPlay();
                    }
                }
                break;
        }
        // Runs for every non-null reply, but the guard in startWatchedTime keeps a single
        // heartbeat.
        startWatchedTime();
        refreshOnlineNum(data.getStudent_num());
    }

    private void startWatchedTime() {
        if (mLiveHeart==null){
            // The first tick fires at once and then every 10 s; ticks are delivered on the main
            // thread, so onHeartBeat can touch the views.
            mLiveHeart = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            getPresenter().onHeartBeat();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A heartbeat error ends the subscription; the error is sent to crash
                            // reporting with the throwable's message and the supported ABIs.
                            if (throwable!=null){
                                String abi=AppTool.getAllSupportedAbi();
                                CrashReportUtils.postException(new RuntimeException("mLiveHeart"),getContext(),throwable.getMessage(),abi,120040);
                            }
                        }
                    });
        }
    }
    private void startToPlay() {
        // Needs both the player and course detail, because the play URL and cover come from the
        // detail.
        if (mLivePlayer == null || mCourseDetail == null) {
            return;
        }
        setPlayerView(true);
        mLivePlayer.showCourseImage(mCourseDetail.getImage());
        mLivePlayer.setServerData(true);  //设置服务器返回数据 可以播放
        mLivePlayer.setPlayUrl(mCourseDetail.getPlay_url());
    }

    //netReceiver 强制 开始播放视频
    @Override
    public void setLivePlayerStart() {
        // After the network comes back, a stream that has already started just continues;
        // otherwise the whole course is reloaded.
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
    public void refreshOnlineNum(String total) {
        if (mCourseDetail == null) {
            return;
        }
        // The title is chosen only for statuses 3, 4 and 5 and stays empty otherwise.
        String title = "";
        switch (Pub.parseInt(mCourseDetail.getStatus())) {
            case 3:
                title = "待直播";
                break;
            case 4:
                title = "直播中";
                break;
            case 5:
                title = "已结束";
                break;
        }
        if (isLive) {
            mLivePlayer.setCount(total);
        } else {
            // For example, status 5 with total "37" shows the ended title, two spaces and "37人次";
            // an empty total shows 0.
            tv_status_learn_num.setText(String.format("%s  %s人次", title, Pub.isStringEmpty(total) ? "0" : total));
        }
    }

    @Override
    public void showComment() {
    }

    private Disposable mLiveHeart;

    /**
     * Created during construction with the no-argument Handler constructor, so it runs on the
     * thread that built the activity. A tick that arrives before course detail is loaded returns
     * without reposting, which ends that message's chain.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mCourseDetail==null){
                return;
            }
            switch (msg.what){
                case UPDATE_LEARN_PROGRESS:
                    mHandler.removeMessages(UPDATE_LEARN_PROGRESS);
                    String courseDuration;
                    // The live position cannot be measured, so each minute a playing live stream
                    // is reported as 60 watched seconds.
                    if (isLive) { //时间没法确定 直播时间是播放时间
                       if (mLivePlayer!=null && mLivePlayer.isPlaying()) {
                            courseDuration = "60";
                            getPresenter().upDateWatched(courseDuration);
                        }
                    } else {
                        // Recorded progress is reported while the player state is 1 or projection
                        // is not paused. The projected progress is divided by 1000, so 90,000
                        // becomes "90" whenever the projection panel is visible.
                        if (mVideoPlayer!=null&&(mVideoPlayer.getPlayState()==1||!ConnectManager.getInstance().isPause)) {
                            String realDuration = String.valueOf(mVideoPlayer.getCurrentDuration());
                            if (ConnectManager.getInstance().getControlPanel() != null &&
                                    ((View) ConnectManager.getInstance().getControlPanel()).getVisibility() == View.VISIBLE) {
                                realDuration = String.valueOf(mVideoPlayer.projectionProgress / 1000);
                            }
                            getPresenter().upDateWatched(realDuration);
                        }
                    }
                    // Any pending copy was removed at the start of this case, so reposting keeps
                    // one chain at one-minute steps.
                    mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_PROGRESS, 60000);
                    break;
                case UPDATE_TIME_PROGRESS:
                   mHandler.removeMessages(UPDATE_TIME_PROGRESS);

                    if (isLive) {
                        if (mLivePlayer != null && mLivePlayer.isPlaying()) {
                            // Study time is only added while the active player is playing.
                            getPresenter().setStudyDuration();
                        }
                    } else {
                        if (mVideoPlayer!=null&&(mVideoPlayer.getPlayState()==1||!ConnectManager.getInstance().isPause)) {
                            getPresenter().setStudyDuration();
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000); //每分钟更新一次学习时长
                    break;
            }
        }
    };


    @Override
    public void setLiveSetting(HttpOpenCourseLiveSetting data) {
        // A new setting resets the reminder count used by check mode 2, so each reload allows a
        // fresh set of reminders.
        currentDialogCount = 0;
        if (data != null){
            mCourseConfig = data;
            // The rest flag follows the setting's rest value, where 1 means resting, so a reload
            // during a break keeps reminders off.
            if (Pub.parseInt(data.getRest())==1){
                isClassRest = true;
            }else{
                isClassRest = false;
            }
        }
        // Course detail is requested even when the setting reply is null, keeping any earlier
        // config.
        getPresenter().getCourseDetail();
    }

    /**
     * Set by the dialog's delay choice while the minute timers are stopped; the confirm choice
     * restarts them and clears the flag.
     */
    private boolean isCancelRecord;
    /**
     * How many mode-2 reminders have been scheduled since the last setLiveSetting.
     */
    private int currentDialogCount; //已提醒次数
    int oldOrientation = -1;
    private boolean isClassRest; //是否正在课间休息
    /**
     * Counts onStartPlaying calls, so only the first start schedules the anti-idle check.
     */
    private int isLiveStartPlaying = 0;

    /**
     * Watches the system auto-rotate setting through the main-thread Handler given in init and
     * reapplies setOrientionConfig on each change. It is registered in onResume and unregistered
     * only in onDestroy, so it also reacts while the activity is paused.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //屏幕旋转时换屏幕需要设置
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            setOrientionConfig();
        }

        public void startObserver() {
            mResolver.registerContentObserver(
                    Settings.System.getUriFor
                            (Settings.System.ACCELEROMETER_ROTATION),
                    false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    private void refreshHangUp() {
        Log.e("refreshHangUp被调用了", "***refreshHangUp***");
        // Company builds, check value 0 and class rest all skip the reminder; mCourseConfig must
        // already be set by setLiveSetting.
        if (Config.isCompany()) {
            return;
        }
        if (Pub.parseInt(mCourseConfig.getCheck()) == 0) {
            return;
        }

        if (isClassRest) {
            return; //课间休息时不记录时间
        }
        if (Pub.parseInt(mCourseConfig.getCheck()) == 1) { //在范围内随机取提醒时间
            // Mode 1 picks a whole number of minutes from check_gap to check_limit inclusive, each
            // time. The minutes become a delay in ms; for example, 7 becomes 420,000.
            int minute = getRandomNumberInRange(Pub.parseInt(mCourseConfig.getCheck_gap()), Pub.parseInt(mCourseConfig.getCheck_limit()));
            if (mHangUpHandler != null) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
                mHangUpHandler.sendEmptyMessageDelayed(HANR_UP_TIME, minute * 60 * 1000);
            }
        } else if (Pub.parseInt(mCourseConfig.getCheck()) == 2) { //按固定间隔提醒，有次数上限
            // Mode 2 uses check_gap as a fixed interval and check_limit as a cap. For example, gap
            // 20 and limit 3 allow three 20-minute reminders, and the fourth call returns until
            // setLiveSetting resets the count.
            int minute = Pub.parseInt(mCourseConfig.getCheck_gap());
            int times = Pub.parseInt(mCourseConfig.getCheck_limit());
            if (currentDialogCount >= times) {
                return;
            }
            if (mHangUpHandler != null) {
                currentDialogCount++;
                // Removing the pending message first means rescheduling moves the one reminder
                // instead of adding a second.
                mHangUpHandler.removeMessages(HANR_UP_TIME);
                mHangUpHandler.sendEmptyMessageDelayed(HANR_UP_TIME, minute * 60 * 1000);
            }
        }
    }

    private void stopHangUp() {
        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
    }

    Handler mHangUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // When a floating window exists, it brings the activity back and no dialog or
                // reschedule happens. Otherwise the task is moved to the front and the dialog
                // shows the config's countdown, unless a rest has started.
                case HANR_UP_TIME:
                    mHangUpHandler.removeMessages(HANR_UP_TIME);
                    Log.e("销毁HANR_UP_TIME", "removeMessages: HANR_UP_TIME");
                    if (FloatManager.getInstance().getBaseFloat() != null) {
                        FloatManager.getInstance().getBaseFloat().showActivity();
                    } else {
                        if (isClassRest) { //课间休息不计入防挂机提示
                            return;
                        }

                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        am.moveTaskToFront(getTaskId(), 0);
                        HttpCourseConfig httpCourseConfig = new HttpCourseConfig();
                        httpCourseConfig.setCountdown(mCourseConfig.getCountdown());
                        OpenCoursePreventHangUpDialogFragment preventHangUpDialogFragment = OpenCoursePreventHangUpDialogFragment.getInstance(httpCourseConfig);
                        preventHangUpDialogFragment.setOnDismissListener(new OpenCoursePreventHangUpDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm() { //确定是否挂机
                                // If the delay choice had stopped recording, both minute timers
                                // restart from a full 60 s; confirming then schedules the next
                                // reminder.
                                if (isCancelRecord) {
                                    if (mHandler != null) {
                                        mHandler.removeMessages(UPDATE_TIME_PROGRESS);
                                        mHandler.removeMessages(UPDATE_LEARN_PROGRESS);

                                        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000);
                                        mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_PROGRESS, 60000);
                                    }

                                    isCancelRecord = false;
                                }
                                if (mCourseConfig != null) {
                                    refreshHangUp();
                                }
                            }

                            @Override
                            public void onDelay() { //暂停记录学习时间
                                // Delaying stops study-time and progress reporting without
                                // scheduling another reminder; the next confirm restarts both.
                                if (mHandler != null) {
                                    isCancelRecord = true;
                                    mHandler.removeMessages(UPDATE_TIME_PROGRESS);
                                    mHandler.removeMessages(UPDATE_LEARN_PROGRESS);
                                }
                            }
                        });
                        preventHangUpDialogFragment.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
                    }
                    break;
            }
        }
    };

    /**
     * Returns a value from minValue to maxValue inclusive. For example, 5 and 15 give nextInt(11)
     * plus 5, which is 5 to 15. Equal or reversed bounds throw IllegalArgumentException, which
     * mode 1 of refreshHangUp does not catch.
     */
    private int getRandomNumberInRange(int minValue, int maxValue) {
        // 确保最大时间大于最小时间
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("最大时间应该大于最小时间");
        }

        Random random = new Random();

        // 生成介于minValue和maxValue之间的随机数
        return random.nextInt(maxValue - minValue + 1) + minValue;
    }

    // ---------------------------------------------------分享------------------------------------------------

    private boolean showShare;

    private void share() {

    }

}
