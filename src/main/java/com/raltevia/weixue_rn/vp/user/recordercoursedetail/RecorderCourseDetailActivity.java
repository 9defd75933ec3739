/*
 * Shows a recorded course and plays it as audio (type 2, through the Jzvd MP3 view and a
 * JZExoPlayer media interface) or as video (type 4, through SuperPlayerView). Once setCourseData
 * has decided access with initBannerView and its helpers, the matching player is set up a single
 * time. Player callbacks, the pause and completion handlers and a repeating 60-second handler loop
 * send the watched position to the presenter, using the map-based call when mapId is set, and
 * store the last position. A second handler raises an idle-check dialog on a timer that
 * refreshHangUp starts and stopHangUp cancels. FloatManager keeps a floating mini-player across
 * onStop and back presses, and showClass uses it to choose between this activity and its Copy
 * twin.
 */
package com.raltevia.weixue_rn.vp.user.recordercoursedetail;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.ActivityTool;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.record.MediaUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.PreventHangUpDialogFiragment;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.HomeWatcherReceiver;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpWatch;
import com.raltevia.weixue_rn.ui.AudioFloat;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.common.course.document.stydy.StudyDocumentFragment;
import com.raltevia.weixue_rn.vp.common.media.JZExoPlayer;
import com.raltevia.weixue_rn.vp.common.media.JzvdStdMp3;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;
import com.raltevia.weixue_rn.vp.floatcopypage.RecorderCourseDetailActivityCopy;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDescriptionFragment;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.TXPlayerAuthParam;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class RecorderCourseDetailActivity extends LineClassCourseDetailActivity {

    /**
     * The ButterKnife fields below stay null until ButterKnife binds the layout. videoPlay and its
     * layout belong to video courses, mJzvdStdMp3 to audio courses, and the remaining views form
     * the cover mask, the bottom progress strip and the mobile-data prompt.
     */
    @BindView(R.id.video_play)
    SuperPlayerView videoPlay;
    @BindView(R.id.video_play_layout)
    RelativeLayout videoPlayLayout;
    @BindView(R.id.content_ff)
    FrameLayout layout_container;
    @BindView(R.id.alpha_back)
    WxTextView alphaBack;
    @BindView(R.id.course_status)
    WxTextView courseStatus;
    @BindView(R.id.bottom_view_time)
    TextView mBottomViewTime;
    @BindView(R.id.bottom_view_all_time)
    TextView mBottomViewAllTime;
    @BindView(R.id.video_seekBar)
    SeekBar mVideoSeekBar;
    @BindView(R.id.bottom_progress_layout)
    LinearLayout mBottomProgressLayout;
    @BindView(R.id.video_bot_play)
    ImageView mVideoBotPlay;
    @BindView(R.id.jz_mp3)
    JzvdStdMp3 mJzvdStdMp3;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.single_net_change_layout)
    RelativeLayout singleNetChangeLayout;
    /**
     * Message "what" codes. UPDATE_TIME_PROGRESS and UPDATE_LEARN_TIME re-post themselves on
     * mHandler every 60000 ms. NET_WORK_CHANGE re-polls every 500 ms while playback is held on
     * mobile data. HANR_UP_TIME is only ever sent to mHangUpHandler.
     */
    final int UPDATE_TIME_PROGRESS = 21;
    final int UPDATE_LEARN_TIME = 22;
    final int NET_WORK_CHANGE = 23;
    final int HANR_UP_TIME = 24;

    /**
     * Set once the audio or video player has been configured in setCourseData, so a later call
     * with fresh course data does not build a second player or restart playback.
     */
    protected boolean hasInitMedia = false;
    /**
     * The furthest position the user may seek to while progress is below 100. For audio it starts
     * at the parsed progress value. For video it is filled in onPrepare when still 0. Both drag
     * checks raise it whenever the player reports a larger position.
     */
    private float currentMaxDuration = 0;
    /**
     * Decided by the access helpers called from initBannerView. It must be set before
     * setCourseData reads it, because it picks between showing the player and showing the cover
     * with its play button.
     */
    protected boolean videoCanPlay = false;
    /**
     * Becomes true when netWorkChange pauses playback because the device is on mobile data. The
     * next Wi-Fi check then resumes playback exactly once and clears it.
     */
    protected boolean netHasChangeMobile = false;
    protected boolean isShowBigScreen = false;
    /**
     * Passed to every AudioFloat this screen creates. event() toggles it on two event codes.
     */
    boolean bl_front = true;
    private boolean isFullScreen = false;//是否全屏播放
    /**
     * Course model from the "model" intent extra. It is used only to test for document-study mode,
     * which shows the document fragment, notifies it of playback and turns off the idle-check
     * timer.
     */
    private HttpCourseDetail paramDetail;
    protected MediaUtil mMediaUtil;
    protected OrientationEventListener mOrientationEventListener;
    /**
     * Read from the "is_start_playing" extra. Whichever player autostarts consumes it by setting
     * it back to false, so later setups do not start playback on their own.
     */
    protected boolean isStartPlaying = false;
    /**
     * Set just before videoPlay.release() in onDestroy, so a pause status raised by the release
     * does not write the position or report it.
     */
    protected boolean isOnDestroy = false;
    private boolean isNeedUpdateCourseDetail = false;//视频或音频播放完成刷新课程接口
    /**
     * True for audio courses. The orientation listener then always requests portrait and ignores
     * the sensor angle.
     */
    private boolean isAudio = false;
    /**
     * Handler for the periodic reports and the mobile-data poll. Built with the no-argument
     * constructor while the activity is created, it runs on the main thread's Looper. onDestroy
     * removes all three of its message types.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_LEARN_TIME://统计时长
                    // Removing any queued copy first keeps at most one tick pending, even if this
                    // message was posted more than once.
                    mHandler.removeMessages(UPDATE_LEARN_TIME);
                    if (detail != null) {
                        // Study time is counted only while the player for this course type is
                        // actually playing, so paused or stopped minutes add nothing.
                        if (Pub.getInt(detail.getType()) == 2 && mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                            getPresenter().setStudyDuration(courseId);
                        } else if (Pub.getInt(detail.getType()) == 4 && videoPlay != null && videoPlay.isPlaying()) {
                            getPresenter().setStudyDuration(courseId);
                        }
                    }
                    // Re-posted on every tick, whatever the state, so the loop runs until
                    // onDestroy removes it.
                    mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60000);
                    break;
                case NET_WORK_CHANGE:
                    netWorkChange();
                    break;
                case UPDATE_TIME_PROGRESS://更新进度
                    mHandler.removeMessages(UPDATE_TIME_PROGRESS);
                    // Course data has not arrived yet. Try again in another minute instead of
                    // reporting.
                    if (detail == null) {
                        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000);
                        break;
                    }
                    if (Pub.getInt(detail.getType()) == 2 && mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                        // The position arrives in milliseconds and is integer-divided into whole
                        // seconds before becoming a float. For example, 125400 ms becomes 125,
                        // which is sent as "125.0".
                        float currentPosition = mJzvdStdMp3.getCurrentPositionWhenPlaying() / 1000L;
                        // Without a map id the plain course endpoints are used and the last-watch
                        // position is stored. With a map id only the map-based rate call runs,
                        // carrying map, stage and series ids.
                        if (TextUtils.isEmpty(mapId)) {
                            // After an idle-check reset, isReset sends "0" instead of the live
                            // position until playback restarts.
                            getPresenter().upDateWatched(detail.getCourse_id(), isReset ? "0" : String.valueOf(currentPosition), false);
                        } else {
                            getPresenter().upDateWatchedRateByMap(detail.getCourse_id(), detail.getMap_id(), detail.getStage_id(), isReset ? "0" : String.valueOf(currentPosition), false, detail.getSeries_id());
                        }
                        if (TextUtils.isEmpty(mapId)) {
                            getPresenter().saveLastWatch(detail.getCourse_id(), isReset ? "0" : String.valueOf(currentPosition));
                        }
                    } else if (Pub.getInt(detail.getType()) == 4 && videoPlay != null && videoPlay.isPlaying()) {
                        // Video uses the position in whatever unit SuperPlayerView reports. It is
                        // sent unchanged, so its format differs from the whole-second audio value.
                        float currentDuration = videoPlay.getCurrentDuration();
                        if (TextUtils.isEmpty(mapId)) {
                            getPresenter().upDateWatched(detail.getCourse_id(), isReset ? "0" : String.valueOf(currentDuration), false);
                        } else {
                            getPresenter().upDateWatchedRateByMap(detail.getCourse_id(), mapId, stageId, isReset ? "0" : String.valueOf(currentDuration), false, detail.getSeries_id());
                        }
                        if (TextUtils.isEmpty(mapId)) {
                            getPresenter().saveLastWatch(detail.getCourse_id(), isReset ? "0" : String.valueOf(currentDuration));
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000);
                    break;
            }
        }
    };
    /**
     * Runs the idle check when the refreshHangUp timer fires. If a floating window exists, that
     * window is asked to bring its screen back. Otherwise this task is moved to the front and the
     * PreventHangUpDialogFiragment is shown.
     */
    Handler mHangUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANR_UP_TIME) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
                // 防挂机提醒
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().showActivity();
                } else {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    am.moveTaskToFront(getTaskId(), 0);
                    // A fragment transaction after state has been saved throws
                    // IllegalStateException. The dialog is deferred through pendingHangUpDialog,
                    // and onResume re-sends HANR_UP_TIME.
                    if (getSupportFragmentManager().isStateSaved()) {
                        pendingHangUpDialog = true;
                        return;
                    }
                    final PreventHangUpDialogFiragment preventHangUpDialogFiragment = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
                    preventHangUpDialogFiragment.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming restarts the idle timer for another fgj_time minutes.
                            // After 500 ms the soft keyboard, which the dialog may have opened, is
                            // hidden.
                            if (mCourseConfig != null) {
                                refreshHangUp(mCourseConfig.getFgj_time());
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() { //隐藏键盘
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                                    }
                                }
                            }, 500);
                        }

                        @Override
                        public void onDelay() {
                            // When the config's fgj_again flag is true and the course is under
                            // 100%, the presenter resets the study duration, both players seek to
                            // the start, and isReset makes later reports send "0". Both players
                            // are then paused whether or not a reset happened.
                            if (mCourseConfig != null) {
                                if (BoolEnum.isTrue(mCourseConfig.getFgj_again())) {
                                    int progress = Pub.parseInt(detail.getProgress());
                                    if (progress < 100) {
                                        getPresenter().resetDuration(courseId);
                                        if (mJzvdStdMp3 != null) {
                                            JZMediaManager.seekTo(0);
                                        }
                                        if (videoPlay != null && videoPlay.isPlaying()) {
                                            videoPlay.seekTo(0);
                                        }
                                        isReset = true;
                                        detail.setProgress("0");
                                    }
                                }
                            }
                            if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                                mJzvdStdMp3.pausePlay();
                            }
                            if (videoPlay != null && videoPlay.isPlaying()) {
                                videoPlay.pausePlay();
                            }
                        }
                    });
                    preventHangUpDialogFiragment.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
                }
            }
        }
    };
    /**
     * 防挂机重置学习进度后为 true，重新开始播放后恢复为 false
     */
    private boolean isReset;
    private boolean pendingHangUpDialog;

    /**
     * Follows the system auto-rotate setting, where ACCELEROMETER_ROTATION is 1 when it is on.
     * With it on, the sensor listener drives the video window. With it off, the listener stops and
     * the window is forced to portrait. RotationObserver calls this again whenever the setting
     * changes.
     */
    void setOrientionConfig() {
        if (myOrientoinListener == null) {
            myOrientoinListener = new MyOrientoinListener(this);
        }

        int status = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);

        if (status == 1) {
            myOrientoinListener.enable();
        } else {
            myOrientoinListener.disable();
            oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (videoPlay != null) {
                videoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Chooses which of the two detail activity classes should open courseId. courseId must not be
     * null, because equals is called on it. When a float exists, the same course and channel go
     * back to the float's class, and anything else uses the other class. For example, a float
     * playing course A in the Copy class sends A with the same channel to Copy and course B to
     * this class.
     */
    public static Class<?> showClass(Intent intent, String courseId, boolean isShowCatalog) {
        Class<?> cls = RecorderCourseDetailActivity.class;
        if (FloatManager.getInstance().getBaseFloat() != null) {
            boolean isCourseId = courseId.equals(FloatManager.getInstance().getCourseId());
            boolean isActivity = !FloatManager.getInstance().getClassType().getSimpleName().endsWith("Copy");
            boolean isSameChannel = (isShowCatalog ? 1 : 0) == FloatManager.getInstance().getChannel();

            if (isCourseId && isSameChannel) {
                if (!isActivity) {
                    cls = RecorderCourseDetailActivityCopy.class;
                }
            } else {
                if (isActivity) {
                    cls = RecorderCourseDetailActivityCopy.class;
                } else {
                    cls = RecorderCourseDetailActivity.class;
                }
            }
        } else {
            // With no float, the course and channel recorded by saveTaskInfo under "task_play" or
            // "task_play_copy" pick the task already holding this course. Otherwise the class
            // comes from getHighCreatePriorityOnTask and the target task is cleared.
            if (courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play"))
                    && (isShowCatalog ? 1 : 0) == FloatManager.getInstance().getTaskChannelMap().get("task_play").intValue()) {
                cls = RecorderCourseDetailActivity.class;
            } else if (courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play_copy"))
                    && (isShowCatalog ? 1 : 0) == FloatManager.getInstance().getTaskChannelMap().get("task_play_copy").intValue()) {
                cls = RecorderCourseDetailActivityCopy.class;
            } else {
                if ("task_play".equals(FloatManager.getInstance().getHighCreatePriorityOnTask())) {
                    cls = RecorderCourseDetailActivity.class;
                } else {
                    cls = RecorderCourseDetailActivityCopy.class;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        return cls;
    }


    /**
     * Handles three buttons. The first dismisses the mobile-data prompt and stops its poll. The
     * second starts audio when access allows, or sends the user to ordering, payment or login. The
     * third allows mobile playback for the whole app through the static Pub.allowMobilePlay and
     * resumes the player.
     */
    @OnClick({R.id.single_play_media_button, R.id.video_bot_play, R.id.single_media_pause})
    protected void videoViewClick(View v) {
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.single_media_pause:
                mHandler.removeMessages(NET_WORK_CHANGE);
                singleNetChangeLayout.setVisibility(View.GONE);
                break;
            case R.id.video_bot_play:
                // Both the app login and the course's is_login flag must be true. Otherwise
                // toLogin runs. When access allows, only the audio view is started from this
                // button.
                if (Config.isLogin() && BoolEnum.isTrue(detail.getIs_login())) {
                    if (isCanPlaying(detail)) {//可播放
                        if (mJzvdStdMp3 != null) {
                            mJzvdStdMp3.startPlay(false);
                        }
                    } else {
                        // Company accounts get an order page only for courses whose scope flag is
                        // false and whose sale flag is true. Personal accounts follow
                        // makeUserUnPlayStatusButtonClick.
                        if (Config.isCompany()) {
                            if (!BoolEnum.isTrue(detail.getScope())) {
                                if (BoolEnum.isTrue(detail.getSale())) {
                                    WxActivityUtil.goToCompanyLineCourseMakeOrderActivity(getContext(), detail);
                                }
                            }
                        } else {
                            makeUserUnPlayStatusButtonClick();
                        }
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.single_play_media_button:
                Pub.allowMobilePlay = true;
                singleNetChangeLayout.setVisibility(View.GONE);
                // The early return keeps audio courses from also falling into the video resume
                // below.
                if (Pub.getInt(detail.getType()) == 2 && mJzvdStdMp3 != null) {
                    mJzvdStdMp3.startPlay(false);
                    return;
                }
                if (Pub.getInt(detail.getType()) == 4 && videoPlay != null) {
                    videoPlay.onResume();
                }
                break;
        }
    }

    @Override
    protected void getParamsFromBundle() {
        // super runs first so the base class's parameters, such as courseId, are in place before
        // the two extras of this screen are read.
        super.getParamsFromBundle();
        isStartPlaying = getParamsBoolean("is_start_playing");
        paramDetail = (HttpCourseDetail) getParams("model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recorder_course_detail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with showHangUp equal to 1 shows the idle-check dialog directly. Its
        // confirm and delay handling mirror mHangUpHandler.
        if (intent.getIntExtra("showHangUp", 0) == 1) {
            final PreventHangUpDialogFiragment preventHangUpDialogFiragment = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
            preventHangUpDialogFiragment.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (mCourseConfig != null) {
                        refreshHangUp(mCourseConfig.getFgj_time());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() { //隐藏键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                            }
                        }
                    }, 500);
                }

                @Override
                public void onDelay() {

                    if (mCourseConfig != null) {
                        if (BoolEnum.isTrue(mCourseConfig.getFgj_again())) {
                            int progress = Pub.parseInt(detail.getProgress());
                            if (progress < 100) {
                                getPresenter().resetDuration(courseId);
                                if (mJzvdStdMp3 != null ) {
                                    JZMediaManager.seekTo(1);
                                }
                                if (videoPlay != null && videoPlay.isPlaying()) {
                                    videoPlay.seekTo(0);
                                }
                                isReset = true;
                                detail.setProgress("0");
                            }
                        }
                    }

                    if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                        mJzvdStdMp3.pausePlay();
                    }
                    if (videoPlay != null && videoPlay.isPlaying()) {
                        videoPlay.pausePlay();
                    }
                }
            });
            preventHangUpDialogFiragment.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
        }
        // Records this class, course and channel in FloatManager again, so showClass can route the
        // course back to this task after the new intent.
        FloatManager.getInstance().saveTaskInfo(this.getClass(), courseId, isShowCatalog ? 1 : 0, false);
    }


    @Override
    protected void init() {
        // After super.init the steps run in order: sensor orientation setup, creation of the
        // rotation observer (registered in onResume), the document fragment when in document-study
        // mode, task registration with FloatManager, a wake lock and the home-key receiver.
        super.init();
        setOrientionConfig();
        mRotationObserver = new RotationObserver(new Handler());
        if (paramDetail != null && paramDetail.isDocumentStudy()) {
            showAsDocumentStudy(paramDetail);
        }
        FloatManager.getInstance().saveTaskInfo(this.getClass(), courseId, isShowCatalog ? 1 : 0, false);
        new ActivityTool(this).wakeLock();
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // The receiver is registered with the filter it supplies, and onDestroy unregisters it.
        registerReceiver(mHomeKeyReceiver, mHomeKeyReceiver.getNetIntentFilter());
        videoPlay.setPlayerViewCallback(getVideoCallback());
        // The presenter supplies a second orientation listener. It is enabled only when the device
        // can detect orientation, and onDestroy disables it.
        mOrientationEventListener = getPresenter().initScreenOrientation();
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }

        mMediaUtil = MediaUtil.getInstance();

        // The first progress report and the first study-time tick come one minute after init. Each
        // one then re-posts itself.
        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60000);
        mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60000);
    }

    /**
     * 学习进度未满100%时，是否不允许拖动到该位置
     */
    private boolean notStudyAllCourse(float currentDuration, float upDuration) {
        // Seeking is limited only when courseConfigCanMove is true or make_type is false, progress
        // is not 100, and the target lies past the allowed maximum. For example, with progress 60
        // and a maximum of 240, a seek to 300 is blocked and a seek to 200 is allowed.
        return (courseConfigCanMove() || !BoolEnum.isTrue(detail.getMake_type()))
                && Pub.getInt(detail.getProgress()) != 100 && currentDuration > upDuration;
    }

    /**
     * Company accounts always get false. For course_type 1 or 2, the result is the matching
     * course_type1 or course_type2 flag of mCourseConfig, which must already be loaded then. Other
     * types get false.
     */
    private boolean courseConfigCanMove() {
        if (Config.isCompany()) {
            return false;
        }
        if (Pub.parseInt(detail.getCourse_type()) == 1 && BoolEnum.isTrue(mCourseConfig.getCourse_type1())) {
            return true;
        } else if (Pub.parseInt(detail.getCourse_type()) == 2 && BoolEnum.isTrue(mCourseConfig.getCourse_type2())) {
            return true;
        }
        return false;
    }

    /**
     * Menu items captured in onCreateOptionsMenu. setCourseData makes item1 visible for video
     * courses, so the menu must exist before video data arrives.
     */
    protected MenuItem item;
    protected MenuItem item1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_media, menu);
        item = menu.getItem(0);
        item1 = menu.getItem(1);
        return true;
    }

    @Override
    public void setCourseData(HttpCourseDetail value) {
        // The order matters: initBannerView sets videoCanPlay, and the visibility lines below read
        // it, overriding the play button visibility that the access helpers had set.
        super.setCourseData(value);
        showCoverImage(value);
        //显示播放状态页面
        initBannerView(value);
        // A finished session needs a detail refresh when make_type is false or is_exams is true,
        // and progress is below 100. For example, make_type false with progress 50 gives true, and
        // any course at progress 100 gives false.
        isNeedUpdateCourseDetail = (!BoolEnum.isTrue(value.getMake_type()) && Pub.getInt(value.getProgress()) != 100)
                || (BoolEnum.isTrue(value.getIs_exams()) && Pub.getInt(value.getProgress()) != 100);
        mWxImageView.setVisibility(videoCanPlay ? View.GONE : View.VISIBLE);
        mVideoBotPlay.setVisibility(videoCanPlay ? View.GONE : View.VISIBLE);
        mBottomProgressLayout.setVisibility(View.GONE);
        //播放媒体
        if (Pub.getInt(value.getType()) == 2) {
            isAudio = true;
            currentMaxDuration = Pub.getFloat(value.getProgress(), 0);

            mJzvdStdMp3.setVisibility(videoCanPlay ? View.VISIBLE : View.GONE);
            // The player is set up only for the first data with a non-empty file path. If
            // autostart was requested and access allows, this activity becomes FloatManager's play
            // engine and the autostart flag is consumed.
            if (Pub.isStringNotEmpty(this.detail.getFile_path()) && !hasInitMedia) {
                playVoiceMp3(value.getFile_path(), value.getImage(), isStartPlaying);
                if (isStartPlaying && videoCanPlay) {
                    FloatManager.getInstance().recordPlayEngine(getSelf());
                    isStartPlaying = false;
                }
                hasInitMedia = true;
            }
        } else if (Pub.getInt(value.getType()) == 4) {
            isAudio = false;
            videoPlay.setVisibility(videoCanPlay ? View.VISIBLE : View.GONE);
            videoPlayLayout.setVisibility(videoCanPlay ? View.VISIBLE : View.GONE);

            // For video the course's file id is passed on through a TXPlayerAuthParam. The cloud
            // file id, not a URL, identifies the stream.
            if (Pub.isStringNotEmpty(value.getFile_id()) && !hasInitMedia) {
                TXPlayerAuthParam authParam = new TXPlayerAuthParam();
                authParam.appId = "YOUR_TX_APP_ID";
                authParam.fileId = value.getFile_id();
                playVideoWithFileId(authParam);
                hasInitMedia = true;
            }
            item1.setVisible(true);
        }
    }

    protected void showCoverImage(HttpCourseDetail value) {
        if (videoPlay == null) {
            return;
        }
    }

    StudyDocumentFragment documentFragment;

    /**
     * Adds a document-study fragment to the fragment container. The fragment is created once and
     * reused. It reports read progress as a rate, with the map-based call when mapId is set. It
     * stores the last watch from the audio position in seconds, and its callback codes drive the
     * audio view: 1 and 4 start it, 2 pauses it.
     */
    public void showAsDocumentStudy(final HttpCourseDetail value) {
        if (value == null) {
            return;
        }
        if (documentFragment == null) {
            documentFragment = StudyDocumentFragment.newInstance(value.getDocument_title(), value.getDocument_id(), value.getFile_path(), 0);
            documentFragment.setOnProgressListener(new StudyDocumentFragment.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    if (value != null) {
                        if (TextUtils.isEmpty(mapId)) {
                            getPresenter().upDateWatchedRate(value.getCourse_id(), String.valueOf(progress), false);
                        } else {
                            getPresenter().upDateWatchedRateByMap(value.getCourse_id(), mapId, stageId, String.valueOf(progress), false, value.getSeries_id());
                        }
                    }
                }

                @Override
                public void saveLastWatch() {
                    if (TextUtils.isEmpty(mapId)) {
                        // The cast applies before the division, so milliseconds become an int and
                        // then whole seconds. For example, 61500 gives "61".
                        getPresenter().saveLastWatch(value != null ? value.getCourse_id() : lastCourseId, "" + (int) mJzvdStdMp3.getCurrentPositionWhenPlaying() / 1000);
                    }
                }
            });
        }
        // The control callback is set again on every call, so a reused fragment still reaches the
        // current audio view.
        documentFragment.setCallBack(new CallBack<Integer>() {
            @Override
            public void call(Integer flag) {
                switch (flag) {
                    case 1:
                        if (mJzvdStdMp3 != null) {
                            mJzvdStdMp3.startPlay(false);
                        }
                        break;
                    case 2:
                        if (mJzvdStdMp3 != null) {
                            mJzvdStdMp3.pausePlay();
                        }
                        break;
                    case 4:
                        if (mJzvdStdMp3 != null) {
                            mJzvdStdMp3.startPlay(false);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        getFragmentManagerDelegate().addFragment(getFragmentContainerId(), documentFragment, false, false);
    }


    /**
     * JZMediaManager is shared by every Jzvd view, so any audio already playing is paused before a
     * fresh JZExoPlayer is installed as the global media interface. The audio callback attached
     * here restores the seek position, drives the idle timer and reports progress. isPlaying is
     * passed on to setUp, and the cover image is shown when the view has a thumb.
     */
    public void playVoiceMp3(String voiceUrl, String imgUrl, boolean isPlaying) {
        if (JZMediaManager.isPlaying()) {
            JZMediaManager.pause();
        }
        JZExoPlayer jzExoPlayer = new JZExoPlayer();
        jzExoPlayer.setCallback(getAudioCallback());
        Jzvd.setMediaInterface(jzExoPlayer);

        mJzvdStdMp3.setUp(voiceUrl, "", 1, isPlaying);

        mJzvdStdMp3.setJzMp3Callback(getJzMp3Callback());

        if (mJzvdStdMp3 != null && mJzvdStdMp3.thumbImage != null) {
            mJzvdStdMp3.thumbImage.show(imgUrl);
        }
    }

    /**
     * isCanDragProgress first raises the allowed maximum to the player's reported secProgress,
     * then refuses the drag and shows a toast while notStudyAllCourse holds. For example, with a
     * maximum of 240, a drag to 300 on an unfinished course returns false.
     */
    private Jzvd.JzMp3Callback getJzMp3Callback() {
        return new Jzvd.JzMp3Callback() {
            @Override
            public boolean isCanDragProgress(int progress, int secProgress) {
                if (currentMaxDuration < secProgress) {
                    currentMaxDuration = secProgress;
                }
                //如果进度小于当前进度，且未看完 则不让拖动
                if (notStudyAllCourse(progress, currentMaxDuration)) {
                    showToast("学习进度小于100%不可向前拖动");
                }
                return !notStudyAllCourse(progress, currentMaxDuration);
            }

            @Override
            public void upDateProgress(int progress, long secProgress, long duration) {
                if (FloatManager.getInstance().getBaseFloat() != null && mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                    FloatManager.getInstance().getBaseFloat().setProgressPercent((int) (secProgress / 1000));
                }
                if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                    netWorkChange();
                }
            }
        };
    }

    /**
     * Connects the ExoPlayer engine to this screen: it supplies the resume position, and start,
     * pause and completion events update the idle timer, the float, the document fragment and the
     * stored and reported progress.
     */
    private JZExoPlayer.AudioCallback getAudioCallback() {
        return new JZExoPlayer.AudioCallback() {
            @Override
            public long getSeekTime() {
                // The locally stored position, in milliseconds, under customer id plus course id
                // plus a fixed suffix, is turned into seconds. A server last_watch replaces it
                // when present. A value equal to the full length restarts from 0. For example,
                // last_watch 95 gives 95000 ms, and 300 on a 300000 ms track gives 0.
                int currentDuration = SpUtils.getInt(getContext(), Config.getCustomer_id() + detail.getCourse_id() + "key_course_audio_current_duration")/ 1000;
                HttpWatch lastWatch = detail.getLast_watch();
                if(lastWatch != null){
                    currentDuration = Pub.getInt(lastWatch.getDuration());
                }

                return (mJzvdStdMp3 != null && currentDuration == mJzvdStdMp3.getDuration() / 1000L ? 0 : currentDuration) * 1000;
            }

            @Override
            public void onStartPlay() {
                // Starting playback clears isReset and restarts the idle timer, but only once
                // mCourseConfig has loaded. This activity is then registered as the play engine.
                if (mCourseConfig != null) {
                    isReset = false;
                    refreshHangUp(mCourseConfig.getFgj_time());
                }
                FloatManager.getInstance().recordPlayEngine(getSelf());
                if (paramDetail != null && paramDetail.isDocumentStudy() && documentFragment != null) {
                    documentFragment.setAction(1);
                }
            }

            @Override
            public void onPause() {
                // Pausing cancels the idle timer and tells the float and the document fragment
                // about the pause. While finishing, nothing is saved. Otherwise the position is
                // stored in milliseconds and reported in whole seconds, or as 0 after a reset.
                stopHangUp();
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // 暂停
                    FloatManager.getInstance().getBaseFloat().setAction(2);
                }

                if (paramDetail != null && paramDetail.isDocumentStudy() && documentFragment != null) {
                    documentFragment.setAction(2);
                }
                if (isFinishing()) {
                    return;
                }

                SpUtils.putInt(getContext(), Config.getCustomer_id() + courseId + "key_course_audio_current_duration", isReset ? 0 : (int) (mJzvdStdMp3.getCurrentPositionWhenPlaying()));
                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().upDateWatched(detail != null ? detail.getCourse_id() : lastCourseId, isReset ? "0" : "" + (int) mJzvdStdMp3.getCurrentPositionWhenPlaying() / 1000, false);
                } else {
                    getPresenter().upDateWatchedRateByMap(detail != null ? detail.getCourse_id() : lastCourseId, mapId, stageId, isReset ? "0" : "" + mJzvdStdMp3.getCurrentPositionWhenPlaying() / 1000L, false, detail.getSeries_id());
                }

                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().saveLastWatch(detail != null ? detail.getCourse_id() : lastCourseId, isReset ? "0" : "" + (int) mJzvdStdMp3.getCurrentPositionWhenPlaying() / 1000);
                }
                if (paramDetail != null && paramDetail.isDocumentStudy() && documentFragment != null) {
                    documentFragment.setAction(2);
                }
            }

            @Override
            public void completion() {
                // Completion marks progress 100 and clears the stored position, so the next
                // playback starts over. isReset is cleared first, so the full length in seconds is
                // always what gets reported. The plain course call also receives
                // isNeedUpdateCourseDetail.
                detail.setProgress("100");
                isReset = false;
                stopHangUp();
                SpUtils.putInt(getContext(), Config.getCustomer_id() + courseId + "key_course_audio_current_duration",  0);
                if (mJzvdStdMp3 != null) {
                    if (TextUtils.isEmpty(mapId)) {
                        getPresenter().upDateWatched(detail.getCourse_id(), isReset ? "0" : "" + mJzvdStdMp3.getDuration() / 1000L, isNeedUpdateCourseDetail);
                    } else {
                        getPresenter().upDateWatchedRateByMap(detail.getCourse_id(), mapId, stageId, isReset ? "0" : "" + mJzvdStdMp3.getDuration() / 1000L, isNeedUpdateCourseDetail, detail.getSeries_id());
                    }

                    if (TextUtils.isEmpty(mapId)) {
                        getPresenter().saveLastWatch(detail.getCourse_id(), isReset ? "0" : mJzvdStdMp3.getDuration() / 1000L + "");
                    }
                }
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // 完成
                    FloatManager.getInstance().getBaseFloat().setAction(3);
                }
                if (paramDetail != null && paramDetail.isDocumentStudy() && documentFragment != null) {
                    documentFragment.setAction(3);
                }
            }
        };
    }

    /**
     * Loads the cloud video by file id. Playback starts at once, and this activity becomes the
     * play engine, only when autostart was requested and access allows. Otherwise the model is
     * loaded with the false flag, and the autostart flag stays set.
     */
    protected void playVideoWithFileId(TXPlayerAuthParam param) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // 腾讯云点播 appId
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = param.fileId;

        if (videoPlay != null && isStartPlaying && videoCanPlay) {
            FloatManager.getInstance().recordPlayEngine(getSelf());
            videoPlay.playWithModel(model, true);
            isStartPlaying = false;
        } else if (videoPlay != null) {
            videoPlay.playWithModel(model, false);
        }


    }


    private SuperPlayerView.OnSuperPlayerViewCallback getVideoCallback() {
        return new SuperPlayerView.OnSuperPlayerViewCallback() {
            // Starts at -1, so the first status report is always handled. Later reports are
            // skipped unless the playing state really changes.
            int oldPlayState = -1;

            @Override
            public void connectForScreen() {
                if (!Config.isLogin()) {
                    RecorderCourseDetailActivity.this.toLogin();
                }
            }


            @Override
            public void videoPause() {
                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().saveLastWatch(courseId, isReset ? "0" : String.valueOf(videoPlay.getCurrentDuration()));
                }

                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().upDateWatched(courseId, isReset ? "0" : String.valueOf(videoPlay.getCurrentDuration()), false);
                } else {
                    getPresenter().upDateWatchedRateByMap(courseId, mapId, stageId, isReset ? "0" : String.valueOf(videoPlay.getCurrentDuration()), false, seriesId);
                }
            }

            @Override
            public void videoComplete() {
                // Video completion sets progress to 100, stops the idle timer and clears the
                // stored position. It refreshes the course detail when setCourseData found this
                // necessary, then reports the full video length.
                detail.setProgress("100");
                isReset = false;
                stopHangUp();
                SpUtils.putFloat(getContext(), Config.getCustomer_id() + courseId + "key_video_watch_duration", 0);
                if (isNeedUpdateCourseDetail) {
                    getPresenter().getCourseDetail(courseId, mapId);
                }
                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().saveLastWatch(courseId, isReset ? "0" : String.valueOf(videoPlay.getDuration()));
                }

                if (TextUtils.isEmpty(mapId)) {
                    getPresenter().upDateWatched(courseId, isReset ? "0" : String.valueOf(videoPlay.getDuration()), false);
                } else {
                    getPresenter().upDateWatchedRateByMap(courseId, mapId, stageId, isReset ? "0" : String.valueOf(videoPlay.getDuration()), false, seriesId);
                }

                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().setAction(3);
                }
            }

            @Override
            public void onStartFullScreenPlay() {
                isFullScreen = true;
            }

            @Override
            public void onStopFullScreenPlay() {
                isFullScreen = false;
            }

            @Override
            public void onPrepare() {
                // The resume position is the locally stored value unless the server's last_watch
                // gives one. When no limit exists yet, it is progress percent times length. For
                // example, progress 40 on a 600-long video allows seeking up to 240.
                float currentDuration = SpUtils.getFloat(getContext(), Config.getCustomer_id() + courseId + "key_video_watch_duration",0);
                if (detail != null && detail.getLast_watch() != null) {
                    currentDuration = Pub.getFloat(detail.getLast_watch().getDuration(), 0);
                }
                if (videoPlay != null) {
                    videoPlay.seekTo(currentDuration);
                    if (currentMaxDuration == 0) {
                        currentMaxDuration = Pub.getFloat(detail.getProgress(), 0) / 100 * videoPlay.getDuration();
                    }
                }
            }

            @Override
            public void setMediaPlayStatus(boolean isPlaying, int mHumanChoice) {
                if (oldPlayState == (isPlaying ? 1 : 0)) {
                    return;
                }
                oldPlayState = isPlaying ? 1 : 0;
                // On a real pause, and not during destroy, the position is stored locally, cast to
                // a whole number, and reported. Switching to playing instead registers this
                // activity as the play engine.
                if (!isPlaying && videoPlay != null && !isOnDestroy) {
                    float currentDuration = videoPlay.getCurrentDuration();
                    SpUtils.putFloat(getContext(), Config.getCustomer_id() + courseId + "key_video_watch_duration", (int) currentDuration);
                    if (TextUtils.isEmpty(mapId)) {
                        getPresenter().upDateWatched(courseId, isReset ? "0" : String.valueOf(currentDuration), false);
                    } else {
                        getPresenter().upDateWatchedRateByMap(courseId, mapId, stageId, isReset ? "0" : String.valueOf(currentDuration), false, seriesId);
                    }

                    if (TextUtils.isEmpty(mapId)) {
                        getPresenter().saveLastWatch(courseId, isReset ? "0" : String.valueOf(currentDuration));
                    }
                }
                if (isPlaying) {
                    FloatManager.getInstance().recordPlayEngine(getSelf());
                }

                // A human choice code of 1 counts as user activity: it clears isReset and restarts
                // the idle timer. Any other code stops the timer. The float then shows 2 for
                // paused and 1 for playing.
                if (mHumanChoice == 1) {
                    isReset = false;
                    if (mCourseConfig != null) {
                        refreshHangUp(mCourseConfig.getFgj_time());
                    }
                } else {
                    stopHangUp();
                }

                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // 播放暂停、播放
                    FloatManager.getInstance().getBaseFloat().setAction(!isPlaying ? 2 : 1);
                }
            }

            @Override
            public void updateVideoProgress(long duration, long currentPlayDuration) {
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // 视频播放中进度刷新
                    FloatManager.getInstance().getBaseFloat().setProgressPercent((int) duration);
                }
            }

            @Override
            public boolean isCanPlayVideo() {
                if (!Config.isLogin()) {
                    RecorderCourseDetailActivity.this.toLogin();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void buyCard() {
            }

            @Override
            public boolean isSetAllowMobilePlay() {
                return Pub.allowMobilePlay;
            }

            @Override
            public float chargeCurrentPosition(float position) {
                // Works like the audio drag check, except that the limit is raised to the current
                // position, and a refused seek returns the current position so the video stays
                // where it is. For example, with current 100, a maximum of 240 and a target of
                // 300, the result is 100.
                if (currentMaxDuration < videoPlay.getCurrentDuration()) {
                    currentMaxDuration = videoPlay.getCurrentDuration();
                }
                //如果进度小于当前进度，且未看完 则不让拖动
                if (notStudyAllCourse(position, currentMaxDuration)) {
                    Toast.makeText(getContext(), "学习进度小于100%不能拖动进度", Toast.LENGTH_SHORT).show();
                    return videoPlay.getCurrentDuration();
                }
                return position;
            }

            @Override
            public void startPlaying() {

            }
        };
    }

    /**
     * Decides what the play button does when access is denied. For organization courses, non-staff
     * users get a toast and staff users are sent to payment only if the course is on sale. Other
     * courses go to payment when they are organization-ordered or out of scope and on sale.
     * In-scope courses get the toast, and courses not on sale do nothing.
     */
    protected void makeUserUnPlayStatusButtonClick() {
        if (Pub.getInt(detail.getOrg_id()) > 0) {
            if (!BoolEnum.isTrue(detail.getIs_staff())) {
                showToast("课程仅限内部员工观看");
            } else if (BoolEnum.isTrue(detail.getSale())) {
                payStatus = true;
                buttonSkipUserLineCoursePayMoney();
            }
        } else {
            if (BoolEnum.isTrue(detail.getIs_organization_order())) {
                if (BoolEnum.isTrue(detail.getSale())) {
                    payStatus = true;
                    buttonSkipUserLineCoursePayMoney();
                }
            } else if (!BoolEnum.isTrue(detail.getScope())) {
                if (BoolEnum.isTrue(detail.getSale())) {
                    payStatus = true;
                    buttonSkipUserLineCoursePayMoney();
                }
            } else {
                //不在可见范围
                showToast("课程仅限内部员工观看");
            }
        }
    }

    protected void initBannerView(HttpCourseDetail value) {
        // The mask, status text and progress strip are hidden first, so only the branch below
        // decides what shows. Without login or without the course's is_login flag, the sign-up
        // mask is shown.
        alphaBack.setVisibility(View.GONE);
        courseStatus.setVisibility(View.GONE);
        mBottomProgressLayout.setVisibility(View.GONE);
        if (Config.isLogin() && BoolEnum.isTrue(value.getIs_login())) {
            // An organization course with a company account may always play. Personal accounts go
            // through InternalCourse. Non-organization courses are split between the company and
            // personal helpers.
            if (Pub.getInt(value.getOrg_id()) > 0) {
                if (Config.isCompany()) {
                    videoCanPlay = true;
                    setShowProgress();
                } else {
                    InternalCourse(value);
                }

            } else {
                if (Config.isCompany()) {
                    companyNonInternalCourse(value);
                } else {//不是公司id
                    NonInternalCourse(value);
                }
            }
        } else {
            showMaskView("报名听课");
        }
    }

    protected void InternalCourse(HttpCourseDetail value) {
        // Starting from false means a previous course state cannot leave playback enabled.
        // Enrollment unlocks play. Non-staff users and on-sale courses get the sign-up mask, and
        // anything else shows the delisted text.
        videoCanPlay = false;
        if (BoolEnum.isTrue(value.getHas_enroll())) {
            setShowProgress();
            videoCanPlay = true;
        } else if (!BoolEnum.isTrue(value.getIs_staff())) {
            showMaskView("报名听课");
        } else if (BoolEnum.isTrue(value.getSale())) {
            //报名听课
            showMaskView("报名听课");
        } else {
            showMaskView("已下架");
        }
    }

    protected void NonInternalCourse(HttpCourseDetail value) {
        // The publisher or an enrolled user may play. Organization-ordered or out-of-scope courses
        // show sign-up when on sale and delisted otherwise. In-scope courses show sign-up.
        videoCanPlay = false;
        if (BoolEnum.isTrue(value.getIs_promulgator()) || BoolEnum.isTrue(value.getHas_enroll())) {
            setShowProgress();
            videoCanPlay = true;
        } else if (BoolEnum.isTrue(value.getIs_organization_order())) {
            if (BoolEnum.isTrue(value.getSale())) {
                showMaskView("报名听课");
            } else {
                showMaskView("已下架");
            }
        } else if (!BoolEnum.isTrue(value.getScope())) {
            if (BoolEnum.isTrue(value.getSale())) {
                showMaskView("报名听课");
            } else {
                showMaskView("已下架");
            }
        } else {
            showMaskView("报名听课");
        }
    }

    protected void companyNonInternalCourse(HttpCourseDetail value) {
        // A company may play when it has an organization order or arrived from company auditing.
        // Courses in scope show a no-permission mask. Otherwise the mask offers purchase when the
        // course is on sale, or shows delisted.
        videoCanPlay = false;
        if (BoolEnum.isTrue(value.getIs_organization_order()) || fromCompanyAuditing) {
            setShowProgress();
            videoCanPlay = true;
        } else if (BoolEnum.isTrue(value.getScope())) {
            showMaskView("无权限查看");
        } else {
            if (BoolEnum.isTrue(value.getSale())) {
                showMaskView("购买课件");
            } else {
                showMaskView("已下架");
            }
        }
    }

    /**
     * Repeats the play decision of the access helpers without touching views, for the play button.
     * Company accounts may play any organization course, or other courses with an organization
     * order or from auditing. Personal accounts need enrollment for organization courses, and
     * publisher or enrollment otherwise.
     */
    protected boolean isCanPlaying(HttpCourseDetail value) {
        boolean isCanPlay = false;
        if (Config.isCompany()) {
            //公司订单审核通过了也可以查看
            if (Pub.getInt(value.getOrg_id()) > 0) {
                isCanPlay = true;
            } else {
                if (BoolEnum.isTrue(value.getIs_organization_order()) || fromCompanyAuditing) {
                    isCanPlay = true;
                }
            }

        } else {
            if (Pub.getInt(value.getOrg_id()) > 0) {
                isCanPlay = BoolEnum.isTrue(value.getHas_enroll());
            } else {
                if (BoolEnum.isTrue(value.getIs_promulgator()) || BoolEnum.isTrue(value.getHas_enroll())) {
                    isCanPlay = true;
                }
            }
        }
        return isCanPlay;
    }

    /**
     * Needs detail to be loaded, because the play icon is picked from the course type: audio for
     * 2, video for 4.
     */
    protected void showMaskView(String text) {
        alphaBack.setVisibility(View.VISIBLE);
        if (Pub.getInt(detail.getType()) == 2) {
            mVideoBotPlay.setImageResource(R.drawable.ic_a_play_one_xh);
        } else if (Pub.getInt(detail.getType()) == 4) {
            mVideoBotPlay.setImageResource(R.drawable.ic_a_play_spbf_xh);
        }
        courseStatus.setVisibility(View.VISIBLE);
        mVideoBotPlay.setVisibility(View.VISIBLE);
        courseStatus.setText(text);
    }

    protected void setShowProgress() {
        mVideoBotPlay.setVisibility(View.VISIBLE);

        mBottomProgressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 from NetWorkUtils, commented as not allowing 4G, pauses both players while mobile
     * play is off, shows the prompt and polls again every 500 ms. Type 1 (Wi-Fi) resumes only what
     * an earlier mobile check paused. Other types change nothing.
     */
    protected void netWorkChange() {
        int type = NetWorkUtils.getConnectedType(getContext());
        if (type == 0) {
            if (!Pub.allowMobilePlay) {//不允许4g播放
                netHasChangeMobile = true;
                singleNetChangeLayout.setVisibility(View.VISIBLE);
                if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                    mJzvdStdMp3.pausePlay();
                }

                if (videoPlay != null && videoPlay.isPlaying()) {
                    videoPlay.pausePlay();
                }

                mHandler.sendEmptyMessageDelayed(NET_WORK_CHANGE, 500);
            }
        } else if (type == 1) {//wifi
            if (netHasChangeMobile) {
                netHasChangeMobile = false;
                mHandler.removeMessages(NET_WORK_CHANGE);
                singleNetChangeLayout.setVisibility(View.GONE);
                if (Pub.getInt(detail.getType()) == 2) {
                    mJzvdStdMp3.startPlay(false);
                } else if (Pub.getInt(detail.getType()) == 4) {
                    videoPlay.onResume();
                }
            }
        }
    }


    @Override
    public List<Fragment> getFragmentList(String courseId) {
        // Builds the tab pages: the description fragment, which also gets the auditing flag and
        // map id, and the information fragment, in that order.
        List<Fragment> list = new ArrayList<>();
        LineClassCourseDescriptionFragment courseDescriptionFragment = LineClassCourseDescriptionFragment.newInstance(courseId, fromCompanyAuditing, mapId);
        list.add(courseDescriptionFragment);
        list.add(CourseInformationPresenter.newInstance(courseId, fromCompanyAuditing));
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "more" item opens the small video controller's extra menu when that controller
        // exists, and the event is consumed either way.
        if (item.getItemId() == R.id.menu_more) {
            if (videoPlay.getmVodControllerSmall() != null) {
                videoPlay.getmVodControllerSmall().showMoreView();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void share() {
        // Both players are paused before the share dialog opens.
        if (videoPlay != null) {
            videoPlay.onPause();
        }

        if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
            mJzvdStdMp3.pausePlay();
        }

        // Free courses use an invitation title and a share-for-free link with customer and course
        // ids. Other courses use a type-tagged title and a course link with a source customer id.
        // The body joins the intro, an optional teacher line and the learner count.
        String shareTitle = BoolEnum.isTrue(detail.getIs_free()) ? String.format("分享给你免费学“%s”", detail.getTitle()) : String.format("【%s】%s", detail.getType_str(), detail.getTitle());
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getIntroStr());

        if (Pub.isStringNotEmpty(detail.getTeacher_expand())) {
            stringBuilder.append(String.format("讲师：%s，", detail.getTeacher_expand()));
        }
        stringBuilder.append(String.format("永久回听，%s人学习", Pub.getInt(detail.getLearning_times())));

        String shareUrl = String.format("/course/%s/%s?source_customer_id=%s", detail.getCourse_id(), getShareFrom(), Config.getCustomer_id());
        if (BoolEnum.isTrue(detail.getIs_free())) {
            shareUrl = String.format("/user/share-for-free/sharer?customer_id=%s&course_id=%s", Config.getCustomer_id(), detail.getCourse_id());
        }

        // A free course whose is_login flag is false opens login instead of sharing. After a
        // share, a logged-in user of a free course gets a free order created.
        if (BoolEnum.isTrue(detail.getIs_free()) && !BoolEnum.isTrue(detail.getIs_login())) {
            toLogin();
        } else {
            ShareDialogFragment shareDialogFragment = ShareDialogFragment.getInstance(shareTitle, stringBuilder.toString(), detail.getThumb(), shareUrl);
            shareDialogFragment.setShareListener(new ShareDialogFragment.ShareListener() {
                @Override
                public void shareResult(SHARE_MEDIA share_media) {
                    if (!(BoolEnum.isTrue(detail.getIs_free()) && Config.isLogin())) {
                        return;
                    }
                    getPresenter().makeFreeOnlineOrder(detail.getCourse_id());
                }
            });
            shareDialogFragment.show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseFloat baseFloat = FloatManager.getInstance().getBaseFloat();
        // The float is hidden only when it was created from this activity's own context, so coming
        // back here removes its own mini-player.
        if (baseFloat != null && baseFloat.getmContext() == getContext()) {
            baseFloat.hideFloat(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving while audio plays turns the audio into a floating window, unless the permission
        // check returns 0. Control codes 1 and 4 resume with true, and 2 pauses. The float gets
        // the length in seconds, or 0 after a reset, and FloatManager records its class, course
        // and channel.
        if (!isFinishing() && mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
            int flag = FloatManager.checkFloatPermission(getContext(), null, false);
            if (flag == 0) {
                return;
            }
            if (flag == 1) {
                AudioFloat audioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer id) {
                        switch (id) {
                            case 1:
                                if (mJzvdStdMp3 != null) {
                                    mJzvdStdMp3.startPlay(true);
                                }
                                break;
                            case 2:
                                if (mJzvdStdMp3 != null) {
                                    mJzvdStdMp3.pausePlay();
                                }
                                break;
                            case 4:
                                if (mJzvdStdMp3 != null) {
                                    mJzvdStdMp3.startPlay(true);
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }, bl_front);
                audioFloat.setData(detail.getTitle(), detail.getThumb(), detail.getType_str(), isReset ? 0 : (int) (mJzvdStdMp3.getDuration() / 1000L), detail.getTeacher_expand());
                audioFloat.createFloatView();
                FloatManager.getInstance().setBaseFloat(audioFloat, this.getClass(), courseId, isShowCatalog ? 1 : 0);
                return;
            }
        }

        // The same float logic applies to playing video. Its codes map to videoPlay.onResume and
        // onPause, and it gets the raw length value from the video view.
        if (!isFinishing() && videoPlay != null && videoPlay.isPlaying()) {
            int flag = FloatManager.checkFloatPermission(getContext(), null, false);
            if (flag == 0) {
                return;
            }
            if (flag == 1) {
                final AudioFloat audioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer id) {
                        if (videoPlay == null) {
                            return;
                        }
                        switch (id) {
                            case 1:
                                videoPlay.onResume();
                                break;
                            case 2:
                                videoPlay.onPause();
                                break;
                            case 4:
                                videoPlay.onResume();
                                break;
                            default:
                                break;
                        }
                    }
                }, bl_front);
                audioFloat.setData(detail.getTitle(), detail.getThumb(), detail.getType_str(), isReset ? 0 : (int) (videoPlay.getDuration()), detail.getTeacher_expand());
                audioFloat.createFloatView();
                FloatManager.getInstance().setBaseFloat(audioFloat, this.getClass(), courseId, isShowCatalog ? 1 : 0);
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task id is recorded for the app, and the rotation observer is unregistered before
        // registering again, so repeated resumes leave exactly one registration.
        MainApplication.return_task_id = getTaskId();
        mRotationObserver.stopObserver();
        mRotationObserver.startObserver();
        // Shows an idle-check dialog that was deferred while state was saved.
        if (pendingHangUpDialog) {
            pendingHangUpDialog = false;
            mHangUpHandler.sendEmptyMessage(HANR_UP_TIME);
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen.
        if (isFullScreen && videoPlay != null) {
            videoPlay.onBackPress();
        } else {
            MainApplication.return_task_id = -1;
            // With audio playing, a permission check decides: 0 finishes normally, 2 stays here
            // and keeps the task id, and 1 moves the task to the background so playback continues.
            // A later callback value of 0 finishes the activity.
            if (mJzvdStdMp3 != null && JZMediaManager.isPlaying()) {
                int flag = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 0) {
                            finish();
                        }
                    }
                }, true);
                if (flag == 0) {
                    super.onBackPressed();
                    return;
                }
                if (flag == 2) {
                    MainApplication.return_task_id = getTaskId();
                    return;
                }
                if (flag == 1) {
                    moveTaskToBack(true);
                    return;
                }
            }
            // Video applies the same three outcomes. Without active playback, back behaves
            // normally.
            if (videoPlay != null && videoPlay.isPlaying()) {
                int flag = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 0) {
                            finish();
                        }
                    }
                }, true);
                if (flag == 0) {
                    super.onBackPressed();
                    return;
                }
                if (flag == 2) {
                    MainApplication.return_task_id = getTaskId();
                    return;
                }
                if (flag == 1) {
                    moveTaskToBack(true);
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears this class's task record first, so showClass stops routing to a screen that is
        // going away.
        FloatManager.getInstance().saveTaskInfo(this.getClass(), null, 0, true);
        if (videoPlay != null) {
            // Set before release, so the pause status that release may raise skips saving the
            // position.
            isOnDestroy = true;
            videoPlay.release();
        }
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        // All four scheduled message types are removed, so no tick or dialog reaches a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_TIME_PROGRESS);
            mHandler.removeMessages(UPDATE_LEARN_TIME);
            mHandler.removeMessages(NET_WORK_CHANGE);
        }
        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
        mOrientationEventListener.disable();
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
            myOrientoinListener = null;
        }
        if (mRotationObserver != null) {
            mRotationObserver.stopObserver();
        }
        super.onDestroy();
    }

    @Override
    public void event(int what) {
        super.event(what);
        // Two event codes set bl_front, which is passed to floating windows created later.
        if (what == 2061) {
            bl_front = true;
        } else if (what == 2077) {
            bl_front = false;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * The last window orientation requested, so changeVideoWindow is not called again on every
     * sensor reading.
     */
    int oldOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private MyOrientoinListener myOrientoinListener;

    /**
     * Turns sensor angles into a window orientation for the video: 0 to 44 or above 315 is
     * portrait, 226 to 314 is landscape, and 46 to 134 is reverse landscape. Other angles,
     * including an unknown reading of -1, change nothing. For example, 270 gives landscape.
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
            // orientation 为旋转角度
            if (videoPlay == null) {
                return;
            }
            // A change is applied only when both the remembered orientation and this configuration
            // value differ from the target, and the target is then remembered.
            int configurationOrientation = getResources().getConfiguration().orientation;
            if (isAudio) {
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && configurationOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    videoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                if ((orientation >= 0) && (orientation < 45) || orientation > 315) {
                    //设置竖屏
                    if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && configurationOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        videoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                } else if ((orientation > 225) && (orientation < 315)) {
                    //设置横屏
                    if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && configurationOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        videoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    oldOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if ((orientation > 45) && (orientation < 135)) {
                    // 设置反向横屏
                    if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && configurationOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        videoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                    oldOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
            }
        }
    }

    private RotationObserver mRotationObserver;
    HomeWatcherReceiver mHomeKeyReceiver;

    /**
     * Watches the auto-rotate system setting and re-runs setOrientionConfig on any change. It is
     * built with a main-thread Handler in init, registered in onResume and unregistered in
     * onDestroy.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            setOrientionConfig();
        }

        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * time is in minutes, so 30 schedules the dialog in 1,800,000 ms. Company accounts return
     * early. Without config or with fgj off, at 100% progress or in document study, any pending
     * check is cancelled. Otherwise the old message is removed before the new one is posted, so
     * one check at most is pending.
     */
    private void refreshHangUp(long time) {
        if (Config.isCompany()) {
            return;
        }
        if (mCourseConfig == null || !BoolEnum.isTrue(mCourseConfig.getFgj())) {
            if (mHangUpHandler != null) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
            }
            return;
        }
        int progress = Pub.parseInt(detail.getProgress());
        if (progress >= 100) {
            if (mHangUpHandler != null) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
            }
            return;
        }
        if (paramDetail != null && paramDetail.isDocumentStudy()) {
            if (mHangUpHandler != null) {
                mHangUpHandler.removeMessages(HANR_UP_TIME);
            }
            return;
        }
        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
            mHangUpHandler.sendEmptyMessageDelayed(HANR_UP_TIME, time * 60 * 1000L);
        }
    }

    /**
     * Also clears the deferred flag, so a dialog that was waiting for onResume does not appear
     * after playback stops.
     */
    private void stopHangUp() {
        pendingHangUpDialog = false;
        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
    }


    /**
     * Lets anonymous callbacks pass this activity to FloatManager, where their own this would be
     * the callback object.
     */
    public Activity getSelf() {
        return this;
    }
}
