/*
 * Shows a course detail screen built around a player for one section, with tabbed intro, catalog
 * and optional practice pages and a grid of action buttons, all rebuilt each time the presenter
 * hands a course detail to setCourseDetail. Play position goes back to the presenter through
 * setPlan, or setPlanByMap when the presenter holds a map id; this happens on pause, on
 * completion, on a play-to-stop change, in onPause and on a one-minute handler tick, while a
 * second one-minute tick reports study time only during playback. A separate hang-up handler,
 * armed from the course config whenever playback starts with code 1, brings the task to the front
 * and shows an anti-idle dialog. That dialog's "later" choice can rewind the section and set
 * isReset, which makes later uploads send "0" as the position. FloatManager is told about this
 * screen in init, onNewIntent and onDestroy, and if the screen stops while playing, an audio float
 * window may take over playback control.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.PreventHangUpDialogFiragment;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.dialog.certificate.CourseDetailCertDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.HomeWatcherReceiver;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpBrand;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.ui.AudioFloat;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.PCLearnDialogFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailButton;
import com.raltevia.weixue_rn.vp.floatcopypage.JHCourseDetailActivityCopy;
import com.raltevia.weixue_rn.vp.pay2.OrderPayFragment2;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryPresenter;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.ConnectManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2;

/**
 * Activity side of the course detail MVP pair: the presenter pushes data in through the
 * JHCourseDetailView methods, and the activity calls back into it for plans, orders, study time
 * and certificates.
 */
public class JHCourseDetailActivity extends WxActivtiy<HttpCourseDetail, JHCourseDetailView, JHCourseDetailPresenter> implements JHCourseDetailView {
    /**
     * Message code for the position upload that mHandler posts to itself every 60 seconds from
     * init until onDestroy.
     */
    final int UPDATE_TIME_PROGRESS = 21;//更新视频播放时间
    /**
     * Message code for the study-time heartbeat; like the position tick, it always reschedules
     * itself one minute ahead.
     */
    final int UPDATE_LEARN_TIME = 22;//保持项目心跳
    /**
     * Message code used only by mHangUpHandler; refreshHangUp arms it and stopHangUp or onDestroy
     * cancels it.
     */
    final int HANR_UP_TIME = 24;//挂机时间
    /**
     * Root content container: it is made visible once a detail arrives, and its window token is
     * used to hide the keyboard after the anti-idle dialog closes.
     */
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    /**
     * Player for the current section; every progress callback and the cast start read its
     * position, and onDestroy releases it.
     */
    @BindView(R.id.video_play)
    SuperPlayerView mVideoPlay;
    /**
     * Tool strip filled by setCourseTooLData; it receives this activity as its BaseView.
     */
    @BindView(R.id.brand_view)
    HomeBrandView mBrandView;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Pager whose page changes are forwarded to mMagicIndicator by the listener set in
     * initViewPager.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Its scroll offset decides whether the toolbar is transparent with white icons or white with
     * dark icons.
     */
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    /**
     * Button row built in initButton, with one column per button so everything fits on one line.
     */
    @BindView(R.id.button_grid)
    GridView button_grid;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_line)
    TextView viewLine;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.share)
    ImageView shareImage;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftbackImage;
    /**
     * Toggles between audio and video view; it is only visible for sections whose type is 2.
     */
    @BindView(R.id.video_type_image)
    ImageView mediaImage;
    @BindView(R.id.video_play_layout)
    RelativeLayout playLayout;
    @BindView(R.id.pc_learn)
    ImageView pcImage;

    /**
     * Kept so setCourseTotal can refresh the tab titles after the catalog count changes the second
     * label.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Created lazily in setOrientionConfig and disabled and dropped in onDestroy.
     */
    private MyOrientoinListener myOrientoinListener;
    /**
     * Null until setCourseConfig runs; the hang-up timing, the anti-idle dialog and the seek rule
     * in courseConfigCanMove read it.
     */
    private HttpCourseConfig mCourseConfig;
    /**
     * Tab titles read live by the navigator adapter, so a change shows after notifyDataSetChanged;
     * index 1 is the catalog tab, which setCourseTotal rewrites with a count.
     */
    List<String> labels = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Read from the launch bundle in getParamsFromBundle and checked each time setCourseDetail
     * receives a detail.
     */
    protected int handleShare = 0;//为1时详情页直接分享
    private ShareDialogFragment mShareDialog;
    /**
     * Last tool list from the presenter, kept alongside what mBrandView shows.
     */
    private List<HttpBrand> mBrands;
    /**
     * Furthest position reached in the current section; chargeCurrentPosition refuses seeks beyond
     * it, and onPrepare estimates it from the saved percent when it is still 0.
     */
    private float currentMaxDuration = 0;//当前播放视频最大进度
    /**
     * Null until the first setCourseDetail; while null, isVip returns the enrol message, so
     * playback and tools stay blocked.
     */
    private HttpCourseDetail courseDetail;
    /**
     * Flipped only by the player's full-screen callbacks; back presses and audio sections use it
     * to leave full screen first.
     */
    private boolean isFullScreen = false;
    /**
     * Set true when a section completes and false when playback starts with code 1.
     */
    private boolean isCompletePlay;

    /**
     * Selected page index, which starts at 1 so the catalog tab opens first; initViewPager
     * restores it after each rebuild.
     */
    private int statue = 1;
    /**
     * Registered in onResume and unregistered in onDestroy, so orientation handling follows
     * changes to the system auto-rotate setting.
     */
    private RotationObserver mRotationObserver;
    /**
     * Set by events 2077 (false) and 2061 (true) and passed to the audio float created in onStop.
     */
    boolean bl_front = true;

    /**
     * Section count shown in the catalog tab title, e.g. 12 sections give "目录(12)".
     */
    private int courseTotal = 0;
    /**
     * Ensures the jump to the last watched section happens only on the first catalog load, not on
     * later refreshes.
     */
    boolean lastSectionHint = false;//是否已经提示上次观看到第几节
    private HttpCourseDetail mSectionDetail;//播放的大纲信息
    private HttpCourseDetail mCurrentSectionDetail;//学完下一节获取当前大纲信息
    /**
     * Filled by setSectionStudySecond; onPrepare seeks there, and it goes back to 0 before moving
     * to the next section so that section starts at its beginning.
     */
    private float firstSkeepTime = 0; //跳过片头时间
    /**
     * Handler for the two self-repeating one-minute ticks; init posts both and onDestroy removes
     * them.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch ((msg.what)) {
                // Saves the play position once a minute. When nothing plays locally but the cast
                // panel is visible, the cast position in milliseconds is used in seconds, e.g.
                // 90000 becomes "90". While isReset is set, the position argument goes as "0".
                case UPDATE_TIME_PROGRESS:
                    // Clears any queued copy first so that, even if the tick is posted twice, only
                    // one chain keeps running.
                    mHandler.removeMessages(UPDATE_TIME_PROGRESS);
                    String currentDuration;
                    // Only a playing local player counts; a paused player falls to the cast check
                    // below, and if neither applies nothing is sent this minute.
                    if (mSectionDetail != null && mVideoPlay != null && mVideoPlay.isPlaying()) {
                        currentDuration = String.valueOf(mVideoPlay.getCurrentDuration());
                        // Uploads with setPlan when the presenter holds no map id, and with
                        // setPlanByMap when it does; every upload in this class uses this choice.
                        if (TextUtils.isEmpty(getPresenter().getMapId())) {
                            getPresenter().setPlan(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":currentDuration, String.valueOf(mSectionDetail.getDuration()));
                        } else {
                            getPresenter().setPlanByMap(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":currentDuration, String.valueOf(mSectionDetail.getDuration()));
                        }
                    } else if (ConnectManager.getInstance().getControlPanel() != null && ((View) ConnectManager.getInstance().getControlPanel()).getVisibility() == View.VISIBLE) {
                        currentDuration = String.valueOf(mVideoPlay.projectionProgress / 1000);
                        if (TextUtils.isEmpty(getPresenter().getMapId())) {
                            getPresenter().setPlan(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":currentDuration, String.valueOf(mSectionDetail.getDuration()));
                        } else {
                            getPresenter().setPlanByMap(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":currentDuration, String.valueOf(mSectionDetail.getDuration()));
                        }
                    }

                    // Rescheduled on every branch, so the tick keeps running through pauses and
                    // resumes uploading once playback continues.
                    mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60 * 1000);
                    break;
                case UPDATE_LEARN_TIME:
                    // Study time grows only for minutes in which the player reports playing, e.g.
                    // a paused minute sends nothing.
                    mHandler.removeMessages(UPDATE_LEARN_TIME);
                    if (mVideoPlay != null && mVideoPlay.isPlaying()) {
                        getPresenter().setStudyDuration();
                    }
                    mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60 * 1000);
                    break;
            }
        }
    };

    /**
     * Set from the section type in playWithFileId (any type except 2 is audio) and flipped by the
     * media button; while true the orientation listener keeps the screen in portrait.
     */
    private boolean isAudio = false;
    /**
     * Set in onPrepare; updateVideoProgress ignores ticks until it equals mSectionDetail, so late
     * progress from the previous section never lands on a newly chosen one.
     */
    private HttpCourseDetail validSectionDetail;
    /**
     * Tracks the toolbar state set by the app bar listener; when audio mode ends, it picks white
     * icons for a transparent bar and dark icons for a white bar.
     */
    private boolean titleBackisAlpha = true; //标题背景
    /**
     * Set by the anti-idle "later" choice and cleared on completion or when playback starts with
     * code 1; while set, position uploads send "0" instead of the real position.
     */
    private boolean isReset = false; //重发重置上传课程学习分钟数

    /**
     * Picks which of the two detail activity classes should open a course, so that one class can
     * stay attached to a float window. With a float, the same course reuses the float's class and
     * any other course gets the other class. Without a float, the course ids saved under
     * "task_play" and "task_play_copy" select their own class, and any other course gets the copy
     * class unless "task_play" is the high-priority task.
     */
    public static Class<?> show(String courseId) {
        Class<?> classType = JHCourseDetailActivity.class;
        Intent intent = new Intent();
        if (FloatManager.getInstance().getBaseFloat() != null) {
            boolean isCopyClass = courseId.equals(FloatManager.getInstance().getCourseId());
            // True when the float belongs to the plain class, i.e. its class name does not end in
            // "Copy".
            boolean isCopyTag = !FloatManager.getInstance().getClassType().getSimpleName().endsWith("Copy");
            // Example: the float plays course A in this class, so isCopyTag is true. Opening A
            // gives isCopyClass true and a false condition, which keeps this class. Opening B
            // gives isCopyClass false and a true condition, which chooses the copy class.
            if (isCopyClass ? !isCopyTag : isCopyTag) {
                classType = JHCourseDetailActivityCopy.class;
            }
        } else {
            if (!courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play"))) {
                if (courseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play_copy"))) {
                    classType = JHCourseDetailActivityCopy.class;
                } else {
                    if (! "task_play".equals(FloatManager.getInstance().getHighCreatePriorityOnTask())) {
                        classType = JHCourseDetailActivityCopy.class;
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }
        return classType;
    }

    /**
     * Handles the toolbar's back, more, PC-learning, media toggle and share buttons.
     */
    @OnClick({R.id.ivLeftBack, R.id.pc_learn, R.id.share, R.id.video_type_image, R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftBack:
                OnLeftMenuClick();
                break;
            case R.id.iv_more:
                // The more menu lives in the player's small controller; if that controller is
                // absent, nothing happens.
                if (mVideoPlay.getmVodControllerSmall() != null) {
                    mVideoPlay.getmVodControllerSmall().showMoreView();
                }
                break;
            case R.id.pc_learn:
                PCLearnDialogFragment.newInstance().show(getSupportFragmentManager(), "PCLearnDialogFragment");
                break;
            case R.id.video_type_image:
                if (mVideoPlay == null) return;
                // Leaving audio mode: the icons follow the toolbar state, white on a transparent
                // bar and dark on a white one.
                if (isAudio) {
                    isAudio = false;
                    mVideoPlay.changeVideoView(false);
                    pcImage.setImageResource(R.drawable.ic_pc_learn);
                    ivLeftbackImage.setImageResource(titleBackisAlpha?R.drawable.ic_back_bg_bai_xh:R.drawable.ic_back_bg_ac_xh);
                    mediaImage.setImageResource(titleBackisAlpha?R.drawable.ic_b_erji_bai_xh:R.drawable.ic_b_erji_xh);
                    shareImage.setImageResource(titleBackisAlpha?R.drawable.ic_back_share_bai_l_xh:R.drawable.ic_back_share_ac_l_xh);
                } else {
                    // Entering audio mode: the icons are always dark, whatever the toolbar state.
                    isAudio = true;
                    mVideoPlay.changeVideoView(true);
                    pcImage.setImageResource(R.drawable.ic_pc_learn_black);
                    ivLeftbackImage.setImageResource(R.drawable.ic_back_bg_ac_xh);
                    mediaImage.setImageResource(R.drawable.ic_b_spbofang_xh);
                    shareImage.setImageResource(R.drawable.ic_back_share_ac_l_xh);
                }
                break;
            case R.id.share:
                shareCourseDetail();
                break;
        }
    }

    /**
     * The share dialog is built once, from the detail present at the first call, and later calls
     * reuse it. The path embeds the course id, e.g. id 15 gives
     * "/user/series-course-detail?course_id=15".
     */
    public void shareCourseDetail() {
        // Sharing before the detail has loaded does nothing.
        if (courseDetail == null) return;

        String title = courseDetail.getTitle();
        String content = courseDetail.getSub_title();
        if (mShareDialog == null)
            mShareDialog = ShareDialogFragment.getInstance(title, content, courseDetail.getImage(), String.format("/user/series-course-detail?course_id=%s", courseDetail.getCourse_id()));
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // A value of 1 makes setCourseDetail open the share dialog as soon as the detail arrives.
        handleShare = getParamsInt("handleShare");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads both the detail and the config, since the play and hang-up rules depend on the
        // config.
        getPresenter().getCourseDetail();
        getPresenter().getCourseConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("showHangUp", 0) == 1) {
            // The dialog gets the current config, which is still null if setCourseConfig has not
            // run yet.
            PreventHangUpDialogFiragment preventHangUpDialogFiragment = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
            preventHangUpDialogFiragment.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //点击关闭按钮
                    if (mCourseConfig != null) {
                        // Closing the dialog re-arms the idle timer with the configured fgj_time
                        // in minutes.
                        refreshHangUp(mCourseConfig.getFgj_time());
                    }
                    // Hides the keyboard half a second later, once the dialog has had time to go
                    // away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                            }
                        }
                    }, 500);
                }

                @Override
                public void onDelay() {//点击稍后再说按钮
                    // The "later" choice always pauses playback; the rewind below only happens
                    // when fgj_again is true.
                    if (mVideoPlay != null) {
                        mVideoPlay.pausePlay();
                    }

                    if (mCourseConfig != null) {
                        if (BoolEnum.isTrue(mCourseConfig.getFgj_again())) {
                            //防挂机重新学习

                            //currentSectionDetail 自动播放下一节,或者播放列表进入下一节
                            if (mCurrentSectionDetail != null && !mCurrentSectionDetail.getSection_id().equals(mSectionDetail.getSection_id())) {
                                // For an unfinished section, the server duration is reset by
                                // section id, isReset makes the next uploads send "0", the player
                                // seeks to the start and the local progress becomes "0".
                                if (Pub.parseInt(mCurrentSectionDetail.getProgress()) < 100) {
                                    //本节未完成
                                    getPresenter().resetDuration(mCurrentSectionDetail.getSection_id());
                                    isReset = true;
                                    if (mVideoPlay != null) {
                                        mVideoPlay.seekTo(0.0f);
                                    }

                                    mCurrentSectionDetail.setProgress("0");
                                }
                            } else {
                                // For the current section, the server reset, by course id, happens
                                // only below 100 percent, but the rewind, isReset and zero
                                // progress apply even to a finished section.
                                if (Pub.parseInt(mSectionDetail.getProgress()) < 100) {
                                    //本节未完成
                                    getPresenter().resetDuration(getPresenter().getCourseId());
                                }
                                isReset = true;
                                if (mVideoPlay != null) {
                                    mVideoPlay.seekTo(0.0f);
                                }
                                mSectionDetail.setProgress("0");
                            }

                        }
                    }
                }
            });
            preventHangUpDialogFiragment.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
        }


        //重置课程任务id
        FloatManager.getInstance().saveTaskInfo(getClass(), getPresenter().getCourseId(),0, false);

    }

    @Override
    protected void init() {
        pcImage.setVisibility(View.GONE);
        pcImage.setVisibility(View.VISIBLE);
        initLabls();
        setOrientionConfig();
        // Keeps the screen on for the whole life of this window, not only while playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only created here; onResume registers it, which is why each resume stops it first.
        mRotationObserver = new RotationObserver(new Handler());
        isUserTitleLayout = false;
        super.init();
        //设置课程任务id
        FloatManager.getInstance().saveTaskInfo(getClass(), getPresenter().getCourseId(), 0,false);

        // Unregistered in onDestroy.
        mHomeKeyReceiver = new HomeWatcherReceiver();
        registerReceiver(mHomeKeyReceiver, mHomeKeyReceiver.getNetIntentFilter());
        commonNavigator = new CommonNavigator(this);
        // The player reports every state change through this callback, which holds all the
        // progress and gating logic.
        mVideoPlay.setPlayerViewCallback(getVideoCallback());
        // Casting stays hidden while the head and tail skip control is shown.
        mVideoPlay.setProjectionScreenVisible(false);
        mVideoPlay.setJumpHeadTailVisible(true);
        mBrandView.setView((BaseView) getMvpView());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Switches to the white titled bar once the header has scrolled half the title bar height.
        // Example: with a 120 px title bar, an offset of -60 shows "课程详情" on white, while -59
        // stays transparent.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (titleBarLayout == null) return;
                //滑过标题栏一半高度后显示白色标题栏
                if (verticalOffset <= -titleBarLayout.getHeight() / 2) {
                    // In audio mode the icons keep the dark set chosen by the toggle; only the
                    // title and background change.
                    if (!isAudio){
                        ivLeftbackImage.setImageResource(R.drawable.ic_back_bg_ac_xh);
                        mediaImage.setImageResource(R.drawable.ic_b_erji_xh);
                        shareImage.setImageResource(R.drawable.ic_back_share_ac_l_xh);
                        ivMore.setImageResource(R.drawable.ic_baise_duoyu_hei_xxh);
                    }

                    mTitle.setText("课程详情");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.white));
                    titleBackisAlpha = false;
                } else {
                    if (!isAudio) {
                        ivLeftbackImage.setImageResource(R.drawable.ic_back_bg_bai_xh);
                        mediaImage.setImageResource(R.drawable.ic_b_erji_bai_xh);
                        shareImage.setImageResource(R.drawable.ic_back_share_bai_l_xh);
                        ivMore.setImageResource(R.drawable.ic_baise_duoyu_xxh);
                    }
                    mTitle.setText("");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
                    titleBackisAlpha = true;
                }
            }
        });
        // Starts both ticks here; each one then keeps itself alive until onDestroy.
        mHandler.sendEmptyMessageDelayed(UPDATE_TIME_PROGRESS, 60 * 1000);
        mHandler.sendEmptyMessageDelayed(UPDATE_LEARN_TIME, 60 * 1000);
    }

    @Override
    public void setCourseDetail(HttpCourseDetail detail) {
        if (detail == null) return;
        layout_container.setVisibility(View.VISIBLE);
        courseDetail = detail;
        labels = getLabelsList(detail);
        initMagicIndicator();
        // The fragments come from the presenter with the intro text and the practice flag,
        // matching the two or three labels just built.
        initViewPager(getPresenter().getFragments(detail.getStringIntro(), detail.getHave_practice()));
        initButton(detail);
        if (handleShare == 1) shareCourseDetail();
    }

    public List<String> getLabelsList(HttpCourseDetail detail) {
        // Always yields the intro and catalog tabs, plus a practice tab when have_practice is true
        // for BoolEnum; a null detail gives the two tabs.
        List<String> labels = new ArrayList<>();
        labels.add("简介");
        labels.add("目录");
        if (detail != null && BoolEnum.isTrue(detail.getHave_practice())) {
            labels.add("练习");
        }
        return labels;
    }

    /**
     * Resets to the two fixed tabs so the indicator has titles before any detail arrives.
     */
    public void initLabls() {
        labels.clear();
        labels.add("简介");
        labels.add("目录");
    }

    @Override
    public void setCourseTooLData(List<HttpBrand> bandList) {
        mBrands = bandList;
        mBrandView.setBrandData(bandList, null);
    }

    @Override
    public void setSectionStudySecond(String sec) {
        // Passes 0 as the fallback for the saved start time; onPrepare checks the value against
        // the section length.
        firstSkeepTime = Pub.getFloat(sec, 0);
    }

    @Override
    public void makeOrder(WxMap map) {
        // After a successful enrolment, refreshes the detail and config so the buttons and play
        // gating use the new enrol state.
        showToast("报名成功");
        onRefresh();
    }

    @Override
    public void setUpDateWatchData(HttpUpdateWatched data) {
        // The exam prompt appears only outside company mode when is_exams is true; its text
        // includes the exam end time when one is given.
        if (data != null && BoolEnum.isTrue(data.getIs_exams()) && !Config.isCompany()) {
            showDialog(new DialogModel(String.format("恭喜您，当前课程已经学完，%s", Pub.isStringNotEmpty(data.getExams_end_time()) ? String.format("请在%s之前完成考试！", data.getExams_end_time()) : "请及时完成考试！")).setSureText("去考试").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The exam needs the course id, so nothing opens if the detail is gone.
                    if (courseDetail != null) ExamWebViewActivity.showExam(getContext(), courseDetail.getCourse_id());
                }
            }));
        }
    }

    @Override
    public void setCourseConfig(HttpCourseConfig mCourseConfig) {
        this.mCourseConfig = mCourseConfig;
    }

    @Override
    public void setCert(HttpCourseDetail data) {
        if (data == null) return;
        if (data.getCert() != null) getPresenter().certPopup(data);
    }

    @Override
    public void popCert(String data, HttpCourseDetail courseDetail) {
        // Shows the certificate dialog only when the answer parses to 1.
        if (Pub.parseInt(data) == 1) {
            CourseDetailCertDialogFragment.getCourseCertificate(getContext(), true, courseDetail).show(getSupportFragmentManager(), "CourseDetailCertDialogFragment");
        }
    }

    @Override
    public JHCourseDetailPresenter createPresenter() {
        return new JHCourseDetailPresenter();
    }

    /**
     * Loads a section into the player. Type 2 is video and any other type is audio, and type 1
     * also switches the player to its audio view. The head skip flag and oldOrientation are reset
     * so onPrepare may seek again and the next rotation event is applied. Autoplay is only
     * requested when switching sections, and the saved plan is fetched for the section id.
     */
    public void playWithFileId(HttpCourseDetail section, boolean isChangeSection) {
        mSectionDetail = section;
        currentMaxDuration = section.getCurrentMaxDuration();
        isAudio = Pub.getInt(section.getSection_type()) != 2;
        mVideoPlay.hasJumpHead = false;
        // Audio sections cannot stay in full screen, so the player is taken back first.
        if (isFullScreen && mVideoPlay != null && isAudio) {
            mVideoPlay.onBackPress();
        }
        playLayout.setVisibility(section != null ? View.VISIBLE : View.GONE);
        // Video sections show the media toggle, whose icon then starts as the white headphone one.
        mediaImage.setVisibility(section != null && Pub.getInt(section.getSection_type()) == 2 ? View.VISIBLE : View.GONE);
        if (section == null) return;
        ivLeftbackImage.setImageResource(Pub.getInt(section.getSection_type()) == 2 ? R.drawable.ic_back_bg_bai_xh : R.drawable.ic_back_bg_ac_xh);
        mediaImage.setImageResource(Pub.getInt(section.getSection_type()) == 2 ?  R.drawable.ic_b_erji_bai_xh: R.drawable.ic_b_spbofang_xh);
        shareImage.setImageResource(Pub.getInt(section.getSection_type()) == 2 ? R.drawable.ic_back_share_bai_l_xh : R.drawable.ic_back_share_ac_l_xh);
        // The more menu is only offered for video sections.
        ivMore.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        getPresenter().setSectionId(section.getSection_id());

        getPresenter().getPlan(section.getSection_id());
        if (Pub.getInt(section.getSection_type()) == 1) {
            mVideoPlay.changeVideoView(true);
        } else {
            mVideoPlay.changeVideoView(false);
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0;//点播服务 appId
        model.url = section.getVideo();
        if (mVideoPlay != null) {
            GlideHelps.showRoundImage(section.getImage(), mVideoPlay.getAudioView(), 0);
            GlideHelps.showImage(section.getImage(), mVideoPlay.getConverImageView());
            mVideoPlay.showAuditionBuyCardView(false);
            if (isChangeSection) mVideoPlay.setHintMessageLastSection(null, View.GONE);
        }
        // Example: loading the first section on open gives isChangeSection false, so the user has
        // to press play; a later switch by an enrolled user starts at once.
        mVideoPlay.playWithModel(model, getAutoPlay(isChangeSection));
        mVideoPlay.updateTitle(section.getTitle());
        // -1 makes the next orientation event re-apply the window mode even if the angle did not
        // change.
        oldOrientation = -1;
    }

    private boolean getAutoPlay(boolean isChangeSection) {
        // Autoplay needs both a section switch and an enrolled user, i.e. isVip returning "Y".
        boolean autoPlay = false;
        if (isChangeSection) autoPlay = BoolEnum.isTrue(isVip());
        return autoPlay;
    }

    /**
     * Builds the tab strip over the live labels list; adjust mode spreads the titles across the
     * width.
     */
    private void initMagicIndicator() {

        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView2 simplePagerTitleView = new SimplePagerTitleView2(context);
                simplePagerTitleView.setmUnselectSp(16);
                simplePagerTitleView.setmSelectSp(16);
                simplePagerTitleView.setSelectTextStyle(Typeface.BOLD);
                simplePagerTitleView.setUnSelectTextStyle(Typeface.NORMAL);
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setText(labels.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_BLACK);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // With at most three tabs, keeping two pages off screen keeps every tab's fragment alive
        // while switching.
        mViewPager.setOffscreenPageLimit(2);
        mMagicIndicator.setNavigator(commonNavigator);

    }

    private void initViewPager(List<Fragment> list) {
        // Earlier listeners are dropped first so that repeated detail loads do not stack duplicate
        // listeners.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Remembers the page so the next rebuild lands on it again.
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        WxViewPagerAdapter pagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);
        // Restores the remembered page and moves the indicator to match, since a new adapter would
        // otherwise reset both.
        mViewPager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    /**
     * Player callback holding the progress uploads, the head and tail skip, the seek limit and the
     * enrolment gate.
     */
    private SuperPlayerView.OnSuperPlayerViewCallback getVideoCallback() {
        return new SuperPlayerView.OnSuperPlayerViewCallback() {
            // -1 matches neither 0 nor 1, so the first status report always gets through.
            int oldPlayState = -1;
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
                if (mVideoPlay!=null && Config.isLogin() && !mVideoPlay.hasJumpHead){
                    if (mSectionDetail!=null && (firstSkeepTime + mSectionDetail.getTail_time()) >= Pub.getFloat(mSectionDetail.getDuration(),0f)){
                        firstSkeepTime = 0;
                    }
                    // A start above 0 counts as the head skip, so updateVideoProgress will not
                    // jump to head_time again.
                    if (firstSkeepTime>0) mVideoPlay.hasJumpHead = true;
                    mVideoPlay.seekTo(firstSkeepTime);
                    // While the cast panel is showing, local playback is paused and the cast
                    // device starts at the same offset; 101 is passed for audio and 102 for video.
                    if (ConnectManager.getInstance().getControlPanel() != null && ((View) ConnectManager.getInstance().getControlPanel()).getVisibility() == View.VISIBLE) {
                        mVideoPlay.onPause();
                        ConnectManager.getInstance().setInitialProgress((int) firstSkeepTime);
                        ConnectManager.getInstance().startPlayMedia(mSectionDetail.getVideo(), isAudio ? 101 : 102);
                    }
                    mVideoPlay.hasJumpTail =false;
                }
                validSectionDetail = mSectionDetail;
                // Without a known furthest point, it is estimated from the saved percent, e.g.
                // progress "50" on a 600-length video gives 300.
                if (currentMaxDuration == 0) currentMaxDuration = (Pub.getFloat(mSectionDetail.getProgress(), 0) / 100) * mVideoPlay.getDuration();
            }

            @Override
            public void startPlaying() {

            }

            @Override
            public void setMediaPlayStatus(boolean isPlaying, int formPassiveCode) {
                Log.e("JH_setMediaPlayStatus",(isPlaying ? 1 : 0)+"");
                // The player may repeat a state, so only real changes between playing and stopped
                // go on.
                if (oldPlayState == (isPlaying ? 1 : 0)) return;//避免回调多次
                oldPlayState = (isPlaying ? 1 : 0);

                // A change to stopped saves the position right away instead of waiting for the
                // next minute tick.
                if (mHandler != null && Config.isLogin() && !isPlaying && mSectionDetail != null && mVideoPlay !=null) {
                    if (TextUtils.isEmpty(getPresenter().getMapId())) {
                        getPresenter().setPlan(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
                    } else {
                        getPresenter().setPlanByMap(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
                    }
                }
                if (isPlaying)
                    FloatManager.getInstance().recordPlayEngine(JHCourseDetailActivity.this);
                // Code 1 clears isCompletePlay and isReset and arms the idle timer; any other code
                // cancels the timer.
                if (formPassiveCode == 1) {
                    isCompletePlay = false;
                    isReset = false;

                    if (mCourseConfig != null) {
                        refreshHangUp(mCourseConfig.getFgj_time());
                    }
                } else {
                    stopHangUp();
                }

                //关闭浮窗播放
                if (FloatManager.getInstance().getBaseFloat() != null ) {
                    if (isPlaying && FloatManager.getInstance().getBaseFloat().getmContext() != getContext()) {
                        FloatManager.getInstance().getBaseFloat().destroy();
                        return;
                    }
                    FloatManager.getInstance().getBaseFloat().setAction(!isPlaying ? 2 : 1);
                }
            }

            @Override
            public void videoPause() {
                if (mSectionDetail != null && mVideoPlay != null) {
                    if (TextUtils.isEmpty(getPresenter().getMapId())) {
                        getPresenter().setPlan(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
                    } else {
                        getPresenter().setPlanByMap(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
                    }
                }
            }

            @Override
            public void videoComplete() {
                isReset = false;
                mSectionDetail.setProgress("100");
                isCompletePlay = true;
                mCurrentSectionDetail = mSectionDetail;
                if (mSectionDetail != null && mVideoPlay != null) {
                    if (TextUtils.isEmpty(getPresenter().getMapId())) {
                        getPresenter().setPlan(courseDetail.getCourse_id(),isReset?"0":mSectionDetail.getSection_id(), String.valueOf(mSectionDetail.getDuration()), String.valueOf(mSectionDetail.getDuration()));
                    } else {
                        getPresenter().setPlanByMap(courseDetail.getCourse_id(),isReset?"0":mSectionDetail.getSection_id(), String.valueOf(mSectionDetail.getDuration()), String.valueOf(mSectionDetail.getDuration()));
                    }
                }
                if (BoolEnum.isTrue(isVip()) && FloatManager.getInstance().getBaseFloat() == null) {
                    firstSkeepTime = 0;
                    notifyOtherOnRefresh(3018);
                }
            }

            @Override
            public float chargeCurrentPosition(float progress) {
                // The furthest point first catches up with the live position, so seeking back to
                // anywhere already watched is always allowed.
                if (currentMaxDuration < mVideoPlay.getCurrentDuration()) currentMaxDuration = mVideoPlay.getCurrentDuration();
                if (notStudyAllCourse(progress, currentMaxDuration)) {//学习进度小于100%不能拖动进度
                    Toast.makeText(getContext(), "学习进度小于100%不能拖动进度", Toast.LENGTH_SHORT).show();
                    progress = mVideoPlay.getCurrentDuration();
                }
                return progress;
            }

            @Override
            public void updateVideoProgress(long currentPlayTime, long videoDuration) {
                // Ticks from before onPrepare of the current section are dropped.
                if (validSectionDetail != mSectionDetail) return;
                if (currentPlayTime > mSectionDetail.getCurrentMaxDuration())
                    mSectionDetail.setCurrentMaxDuration(currentPlayTime);
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    // The float receives the raw position cast to int, not a percent computed
                    // here.
                    FloatManager.getInstance().getBaseFloat().setProgressPercent((int) currentPlayTime);
                }
                if (mVideoPlay!=null && !mVideoPlay.hasJumpHead && mSectionDetail!=null && currentPlayTime < mSectionDetail.getHead_time() && SuperPlayerGlobalConfig.getInstance().isEnableJumpHeadTail(getContext())) {
                    mVideoPlay.hasJumpHead = true;
                    if (ConnectManager.getInstance().getControlPanel() != null && ((View) ConnectManager.getInstance().getControlPanel()).getVisibility() == View.VISIBLE)
                        return;
                    mVideoPlay.seekTo(mSectionDetail.getHead_time());
                }else if (!mVideoPlay.hasJumpTail && mSectionDetail!=null && (currentPlayTime + mSectionDetail.getTail_time())> videoDuration  && SuperPlayerGlobalConfig.getInstance().isEnableJumpHeadTail(getContext()) && BoolEnum.isTrue(isVip())){
                    mVideoPlay.hasJumpTail = true;
                    if (mSectionDetail != null && mVideoPlay !=null) {
                        if (TextUtils.isEmpty(getPresenter().getMapId())) {
                            getPresenter().setPlan(mSectionDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":mSectionDetail.getDuration(), mSectionDetail.getDuration());
                        } else {
                            getPresenter().setPlanByMap(mSectionDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":mSectionDetail.getDuration(), mSectionDetail.getDuration());
                        }
                    }
                    mVideoPlay.onPause();
                    Toast.makeText(getContext(), "即将跳过片尾", Toast.LENGTH_SHORT).show();
                    if (mVideoPlay!=null)  mVideoPlay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstSkeepTime = 0;
                            notifyOtherOnRefresh(3018);
                        }
                    },500);
                }
            }

            @Override
            public boolean isSetAllowMobilePlay() {
                return Pub.allowMobilePlay;
            }

            @Override
            public boolean isCanPlayVideo() {
                if (!Config.isLogin()) {
                    toLogin();
                    return false;
                }
                if (!BoolEnum.isTrue(isVip())) {
                    showToast(isVip());
                    return false;
                }
                return true;
            }

            @Override
            public void connectForScreen() {
            }

            @Override
            public void buyCard() {

            }
        };
    }

    /**
     * Blocks a forward seek only outside company mode, for an unfinished section, beyond the
     * furthest point, and when the config rule for the course type applies or make_type is not
     * true.
     */
    private boolean notStudyAllCourse(float progress, float currentMaxDuration) {
        return !Config.isCompany() && (courseConfigCanMove() || !BoolEnum.isTrue(courseDetail.getMake_type())) && Pub.getInt(mSectionDetail.getProgress()) != 100 && progress > currentMaxDuration;
    }

    private boolean courseConfigCanMove() {
        // True for type 1 with course_type1 set or for type 2 with course_type2 set; any other
        // type gives false.
        return (Pub.parseInt(courseDetail.getCourse_type()) == 1 && BoolEnum.isTrue(mCourseConfig.getCourse_type1())) || (Pub.parseInt(courseDetail.getCourse_type()) == 2 && BoolEnum.isTrue(mCourseConfig.getCourse_type2()));
    }

    /**
     * Returns "Y" when the user may study and the enrol prompt "请先报名" otherwise, so callers can
     * test it with BoolEnum and also show it as toast text. Company mode needs only the package
     * flag; other users need both the package and the enrolment flags.
     */
    public String isVip() {
        if (Config.isCompany()) {
            if (courseDetail == null) {
                return "请先报名";
            }
            return BoolEnum.isTrue(courseDetail.getmPackage()) ? "Y" : "请先报名";
        }
        if (courseDetail == null) {
            return "请先报名";
        }
        return BoolEnum.isTrue(courseDetail.getmPackage()) && BoolEnum.isTrue(courseDetail.getIs_enroll()) ? "Y" : "请先报名";
    }

    /**
     * Opens a course tool after the login, data and enrolment checks; ppt and doc also pass the
     * enrol state, notes and mind maps open with the tool's content, and unknown types do nothing.
     */
    private void setCourseToolClick(HttpBrand bean) {
        if (!Config.isLogin()) {
            toLogin();
            return;
        }
        if (bean == null) return;

        // A tool without a type is ignored before the enrolment check, so no toast appears for it.
        if (Pub.isStringEmpty(bean.getType())) return;
        if (!BoolEnum.isTrue(isVip())) {
            showToast(isVip());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_id", getPresenter().getCourseId());
        switch (bean.getType()) {
            case "ppt":
                bundle.putString("is_vip", isVip());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CoursePptFragment.class, bundle);
                break;
            case "doc":
                bundle.putString("is_vip", isVip());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), FileToolsFragment.class, bundle);
                break;
            case "book":
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), RelatedBooksFragment.class, bundle);
                break;
            case "material":
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), RelevantMaterialsFragment.class, bundle);
                break;
            case "notes":
                CourseNotesActivity.show(getContext(), bean.getContent());
                break;
            case "mind_mapping":
                // The mind map screen takes a list of entries, here a single entry opened at index
                // 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(bean.getContent());
                MindMappingActivity.show(getContext(), list, 0, getPresenter().getCourseId());
                break;
        }
    }

    @Override
    public void event(int type, String data) {
        super.event(type, data);
        // Event 2074 reloads the detail and config; 3016 carries a tool as JSON, which is parsed
        // and routed like a tap, and empty data is ignored.
        switch (type) {
            case 2074:
                getPresenter().getCourseDetail();
                getPresenter().getCourseConfig();
                break;
            case 3016:
                if (Pub.isStringEmpty(data)) return;
                HttpBrand bean = new Gson().fromJson(data, HttpBrand.class);
                setCourseToolClick(bean);
                break;
        }
    }

    @Override
    public void event(int type) {
        super.event(type);
        // Event 2005 reloads; 2077 and 2061 set the front flag used by the float; 3017 hands the
        // projection panel to ConnectManager and casts from the current local position.
        switch (type) {
            case 2005:
                getPresenter().getCourseDetail();
                getPresenter().getCourseConfig();
                break;
            case 2077:
                bl_front = false;
                break;
            case 2061:
                bl_front = true;
                break;
            case 3017:
                if (mSectionDetail == null || mVideoPlay == null) return;
                //建立连接成功之后进行播放
                ConnectManager.getInstance().setControlPanel(mVideoPlay.getProjectionScreenPanel(), mVideoPlay);
                ConnectManager.getInstance().setInitialProgress((int) mVideoPlay.getCurrentDuration());
                ConnectManager.getInstance().startPlayMedia(mSectionDetail.getVideo(), isAudio ? 101 : 102);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The intro fragment is taken as page 0 of the presenter's fragment list.
        CourseWebDescriptionFragment descriptionFragment = (CourseWebDescriptionFragment) getPresenter().getFragments(null, "").get(0);
        if (isFullScreen && mVideoPlay != null) {
            mVideoPlay.onBackPress();
        } else if (descriptionFragment != null && descriptionFragment.isShowFullWeb()) {
            descriptionFragment.hideFullWeb();
        } else {
            // Cleared before leaving; only the result 2 stores the task id again.
            MainApplication.return_task_id = -1;
            if (mVideoPlay != null && mVideoPlay.isPlaying()) {
                int checkFloat = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer resultCode) {
                        //等于0退出当前页面
                        if (resultCode == 0) finish();
                    }
                }, true);
                if (checkFloat == 0){
                    super.onBackPressed();
                    return;
                }
                if (checkFloat == 2) {
                    MainApplication.return_task_id = getTaskId();
                    return;
                }
                if (checkFloat == 1) {
                    moveTaskToBack(true);
                    return;
                }

            }
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        FloatManager.getInstance().saveTaskInfo(getClass(), null,0,true);
        if (mHomeKeyReceiver != null) unregisterReceiver(mHomeKeyReceiver);

        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_TIME_PROGRESS);
            mHandler.removeMessages(UPDATE_LEARN_TIME);
        }

        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }

        if (mVideoPlay != null) {
            mVideoPlay.release();
        }
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
            myOrientoinListener = null;
        }
        if (mRotationObserver != null) mRotationObserver.stopObserver();
        ConnectManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseFloat brank = FloatManager.getInstance().getBaseFloat();
        // Coming back hides this screen's own float; a float owned by another screen stays.
        if (brank != null && brank.getmContext() == getContext())
            brank.hideFloat(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mSectionDetail != null && mVideoPlay != null && mVideoPlay.isPlaying()) {
            if (TextUtils.isEmpty(getPresenter().getMapId())) {
                getPresenter().setPlan(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
            } else {
                getPresenter().setPlanByMap(courseDetail.getCourse_id(),mSectionDetail.getSection_id(), isReset?"0":String.valueOf(mVideoPlay.getCurrentDuration()), String.valueOf(mSectionDetail.getDuration()));
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hands playback to an audio float when leaving while playing and not finishing; the
        // permission check runs without a callback.
        if (mVideoPlay != null && mVideoPlay.isPlaying() && !isFinishing()) {
            int checkFloat = FloatManager.checkFloatPermission(getContext(), null, false);
            if (isFinishing()) return;
            if (checkFloat == 0) return;

            // The float's actions map 1 and 4 to resume and 2 to pause; other actions are ignored.
            if (checkFloat == 1) {
                AudioFloat audioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer actionId) {
                        if (mVideoPlay == null) return;
                        switch (actionId) {
                            case 1:
                                mVideoPlay.onResume();
                                break;
                            case 2:
                                mVideoPlay.pausePlay();
                                break;
                            case 4:
                                mVideoPlay.onResume();
                                break;
                        }
                    }
                },bl_front);
                audioFloat.setData(mSectionDetail.getTitle(), mSectionDetail.getImage(),"", Pub.getInt(mSectionDetail.getDuration()),"");
                audioFloat.createFloatView();
                // Registers the float with this class and course id so show() and onStart can
                // recognise it.
                FloatManager.getInstance().setBaseFloat(audioFloat, getClass(),getPresenter().getCourseId(),0);
            }
        }
    }

    /**
     * Takes the catalog list: updates the tab count and, only the first time, opens the last
     * watched section by tapping it in the catalog fragment at page 1, with its list index.
     */
    public void setCourseTotal(List<HttpCourseDetail> detailList) {
        courseTotal = Pub.getListSize(detailList);
        // The catalog label stays at index 1 because the intro tab always comes first.
        if (labels != null && labels.size() > 1) labels.set(1, String.format("目录(%s)", courseTotal));
        if (commonNavigatorAdapter != null) commonNavigatorAdapter.notifyDataSetChanged();
        if (!lastSectionHint && mVideoPlay != null && courseDetail != null && courseDetail.getLast_section() != null && Pub.isListExists(detailList)) {
            lastSectionHint = true;
            //是否弹窗询问从上次小节开始播放
            for (HttpCourseDetail bean : detailList) {
                if (bean != null && bean.getSection_id().equals(courseDetail.getLast_section().getSection_id())) {
                    CourseCatalogFragment sectionFragment = (CourseCatalogFragment) getPresenter().getFragments(null, "").get(1);
                    sectionFragment.sectionClick(bean, detailList.indexOf(bean));
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.return_task_id = getTaskId();
        mRotationObserver.stopObserver();
        mRotationObserver.startObserver();
    }

    HomeWatcherReceiver mHomeKeyReceiver;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jihe_course_detail;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    public String setAppTitle() {
        return "课程详情";
    }

    /**
     * -1 marks an unknown mode, so the next orientation event always applies its window mode.
     */
    int oldOrientation = -1;

    void setOrientionConfig() {
        // Follows the system auto-rotate setting: when it is on, the sensor listener runs; when it
        // is off, the listener stops and the player is forced to portrait.
        if (myOrientoinListener == null)
            myOrientoinListener = new MyOrientoinListener(this);
        boolean isAutoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (isAutoRotate) {
            myOrientoinListener.enable();
        } else {
            myOrientoinListener.disable();
            oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (mVideoPlay != null) mVideoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Maps sensor angles to player window modes and only applies a mode when both the last mode
     * and the current configuration differ from it.
     */
    class MyOrientoinListener extends OrientationEventListener {
        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (mVideoPlay == null) return;
            int nowOrientation = getResources().getConfiguration().orientation;
            //音频禁止横屏
            if (isAudio) {
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && nowOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    mVideoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                return;
            }
            // Example: 10 or 350 degrees gives portrait, 270 landscape and 90 reverse landscape.
            // Exactly 45 or 315, the range 135 to 225, and -1 for a flat device change nothing.
            if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && nowOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    mVideoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation > 225 && orientation < 315) {
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && nowOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mVideoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (orientation > 45 && orientation < 135) {
                if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && nowOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    mVideoPlay.changeVideoWindow(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                oldOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }
    }

    /**
     * Watches the auto-rotate system setting and re-applies the orientation setup whenever it
     * changes.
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

        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }


    /**
     * Lets the hosted fragments read the loaded detail and the pager.
     */
    public HttpCourseDetail getCourseDetail() {
        return courseDetail;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    protected void initButton(HttpCourseDetail detail) {
        // With no buttons the grid is hidden; otherwise each button gets its own column in a
        // single row.
        boolean goneGirdLayout = !Pub.isListExists(detail.getButton());
        button_grid.setVisibility(goneGirdLayout ? View.GONE : View.VISIBLE);
        if (goneGirdLayout) return;
        button_grid.setNumColumns(Pub.getListSize(detail.getButton()));
        SimpleViewHolderAdapter<CourseDetailButton> gridViewAdapter = new SimpleViewHolderAdapter<CourseDetailButton>(getContext()) {

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.activity_course_detail_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder vh, final int position) {
                CourseDetailButton model = detail.getButton().get(position);
                TextView button_text = vh.getView(R.id.button_text);
                // Colors must be strings Color.parseColor accepts, such as "#FF8800"; an empty
                // value falls back to yellow2 for the background and white for the text.
                vh.getView(R.id.button_one_layout).setBackgroundColor(Pub.isStringNotEmpty(model.getBackColor()) ? Color.parseColor(model.getBackColor()) : getResources().getColor(R.color.yellow2));
                button_text.setTextColor(Pub.isStringNotEmpty(model.getTextColor()) ? Color.parseColor(model.getTextColor()) : getResources().getColor(R.color.white));
                button_text.setText(model.getText());
                vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's "to" code picks the action; codes without a case, such as
                        // 5, do nothing.
                        switch (Pub.getInt(model.getTo())) {
                            case 0:
                                toLogin();
                                break;
                            case 1:
                                // Builds an order for the current customer as the only trainee,
                                // adding the user's organisation id when the course allows
                                // organisation orders and the user has one.
                                OrderModel orderModel = new OrderModel();
                                orderModel.setCourse_id(detail.getCourse_id());
                                List<HttpContacts> traineeList = new ArrayList<>();
                                HttpContacts httpContacts = new HttpContacts();
                                httpContacts.setContact_id(Config.getCustomer_id());
                                traineeList.add(httpContacts);
                                orderModel.setTraineeList(traineeList);
                                //判断是不是团购
                                if (BoolEnum.isTrue(detail.getIs_organization_order()) && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                                    orderModel.setOrganization_id(Config.getUserOrganization_id());
                                }
                                getPresenter().makeOnlineOrder(orderModel.getUserMakeOrdermap());
                                break;
                            case 2://升级服务
                                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CapacityUpgradeFragment.class);
                                break;
                            case 3://个人课程库
                                // In company mode it closes this screen and opens the company home
                                // instead of the course library.
                                if (Config.isCompany()) {
                                    finish();
                                    WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                                    return;
                                }
                                addFragment(CourseLibraryPresenter.newInstance());
                                break;
                            case 4:
                                addFragment(CompanyManagementFragment.newInstance(
                                        detail.getCourse_id(), "7", detail.getSale(), true));
                                break;
                            case 6:
                                LandingImprovementWebActivity.showImprove(getHoldingActivity(), detail.getCourse_id());
                                break;
                            case 7:
                                // Opens the exam only after the presenter's completion check calls
                                // back.
                                getPresenter().userCourseIsFinish(new CallBack<String>() {
                                    @Override
                                    public void call(String s) {
                                        ExamWebViewActivity.showExamPublicType(getContext(), detail.getCourse_id(), "", detail.getPublic_type(), "");
                                    }
                                });
                                break;
                            case 8://报名
                                // Codes 8 and 9 both open payment with the course price in company
                                // mode and the original price otherwise.
                                addFragment(OrderPayFragment2.newInstance(detail.getCourse_id(), Config.isCompany()?detail.getPrice():detail.getOriginal_price()), false);
                                break;
                            case 9://报名
                                addFragment(OrderPayFragment2.newInstance(detail.getCourse_id(), Config.isCompany()?detail.getPrice():detail.getOriginal_price()), false);
                                break;
                            case 10://客服电话
                                // Company users get a dialog that can dial the platform line;
                                // other users are told to ask their company admin for online
                                // access.
                                if (Config.isCompany()) {
                                    DialogUtils.showDialog(getContext(), new DialogModel("").setMessage("请致电平台客服:400-0000-000").setSureClickListen(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ToolsUtils.call(getContext(), "4000000000");
                                        }
                                    }).setSureText("电话咨询").setCancelText("我知道了"));
                                } else {
                                    ToastTool.showShortToast(getContext(), "请联系所在企业管理员开通线上学习权限");
                                }
                                break;
                        }
                    }
                });
            }

        };
        gridViewAdapter.replaceAll(detail.getButton());
        button_grid.setAdapter(gridViewAdapter);

    }

    /**
     * Re-arms the idle timer for hangUpTotal minutes, e.g. 30 gives a delay of 1,800,000 ms. It is
     * skipped in company mode and cancelled when anti-idle is off or the section is at 100
     * percent.
     */
    private void refreshHangUp(long hangUpTotal) {
        if (Config.isCompany()) return;
        if (mCourseConfig != null && BoolEnum.isTrue(mCourseConfig.getFgj())) {
            //开启防挂机提醒
            if (Pub.parseInt(mSectionDetail.getProgress()) >= 100) {
                stopHangUp();
            } else {
                if (mHangUpHandler != null) {
                    mHangUpHandler.removeMessages(HANR_UP_TIME);
                    mHangUpHandler.sendEmptyMessageDelayed(HANR_UP_TIME, hangUpTotal * 60 * 1000);
                }
            }
        } else {
            stopHangUp();
        }
    }


    /**
     * When the idle timer fires, an existing float brings the activity forward without a dialog;
     * otherwise the task is moved to the front and the anti-idle dialog is shown, with the same
     * choices as in onNewIntent.
     */
    Handler mHangUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANR_UP_TIME) {
                // Removes any queued copy so that only one dialog comes from one timer run.
                mHangUpHandler.removeMessages(HANR_UP_TIME);

                if (FloatManager.getInstance().getBaseFloat() != null){
                    FloatManager.getInstance().getBaseFloat().showActivity();
                    return;
                }

                //把当前页面切到前台
                ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                mActivityManager.moveTaskToFront(getTaskId(), 0);
                PreventHangUpDialogFiragment preventHangUpDialogFiragment = PreventHangUpDialogFiragment.getInstance(mCourseConfig);
                preventHangUpDialogFiragment.setOnDismissListener(new PreventHangUpDialogFiragment.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //点击关闭按钮
                        if (mCourseConfig != null) {
                            refreshHangUp(mCourseConfig.getFgj_time());
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(layout_container.getWindowToken(), 0);
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onDelay() {//点击稍后再说按钮
                        if (mVideoPlay != null) {
                            mVideoPlay.pausePlay();
                        }
                        if (mCourseConfig != null) {
                            if (BoolEnum.isTrue(mCourseConfig.getFgj_again())) {
                                //防挂机重新学习

                                //currentSectionDetail 自动播放下一节,或者播放列表进入下一节
                                if (mCurrentSectionDetail != null && !mCurrentSectionDetail.getSection_id().equals(mSectionDetail.getSection_id())) {
                                    if (Pub.parseInt(mCurrentSectionDetail.getProgress()) < 100) {
                                        //本节未完成
                                        getPresenter().resetDuration(mCurrentSectionDetail.getSection_id());
                                        isReset = true;
                                        if (mVideoPlay != null) {
                                            mVideoPlay.seekTo(0.0f);
                                        }

                                        mCurrentSectionDetail.setProgress("0");
                                    }
                                } else {
                                    if (Pub.parseInt(mSectionDetail.getProgress()) < 100) {
                                        //本节未完成
                                        getPresenter().resetDuration(getPresenter().getCourseId());
                                    }
                                    isReset = true;
                                    if (mVideoPlay != null) {
                                        mVideoPlay.seekTo(0.0f);
                                    }
                                    mSectionDetail.setProgress("0");
                                }

                            }
                        }
                    }
                });
                preventHangUpDialogFiragment.show(getFragmentManagerDelegate().fragmentManager, "PreventHangUpDialogFiragment");
            }
        }
    };

    /**
     * Cancels a pending idle prompt; it is called when playback stops with a code other than 1 and
     * when anti-idle does not apply.
     */
    private void stopHangUp() {
        if (mHangUpHandler != null) {
            mHangUpHandler.removeMessages(HANR_UP_TIME);
        }
    }

}
