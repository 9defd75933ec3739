/*
 * Runs the teacher's side of a video live course: it loads the course detail through the
 * presenter, shows a camera preview through a LiveRoom, and on start pushes video to a URL the
 * server returns, while showing chat, online count, push speed and network type. The course status
 * string drives the screen: "3" shows the waiting panel with a countdown to the scheduled start,
 * "4" is set once the push URL arrives, and "5" is set after finishing and shows a summary. One
 * background thread ticks about once a second over the ids in mTaskList and posts each UI change
 * back to the main thread; id 1 is the start-time countdown, 2 the live duration and 3 the
 * three-second pre-push countdown. Presenter callbacks such as setCourseData, setLiveUrlData,
 * finishLiveDeal and addItem feed results back into this state. Rotation changes re-lay the two
 * panels and update the pusher's home orientation.
 */
package com.raltevia.weixue_rn.vp.common.live;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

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
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.NetBroadcastReceiver;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImExt;
import com.raltevia.weixue_rn.model.im.ImUser;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.MyUtils;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxloadingView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity and presenter view in one: createPresenter builds the presenter, which calls back
 * through the TeacherVideoLiveView methods overridden below, while butterknife fills the annotated
 * fields and routes the listed clicks to onClick.
 */
public class  TeacherVideoLiveActivity extends WxActivtiy<Object, TeacherVideoLiveView, TeacherVideoLivePresenter> implements TeacherVideoLiveView {

    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Its checked state is set to true in initView and flipped by its own click; it decides
     * whether a course still in status "3" asks for recording when the pre-push countdown ends.
     */
    @BindView(R.id.box_create_playback)
    WxCheckBox box_create_playback;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_finish_is_record)
    TextView tv_finish_is_record;

    @BindView(R.id.layout_is_record)
    LinearLayout layout_is_record;
    @BindView(R.id.course_title)
    WxTextView course_title;
    @BindView(R.id.course_image)
    WxImageView course_image;
    @BindView(R.id.loading_view)
    WxloadingView loading_view;

    @BindView(R.id.iv_finish_live)
    ImageView iv_finish_live;
    /**
     * Shows the push speed reported by onNetStatus, or 0KB/s when there is no status or no known
     * network.
     */
    @BindView(R.id.tv_liuliang_data)
    TextView tv_liuliang_data;

    /**
     * Switches between the Wi-Fi icon and the mobile-data icon whenever the network listener
     * reports a type.
     */
    @BindView(R.id.iv_network_type)
    ImageView iv_network_type;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_wait_live)
    LinearLayout layout_wait_live;

    @BindView(R.id.tv_live_start)
    TextView tv_live_start;

    @BindView(R.id.tv_student_num)
    TextView tv_student_num;

    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_time_hint)
    TextView tv_time_hint;
    @BindView(R.id.layout_network)
    LinearLayout layout_network;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.layout_live_finish)
    LinearLayout layout_live_finish;
    @BindView(R.id.layout_finish_course_detail)
    LinearLayout layout_finish_course_detail;
    /**
     * Shows the numbers posted by task 3 of the worker thread, and is hidden just before the start
     * request goes out.
     */
    @BindView(R.id.tv_live_countdown)
    TextView tv_live_countdown;
    @BindView(R.id.tv_listen_num)
    TextView tv_listen_num;
    @BindView(R.id.iv_action_relation)
    ImageView iv_action_relation;
    @BindView(R.id.layout_load_progress)
    FrameLayout layout_load_progress;
    @BindView(R.id.layout_toolbar)
    LinearLayout layout_toolbar;
    @BindView(R.id.tv_send_text)
    TextView tv_send_text;

    @BindView(R.id.tv_live_to_continue)
    TextView tv_live_to_continue;
    @BindView(R.id.v_red_circle)
    View v_red_circle;
    @BindView(R.id.rtmproom_im_model_show)
    ImageView rtmproom_im_model_show;

    @BindView(R.id.tv_live_to_finish)
    TextView tv_live_to_finish;
    /**
     * Error text and retry tap target shown by stopPublishRtmp; onError picks its click listener
     * according to the error code.
     */
    @BindView(R.id.tv_try_agin)
    TextView tv_try_agin;
    @BindView(R.id.layout_living_tip)
    LinearLayout layout_living_tip;
    @BindView(R.id.tv_warm_prompt)
    TextView tv_warm_prompt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_video_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the camera preview can fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Launches the screen with the course id stored under course_id, the key getParamsFromBundle
     * reads back; no new-task flag is added, so the context must be one that can start an activity
     * directly.
     */
    public static void show(Context context, String course_id) {
        Intent intent = new Intent(context, TeacherVideoLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Every presenter request and the share link below use this id.
        courseId = getParamsString("course_id");
    }

    @Override
    public TeacherVideoLivePresenter createPresenter() {
        return new TeacherVideoLivePresenter();
    }

    private static final String TAG = TeacherVideoLiveActivity.class.getSimpleName();
    private static final int VIDEO_SRC_CAMERA = 0;
    private static final int VIDEO_SRC_SCREEN = 1;

    private SwipeAnimationController mSwipeAnimationController;

    /**
     * Beauty, whitening and ruddy levels and the beauty style are handed together to
     * LiveRoom.setBeautyFilter each time startPush runs; nothing else in this class changes them.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;

    private int mBeautyStyle = 0;

    /**
     * Passed to LiveRoom.setMute on every push start.
     */
    private boolean mPusherMute = false;

    protected String courseId            = "";

    /**
     * Owns the preview, pusher, login and room; built in init from the application context and
     * released in onDestroy by stopping the preview and logging out.
     */
    private LiveRoom liveRoom;

    @Override
    protected void init() {
        super.init();
        // Turns off the SDK's console logging and keeps the screen awake while this window is
        // shown.
        TXLiveBase.setConsoleEnabled(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        liveRoom = new LiveRoom(getApplicationContext());

        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Records the shorter and longer display sides once, whatever the orientation at start, so
        // initLayoutTopBottom can size the panels in either orientation from the same pair; e.g. a
        // 1080x2340 display gives windowMin 1080 and windowMax 2340 whether held upright or
        // sideways.
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        if (width <= height) {
            windowMin = width;
            windowMax = height;
        } else {
            windowMin = height;
            windowMax = width;
        }
        // These views are looked up by hand, and must be set before setCourseData calls initView
        // and initWithMobileRotation.
        mConstraintLayout = (ConstraintLayout) findViewById(R.id.constraint_layout);
        layout_top = (FrameLayout) findViewById(R.id.layout_top);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layout_operation = (LinearLayout) findViewById(R.id.layout_operation);
        et_to_speak = (EditText) findViewById(R.id.et_to_speak);
        layout_warm_prompt = (LinearLayout) findViewById(R.id.layout_warm_prompt);
        recy_chat = (RecyclerView) findViewById(R.id.recy_chat);
        videoViewFull = (TXCloudVideoView) findViewById(R.id.video_view_full_screen);
        videoViewFull.setLogMargin(12, 12, 80, 60);
        // The progress overlay covers the screen until setCourseData or the room's onSuccess hides
        // it; a failed detail request with code 1001 is retried in onFailure.
        layout_load_progress.setVisibility(View.VISIBLE);
        getPresenter().getCourseDetail(courseId);

        // The worker thread starts with an empty task list and idles until setViewWithLiveStatus
        // or startPushTaskCountDown queue ids.
        startTaskThread();

        // The preview starts here only once camera and microphone access is granted; setCourseData
        // starts it again after the detail arrives.
        checkPermission(new CallBack<String>() {
            @Override
            public void call(String permission) {
                if (BoolEnum.isTrue(permission)) {
                    liveRoom.startLocalPreview(videoViewFull);
                }
            }
        });

        addNetworkReceive();
    }

    NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Registers a connectivity receiver whose listener keeps networkType in step with the device
     * and toasts changes; onDestroy unregisters it.
     */
    private void addNetworkReceive() {
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(netBroadcastReceiver, netBroadcastReceiver.getNetIntentFilter());
        netBroadcastReceiver.setOnNetWorkTypeListener(new NetBroadcastReceiver.NetWorkTypeListener() {
            @Override
            public void onNetWorkType(NetworkInfo networkInfo) {
                // The first report after registration always toasts the current state and bumps
                // networkTipCount so later reports go through the change check below; a first
                // report with no network leaves networkType at -1.
                if (networkTipCount == 0) {
                    networkTipCount++;
                    if (networkInfo != null) {
                        networkType = networkInfo.getType();
                        String tipStr = NetWorkUtils.convertNetWorkType(networkInfo);
                        iv_network_type.setImageResource(NetWorkUtils.WIFI.equals(tipStr) ? R.drawable.ic_b_zb_wifi_xxh : R.drawable.ic_b_zb_liuliang_xxh);
                        ToastTool.showShortToast(getContext(), String.format("当前是%s网络", tipStr));
                    } else {
                        ToastTool.showShortToast(getContext(), "当前无网络");
                    }
                } else {
                    // Toasts only on a real change: a null report passes only while a network was
                    // known (networkType not -1), and a non-null report passes only if its type
                    // differs from the stored one; e.g. stored type 1 and a report of type 0
                    // toasts the switch and stores 0, while a second report of type 0 is ignored.
                    if ((networkInfo == null || networkInfo.getType() != networkType) && !(networkInfo == null && networkType == -1) && !(networkInfo != null && networkInfo.getType() == networkType)) {
                        if (networkInfo != null) {
                            networkType = networkInfo.getType();
                            String tipStr = NetWorkUtils.convertNetWorkType(networkInfo);
                            iv_network_type.setImageResource(NetWorkUtils.WIFI.equals(tipStr) ? R.drawable.ic_b_zb_wifi_xxh : R.drawable.ic_b_zb_liuliang_xxh);
                            ToastTool.showShortToast(getContext(), String.format("网络已切换至%s网络", tipStr));
                        } else {
                            // -1 marks no network; the finish button, onNetStatus and this
                            // listener all test for it.
                            networkType = -1;
                            ToastTool.showShortToast(getContext(), "当前无网络");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setCourseData(VideoLiveCourseDetail course) {
        // A null detail leaves the loading overlay up and initialises nothing.
        if (course == null) {
            return;
        }
        // mCourseDetail must be set before initView, which reads the title, and before
        // initWithMobileRotation and setViewWithLiveStatus, which read the status.
        mCourseDetail = course;
        // Screen value 1 counts as portrait, matching the 1 or 2 the orientation toggle sends to
        // the server.
        mPortrait = mCourseDetail.getScreen() == 1;
        // Only courses in status "3" or "4" get the orientation toggle and have their stored
        // orientation forced on the window.
        if ("3".equals(mCourseDetail.getStatus()) || "4".equals(mCourseDetail.getStatus())) {
            iv_action_relation.setVisibility(View.VISIBLE);
            setRequestedOrientation(mPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            iv_action_relation.setVisibility(View.GONE);
        }
        liveRoom.startLocalPreview(videoViewFull);
        initView();
        initWithMobileRotation();
        getPresenter().getUserSign();
        getPresenter().getCourseMsgLog();
        setViewWithLiveStatus();
        if (loading_view != null) {
            loading_view.setVisibility(View.GONE);
        }
        layout_load_progress.setVisibility(View.GONE);
    }

    VideoLiveCourseDetail mCourseDetail;
    /**
     * Sets visibility for the current status and keeps task 1 in step: status "3" queues it,
     * status "4" removes it. Status "4" splits on isLiving, so while pushing it shows the finish
     * button, and after a push has stopped it shows the waiting panel with back and share again.
     * Any other status besides "5" changes nothing.
     */
    protected void setViewWithLiveStatus() {
        if ("3".equals(mCourseDetail.getStatus())) {
            iv_back.setVisibility(View.VISIBLE);
            layout_wait_live.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.VISIBLE);
            iv_finish_live.setVisibility(View.GONE);
            layout_live_finish.setVisibility(View.GONE);
            layout_living_tip.setVisibility(View.GONE);
            layout_network.setVisibility(View.GONE);

            // new Integer(1) makes contains and remove match the value 1; a bare int 1 would call
            // List.remove(int) and delete whatever sits at index 1 instead.
            if (!mTaskList.contains(new Integer(1))) {
                mTaskList.add(1);
            }
        } else if ("4".equals(mCourseDetail.getStatus())) {
            if (isLiving) {
                iv_back.setVisibility(View.INVISIBLE);
                iv_share.setVisibility(View.GONE);
                iv_finish_live.setVisibility(View.VISIBLE);
                layout_wait_live.setVisibility(View.GONE);
            } else {
                iv_back.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
                iv_finish_live.setVisibility(View.GONE);
                layout_wait_live.setVisibility(View.VISIBLE);
            }
            tv_live_start.setVisibility(View.GONE);
            tv_time_hint.setVisibility(View.GONE);
            layout_is_record.setVisibility(View.GONE);
            layout_live_finish.setVisibility(View.GONE);
            if (mTaskList.contains(new Integer(1))) {
                mTaskList.remove(new Integer(1));
            }
        } else if ("5".equals(mCourseDetail.getStatus())) {
            iv_back.setVisibility(View.VISIBLE);
            layout_wait_live.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            iv_finish_live.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layout_toolbar.setVisibility(View.GONE);
            layout_live_finish.setVisibility(View.VISIBLE);
            layout_living_tip.setVisibility(View.GONE);
            layout_network.setVisibility(View.GONE);
            // A finished course is forced to portrait and loses the orientation toggle;
            // initWithMobileRotation also treats this status as rotation 0.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            iv_action_relation.setVisibility(View.GONE);
            course_image.show(mCourseDetail.getImage());
            course_title.setBrandText(mCourseDetail.getType_str(), mCourseDetail.getTitle());
            // Duration is held as a string of seconds and parsed with Pub.getInt before
            // formatting.
            tv_duration.setText(TimeUtil.formatSecondToHhmmss(Pub.getInt(mCourseDetail.getDuration())));
            tv_student_num.setText(mCourseDetail.getStudent_num());
            tv_finish_is_record.setVisibility(mCourseDetail.getRecord() == 1 ? View.VISIBLE : View.GONE);
            layout_finish_course_detail.setBackground(MyUtils.createGradient(getContext(), 3, 0xFFFFFFFF));
        }
    }

    // Back is ignored while the course is live.
    @Override
    public void onBackPressed() {
        // A course not yet loaded, or in any status other than "4", gets the normal back
        // behaviour.
        if (mCourseDetail == null || !"4".equals(mCourseDetail.getStatus())) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_action_relation, R.id.iv_share, R.id.iv_close_page, R.id.layout_finish_course_detail, R.id.tv_live_start, R.id.rtmproom_im_model_show, R.id.iv_back, R.id.iv_finish_live, R.id.tv_send_text, R.id.rtmproom_camera_switcher_btn, R.id.tv_live_to_continue, R.id.tv_live_to_finish, R.id.box_create_playback})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_close_page:
                notifyOtherOnRefresh(2067);
                // falls through to finish()
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_send_text:
                sendText(et_to_speak.getText().toString().trim());
                break;
            case R.id.iv_finish_live: {
                showDialog(new DialogModel("确定要结束视频直播吗？").setSureText("结束直播").setCancelText("继续直播")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stops pushing and clears isLiving first, then asks the server to
                                // finish only when a network is known; with networkType -1 the
                                // screen closes without that request.
                                if (liveRoom.getTXLivePusher() != null) {
                                    liveRoom.getTXLivePusher().stopPusher();
                                }
                                isLiving = false;
                                if (networkType != -1) {
                                    getPresenter().v1UserCourseLiveFinish(courseId);
                                } else {
                                    finish();
                                }
                            }
                        }));
                break;
            }

            case R.id.tv_live_to_finish: {
                showDialog(new DialogModel("确定要结束视频直播吗？").setSureText("结束直播").setCancelText("继续直播")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This path sends the finish request before stopping the pusher,
                                // and neither clears isLiving nor checks the network.
                                getPresenter().v1UserCourseLiveFinish(courseId);
                                liveRoom.getTXLivePusher().stopPusher();
                            }
                        }));
                break;
            }

            case R.id.tv_live_to_continue: {
                // Any floating window held by the float manager is destroyed before the camera
                // push starts.
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().destroy();
                }
                // Continuing rearms the 3-second countdown, which ends by calling
                // v1UserCourseLiveStart again with the stored record flag for status "4".
                startPushTaskCountDown();
                break;
            }

            case R.id.tv_live_start:
                if (FloatManager.getInstance().getBaseFloat() != null) {
                    FloatManager.getInstance().getBaseFloat().destroy();
                }
                if (mCourseDetail == null) {
                    return;
                }
                // 调后台接口检查下是否有流量剩余
                getPresenter().checkLiveTraffic(new CallBack<HttpLiveTraffic>() {
                    @Override
                    public void call(HttpLiveTraffic params) {
                        // A remaining traffic value of zero or below blocks the start with an
                        // information dialog.
                        if (Pub.getDouble(params.getTraffic_surplus()) <= 0) {
                            showDialog(new DialogModel("企业剩余直播流量小于等于0G，请及时通知企业管理员").setCancelText("我知道了"));
                        } else {
                            // Only courses with approve 1 may start. When more than 300 seconds
                            // remain before the scheduled start, the teacher must confirm an early
                            // start; e.g. 301 shows the confirm dialog, while 300 starts the
                            // countdown at once.
                            if (TeacherVideoLiveActivity.this.mCourseDetail.getApprove() == 1) {
                                if (TeacherVideoLiveActivity.this.mCourseDetail.getStart_remaining_time() > 300) {
                                    showDialog(new DialogModel("现在还没有到开课时间，确定要开始直播？").setSureText("开始直播").setCancelText("取消")
                                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startPushTaskCountDown();
                                                }
                                            }));
                                } else {
                                    startPushTaskCountDown();
                                }
                            } else {
                                showDialog(new DialogModel("管理员尚未审核/审批未通过此课程！请与企业管理员进行沟通").setCancelText("我知道了"));
                            }
                        }
                    }
                });
                break;
            case R.id.rtmproom_im_model_show: {
                // The arrow icon is chosen from the visibility before the toggle, and both lines
                // read that same old value, so the icon and the new visibility always agree.
                rtmproom_im_model_show.setBackgroundResource(recy_chat.getVisibility() == View.VISIBLE ? R.drawable.ic_b_zb_shangla_xxh : R.drawable.ic_b_zb_xiala_xxh);
                recy_chat.setVisibility(recy_chat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case R.id.rtmproom_camera_switcher_btn: {
                if (liveRoom == null || liveRoom.getTXLivePusher() == null) {
                    return;
                }
                // Switches the camera and flips the stored front-camera flag, then mirrors only
                // when the front camera is now in use and mirroring is enabled; the back camera is
                // never mirrored.
                liveRoom.switchCamera();
                liveRoom.setFrontCameraToggle();
                liveRoom.getTXLivePusher().setMirror(liveRoom.isFrontCamera() ? liveRoom.isBlMirror() : false);
                break;
            }
            // Asks the server for the other orientation, 2 when portrait and 1 when landscape; the
            // window turns only once changeCourseScreenSuccess runs.
            case R.id.iv_action_relation:
                //切换横竖屏
                getPresenter().changeCourseScreen(courseId, mPortrait ? 2 : 1);
                break;
            case R.id.layout_finish_course_detail:
                // Leaving from the summary panel sends the same refresh code 2067 as the close
                // button before finishing.
                notifyOtherOnRefresh(2067);
                finish();
                break;
            case R.id.box_create_playback:
                // Flips the playback checkbox; its value is read when the countdown ends.
                box_create_playback.toggle();
                break;
        }
    }

    /**
     * Hides back and share and shows the finish button at once, then arms the countdown:
     * liveCountDown is reset to 3 before task 3 is queued, so a second start does not reuse a
     * half-spent count, and the contains check keeps the id from being queued twice.
     */
    private void startPushTaskCountDown() {
        iv_back.setVisibility(View.INVISIBLE);
        iv_share.setVisibility(View.GONE);
        iv_finish_live.setVisibility(View.VISIBLE);
        layout_wait_live.setVisibility(View.GONE);
        liveCountDown = 3;
        if (!mTaskList.contains(new Integer(3))) {
            mTaskList.add(3);
        }
    }

    EditText et_to_speak;
    LinearLayout layout_bottom, layout_operation, layout_warm_prompt;
    RecyclerView recy_chat;
    EasyAdapter mChatAdapter;
    FrameLayout layout_top;
    TXCloudVideoView videoViewFull;
    /**
     * Shorter and longer display sides, fixed once in init.
     */
    int windowMin, windowMax;

    ConstraintLayout mConstraintLayout;

    protected void initView() {
        // The last argument of each createGradient call is an ARGB colour; e.g. 0x21000000 is
        // black at low alpha and 0xFFFFFFFF opaque white.
        et_to_speak.setBackground(MyUtils.createGradient(getContext(), 18, 0x21000000));
        layout_warm_prompt.setBackground(MyUtils.createGradient(getContext(), 3, 0x21000000));
        tv_time_hint.setBackground(MyUtils.createGradient(getContext(), 22, 0x21000000));
        tv_live_start.setBackground(MyUtils.createGradient(getContext(), 22, 0xFF56D398));
        tv_send_text.setBackground(MyUtils.createGradient(getContext(), 18, 0xFFFFFFFF));
        layout_living_tip.setBackground(MyUtils.createGradient(getContext(), 20, 0x21000000));
        v_red_circle.setBackground(MyUtils.createGradient(getContext(), 3, 0xFFF43530));
        tv_live_to_continue.setBackground(MyUtils.createGradient(getContext(),22, 0xFFFFFFFF));
        tv_live_to_finish.setBackground(MyUtils.createGradient(getContext(),22, 0xFFFFFFFF));
        layout_network.setBackground(MyUtils.createGradient(getContext(),22, 0x21000000));
        // Recording is on by default for a new broadcast.
        box_create_playback.setCheck(true);
        et_to_speak.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action goes through the same sendText as the send button and
                // consumes the event; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText(et_to_speak.getText().toString().trim());
                    return true;
                }

                return false;
            }
        });
        et_to_speak.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is visible only while the trimmed input is non-empty.
                if (Pub.isStringEmpty(et_to_speak.getText().toString().trim())) {
                    tv_send_text.setVisibility(View.GONE);
                } else {
                    tv_send_text.setVisibility(View.VISIBLE);
                }
            }
        });
        RecyclerViewUtils.initRecyclerView(recy_chat, getContext());
        // Each chat row resets every view's visibility before the type switch, because a reused
        // holder may come from a row of the other type. Type 0 fills name, role, avatar, text and
        // tag; type 14 hides those and shows only the content line; any other type sets no text.
        mChatAdapter = new EasyAdapter<ImData, ViewHolder>(getContext(), R.layout.item_video_live_chat) {
            @Override
            public void convert(ViewHolder holder, ImData item, int position) {
                if (Pub.isStringNotEmpty(item.getCreated_at())) {
                    // Timestamps longer than 14 characters lose their first five and last three
                    // characters; e.g. YYYY-MM-DD hh:mm:ss (19 long) becomes MM-DD hh:mm, while
                    // shorter values show unchanged.
                    holder.setText(R.id.tv_created_at, item.getCreated_at().length() > 14 ? item.getCreated_at().substring(5, item.getCreated_at().length() - 3) : item.getCreated_at());
                } else {
                    holder.setText(R.id.tv_created_at, "");
                }
                holder.itemView.setBackground(MyUtils.createGradient(TeacherVideoLiveActivity.this.getContext(), 3, 0x21000000));
                int type = item.getType();
                holder.setVisible(R.id.item_message_left_text, true);
                holder.setVisible(R.id.iv_msg_tag, true);
                holder.setVisible(R.id.item_message_left_image, true);
                holder.setVisible(R.id.item_message_left_name, true);
                holder.setVisible(R.id.tv_created_at, true);
                holder.setVisible(R.id.item_role, true);
                holder.setVisible(R.id.tv_content, false);
                switch (type) {
                    case 0:
                        holder.setText(R.id.item_message_left_text, item.getExt() != null ? item.getExt().getText() : "");
                        // The tag icon appears only for comment type 2.
                        holder.setVisible(R.id.iv_msg_tag, item.getComment_type() == 2);
                        String name = item.getName();
                        // Names of four or more characters are cut to four and suffixed with ...,
                        // so even a four-character name gets the dots; e.g. abcdef shows abcd...,
                        // while abc stays abc.
                        holder.setText(R.id.item_message_left_name, !TextUtils.isEmpty(name) && name.length() >= 4 ? name.substring(0, 4) + "..." : name);
                        // The role gets a leading hyphen only when the role string is non-empty.
                        holder.setText(R.id.item_role, String.format("%s%s", (!Pub.isStringEmpty(item.getRoleString()) ? "-" : ""), GuestTypeEnum.getRole(item.getRoleString())));
                        WxUserHeadView userHeadView = (WxUserHeadView) holder.getView(R.id.item_message_left_image);
                        userHeadView.show(item.getName(), item.getAvatar());
                        break;
                    case 14:
                        holder.setVisible(R.id.item_message_left_text, false);
                        holder.setVisible(R.id.iv_msg_tag, false);
                        holder.setVisible(R.id.item_message_left_name, false);
                        holder.setVisible(R.id.item_message_left_image, false);
                        holder.setVisible(R.id.item_role, false);
                        holder.setVisible(R.id.tv_content, true);
                        holder.setText(R.id.tv_content, item.getContent());
                        break;
                }
            }

            @Override
            protected boolean isEnabled(int viewType) {
                // Chat rows are not clickable.
                return false;
            }
        };
        recy_chat.setAdapter(mChatAdapter);

        // Fades the top of the chat list: onDraw saves an offscreen layer before the rows are
        // drawn, then onDrawOver paints a 100-pixel gradient from transparent to opaque black with
        // DST_IN, which scales the rows' pixels by the gradient's alpha. Rows vanish at the top
        // edge and are fully visible from 100 pixels down, and restoreToCount composites the layer
        // back. The list uses a software layer for this blending.
        mPaint = new Paint();
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        linearGradient = new LinearGradient(0, 0, 0, 100, new int[]{0, 0xff000000}, null, Shader
                .TileMode.CLAMP);
        recy_chat.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        recy_chat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                c.drawRect(0, 0, parent.getRight(), 100, mPaint);
                mPaint.setXfermode(null);
                //恢复画布
                c.restoreToCount(layerId);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                //保存图层
                layerId = c.saveLayer(0, 0,
                        parent.getWidth(), parent.getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
            }
        });
        // Needs mCourseDetail, so initView may run only after setCourseData has stored it.
        tv_title.setText(mCourseDetail.getTitle());
    }

    /**
     * An empty trimmed input box returns without a toast, and a fast second tap is dropped by
     * Pub.isFastDoubleClick. The message is built from the default user with comment type 0 and
     * handed to the presenter; the box itself is cleared later in addItem, not here.
     */
    private void sendText(String text) {
        if (Pub.isStringEmpty(et_to_speak.getText().toString().trim())) {
            return;
        }
        if (Pub.isStringEmpty(text)) {
            showToast("不能发空消息");
            return;
        }
        if (Pub.isFastDoubleClick()) {
            return;
        }
        ImData mImData = new ImData(Config.getDefaultUser(), text, courseId);
        mImData.setComment_type(0);
        getPresenter().teacherSend(null, mImData);
        KeyBoardUtils.closeKeybord(getHoldingActivity());
    }

    /**
     * Builds a control message of the given type with empty text, the current customer's nickname
     * and avatar when a customer is set, and the course's group id, then sends it through the
     * presenter; onError's retry uses it with type 11.
     */
    private void sendCommand(int command) {
        ImData data = new ImData();
        data.setType(command);
        ImExt ext = new ImExt();
        ext.setText("");
        data.setExt(ext);
        ImUser imUser = new ImUser();
        if (Config.getCurrCustomer() != null) {
            imUser.setNickname(Config.getCurrCustomer().getNickname());
            imUser.setAvatar(Config.getCurrCustomer().getAvatar());
        }
        data.setFrom_user(imUser);
        data.setGroup_id(mCourseDetail.getGroup_id());
        getPresenter().send(null, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the system delivers a configuration change here, the panels and the pusher's home
        // orientation are recomputed from the new rotation.
        initWithMobileRotation();
    }

    /**
     * Maps the display rotation to a pusher home orientation and a panel layout. ROTATION_0 gives
     * 1 with both panels centred, while ROTATION_90 gives 0 and ROTATION_270 gives 2, each with
     * the bottom panel biased to the start and the top panel to the end. ROTATION_180 has no case,
     * so the previous pushRotation and layout stay. With no pusher yet the method stops after the
     * layout step; otherwise render rotation is reset to 0 and the home orientation is written
     * into the pusher config.
     */
    public void initWithMobileRotation() {
        if (mCourseDetail == null) {
            return;
        }
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // A finished course is forced to portrait and laid out as rotation 0, whatever the device
        // reports.
        if ("5".equals(mCourseDetail.getStatus())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rotation = Surface.ROTATION_0;
        }
        switch (rotation) {
            case Surface.ROTATION_0:
                pushRotation = 1;
                initLayoutTopBottom(rotation);
                ConstraintSet set = new ConstraintSet();
                set.clone(mConstraintLayout);
                set.setHorizontalBias(layout_bottom.getId(), 0.5f);
                set.setHorizontalBias(layout_top.getId(), 0.5f);
                set.applyTo(mConstraintLayout);
                break;
            case Surface.ROTATION_90:
                pushRotation = 0;
                initLayoutTopBottom(rotation);
                ConstraintSet set2 = new ConstraintSet();
                set2.clone(mConstraintLayout);
                set2.setHorizontalBias(layout_bottom.getId(), 0f);
                set2.setHorizontalBias(layout_top.getId(), 1f);
                set2.applyTo(mConstraintLayout);
                break;
            case Surface.ROTATION_270:
                pushRotation = 2;
                initLayoutTopBottom(rotation);
                ConstraintSet set1 = new ConstraintSet();
                set1.clone(mConstraintLayout);
                set1.setHorizontalBias(layout_bottom.getId(), 0f);
                set1.setHorizontalBias(layout_top.getId(), 1f);
                set1.applyTo(mConstraintLayout);
                break;
        }

        boolean bEnterBackground = isLiving;
        TXLivePusher pusher = liveRoom.getTXLivePusher();
        if (pusher == null) {
            return;
        }
        pusher.setRenderRotation(0);

        TXLivePushConfig config = pusher.getConfig();
        config.setHomeOrientation(pushRotation);
        pusher.setConfig(config);
    }

    /**
     * Sizes the two panels and adjusts prompt text size and margins in place on their existing
     * layout params. Upright, both panels span windowMin; sideways, the top panel takes 54% and
     * the bottom 46% of windowMax, e.g. windowMax 2340 gives 1263 and 1076 after truncation.
     */
    public void initLayoutTopBottom(int rotation) {
        ConstraintLayout.LayoutParams mTopLayoutParams = (ConstraintLayout.LayoutParams) layout_top.getLayoutParams();
        ConstraintLayout.LayoutParams mBottomLayoutParams = (ConstraintLayout.LayoutParams) layout_bottom.getLayoutParams();
        LinearLayout.LayoutParams mTimeLayoutParams = (LinearLayout.LayoutParams) tv_time_hint.getLayoutParams();
        LinearLayout.LayoutParams mWarmLayoutParams = (LinearLayout.LayoutParams) layout_warm_prompt.getLayoutParams();
        switch (rotation) {
            case Surface.ROTATION_0:
                mTopLayoutParams.width = windowMin;
                mBottomLayoutParams.width = windowMin;
                layout_operation.setOrientation(LinearLayout.HORIZONTAL);
                tv_warm_prompt.setTextSize(14);
                mTimeLayoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 8), 0, 0);
                mWarmLayoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 8), 0, 0);
                break;
            case Surface.ROTATION_90:
                mTopLayoutParams.width = (int) (windowMax * 0.54);
                mBottomLayoutParams.width = (int) (windowMax * 0.46);
                layout_operation.setOrientation(LinearLayout.VERTICAL);
                tv_warm_prompt.setTextSize(12);
                mTimeLayoutParams.setMargins(0, 0, 0, 0);
                mWarmLayoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 10), 0, 0);
                break;
            case Surface.ROTATION_180:
                // Upside-down rotation leaves sizes and margins as they were.
                break;
            case Surface.ROTATION_270:
                mTopLayoutParams.width = (int) (windowMax * 0.54);
                mBottomLayoutParams.width = (int) (windowMax * 0.46);
                layout_operation.setOrientation(LinearLayout.VERTICAL);
                tv_warm_prompt.setTextSize(12);
                mTimeLayoutParams.setMargins(0, 0, 0, 0);
                mWarmLayoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 10), 0, 0);
                break;
        }
    }

    @Override
    public void toTIMmanagerLogin(String identify, String rxUserSig) {
        // Logs the room in with the given identity and signature; both callbacks are empty, so
        // neither success nor failure changes this screen.
        liveRoom.login(identify, rxUserSig, new LiveRoom.LoginCallback() {
            @Override
            public void onError(int code, String userID) {
            }

            @Override
            public void onSuccess(String userID) {
            }
        });
    }

    private String pushUrl;

    @Override
    public void setLiveUrlData(WxMap map, boolean isTrue) {
        // Arriving push data moves the course to status "4" with isLiving set, so
        // setViewWithLiveStatus shows the finish button; the online count is then shown and
        // streaming starts. When isTrue is set, &record=hls is appended, so the server URL must
        // already carry a query string for it to form a parameter.
        isLiving = true;
        mCourseDetail.setStatus("4");
        setViewWithLiveStatus();
        pushUrl = String.format("%s%s", map.get("push_url"), isTrue ? "&record=hls" : "");
        refreshOnlineNum(map.get("online"));
        startPush();
    }

    /**
     * Home orientation for the pusher, set by initWithMobileRotation and reapplied when the room
     * is created; it starts at 1, the upright value.
     */
    int pushRotation = 1;
    /**
     * Counts network reports so that only the first is treated as the initial state.
     */
    int networkTipCount = 0;
    public void startPush() {
        // Shows the live tip and network bar, restarts the preview, then applies the pause image,
        // beauty filter and mute state before creating the room on pushUrl; the outcome arrives in
        // mLiveRoomCallback. The retry paths in onError call this again.
        layout_living_tip.setVisibility(View.VISIBLE);
        layout_network.setVisibility(View.VISIBLE);
        liveRoom.startLocalPreview(videoViewFull);
        liveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        liveRoom.setMute(mPusherMute);
        liveRoom.createRoom("", "", pushUrl, mLiveRoomCallback);
    }

    /**
     * Success reapplies render rotation 0 and the home orientation, because initWithMobileRotation
     * returns early while no pusher exists, and it hides the loading overlay if still shown.
     */
    LiveRoom.CreateRoomCallback mLiveRoomCallback = new LiveRoom.CreateRoomCallback() {
        @Override
        public void onSuccess(String roomId) {
            TXLivePusher pusher = liveRoom.getTXLivePusher();
            if (pusher == null) {
                return;
            }
            pusher.setRenderRotation(0);
            TXLivePushConfig config = pusher.getConfig();
            config.setHomeOrientation(pushRotation);
            pusher.setConfig(config);
            if (layout_load_progress.isShown()) {
                layout_load_progress.setVisibility(View.GONE);
                loading_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int errCode, final String errMsg) {
            // Every error stops the preview and shows the retry prompt, but only the codes below
            // install a click listener. For -1301 and -1302 a retry first rechecks camera and
            // microphone access; for -1307 and -1313 it restarts at once and also sends command
            // 11.
            stopPublishRtmp(errMsg);
            if (errCode == -1301) {
                tv_try_agin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkPermission(new CallBack<String>() {
                            @Override
                            public void call(String params) {
                                if (BoolEnum.isTrue(params)) {
                                    layout_living_tip.setVisibility(View.VISIBLE);
                                    layout_network.setVisibility(View.VISIBLE);
                                    startPush();
                                    loading_view.setVisibility(View.VISIBLE);
                                    tv_try_agin.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            } else if (errCode == -1302) {
                tv_try_agin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkPermission(new CallBack<String>() {
                            @Override
                            public void call(String params) {
                                if (BoolEnum.isTrue(params)) {
                                    layout_living_tip.setVisibility(View.VISIBLE);
                                    layout_network.setVisibility(View.VISIBLE);
                                    startPush();
                                    loading_view.setVisibility(View.VISIBLE);
                                    tv_try_agin.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            } else if (errCode == -1307 || errCode == -1313) {
                tv_try_agin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout_living_tip.setVisibility(View.VISIBLE);
                        layout_network.setVisibility(View.VISIBLE);
                        startPush();
                        sendCommand(11);
                        loading_view.setVisibility(View.VISIBLE);
                        tv_try_agin.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            // No status or no known network shows 0KB/s; otherwise NET_SPEED is divided by 8 with
            // integer division, e.g. 800 shows 100KB/s and 15 shows 1KB/s.
            if (status == null || networkType == -1) {
                tv_liuliang_data.setText("0KB/s");
                return;
            }
            int netSpeed = status.getInt("NET_SPEED");
            String netTip = String.format("%sKB/s", netSpeed / 8);
            tv_liuliang_data.setText(netTip);
        }
    };

    @Override
    public void finishLiveDeal(WxMap map) {
        // Copies the server's summary into the course detail and moves it to status "5", which
        // makes setViewWithLiveStatus show the finish panel; record becomes 1 only when the map's
        // value passes BoolEnum.isTrue.
        mCourseDetail.setStatus("5");
        mCourseDetail.setType_str(map.get("type_str"));
        mCourseDetail.setDuration(map.get("duration"));
        mCourseDetail.setStudent_num(map.get("student_num"));
        mCourseDetail.setRecord(BoolEnum.isTrue(map.get("record")) ? 1 : 0);
        setViewWithLiveStatus();
    }

    @Override
    public void addItem(ImData im) {
        // Drops a message whose non-empty msg_id equals that of the last row, so only a repeat
        // arriving right after its original is filtered; a message with an empty id is always
        // added.
        if (mChatAdapter.getListData().size() > 0 && Pub.isStringNotEmpty(im.getMsg_id()) && im.getMsg_id().equals(((ImData) mChatAdapter.getListData().get(mChatAdapter.getListData().size() - 1)).getMsg_id())) {
            return;
        }
        mChatAdapter.add(im);
        // Jumps to the last row, then nudges the list up one pixel 100 ms later. The input box is
        // cleared on every call, not just after the teacher sends.
        recy_chat.getLayoutManager().scrollToPosition(mChatAdapter.getItemCount() - 1);
        recy_chat.postDelayed(new Runnable() {
            @Override
            public void run() {
                recy_chat.scrollBy(0, -1);
            }
        }, 100);
        et_to_speak.setText("");
    }

    @Override
    public void setCourseListenImlog(List<HttpOnlineCourseComment> list) {
        // Loads the history rows through putList and scrolls to the end the same way as addItem.
        mChatAdapter.putList(list);
        recy_chat.getLayoutManager().scrollToPosition(mChatAdapter.getItemCount() - 1);
        recy_chat.postDelayed(new Runnable() {
            @Override
            public void run() {
                recy_chat.scrollBy(0, -1);
            }
        }, 100);
    }

    /**
     * One worker thread runs all timed tasks, and setting stopTaskThread ends its loop after the
     * current pass. mTaskList is copy-on-write, so the loop's for-each walks a snapshot while the
     * UI thread adds or removes ids without a ConcurrentModificationException.
     */
    Thread mTaskThread;
    boolean stopTaskThread = false;
    List<Integer> mTaskList = new CopyOnWriteArrayList<>();
    protected void startTaskThread() {
        // A live thread is kept, so a second call does not start another loop.
        if (mTaskThread != null && mTaskThread.isAlive()) return;
        mTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass visits every queued id once and then sleeps 998 ms, so the timers
                // advance about once a second; any exception, including an interrupted sleep, is
                // printed and the loop carries on.
                do {
                    try {
                        for (Integer i : mTaskList) {
                            switch (i) {
                                case 1:
                                    // A missing detail returns from run, which ends the thread for
                                    // good rather than skipping this pass.
                                    if (mCourseDetail == null) {
                                        return;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Counts the seconds left before the scheduled start
                                            // down by one per pass; when the next value would drop
                                            // below 0, task 1 removes itself and the hint switches
                                            // to the start-reached text. E.g. from 2 the passes
                                            // show 1, then 0, then the reached text.
                                            if (mCourseDetail.getStart_remaining_time() - 1 < 0) {
                                                if (mTaskList.contains(new Integer(1))) {
                                                    mTaskList.remove(new Integer(1));
                                                }
                                                if (tv_time_hint != null) {
                                                    tv_time_hint.setText("课程已到开课时间");
                                                }
                                            } else {
                                                mCourseDetail.setStart_remaining_time(mCourseDetail.getStart_remaining_time() - 1);
                                                if (tv_time_hint != null) {
                                                    tv_time_hint.setText(String.format("距开课时间剩余：%s", TimeUtil.formatSecondToHhmmss(mCourseDetail.getStart_remaining_time())));
                                                }
                                            }
                                        }
                                    });
                                    break;
                                case 2:
                                    if (mCourseDetail == null) {
                                        return;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Adds one second to the stored duration string on
                                            // each pass while live; finishLiveDeal later
                                            // overwrites it with the server's value.
                                            mCourseDetail.setDuration(String.valueOf(Pub.getInt(mCourseDetail.getDuration()) + 1));
                                            if (tv_live_time != null) {
                                                tv_live_time.setText(TimeUtil.formatSecondToHhmmss(Pub.getInt(mCourseDetail.getDuration())));
                                            }
                                        }
                                    });
                                    break;
                                case 3:
                                    // Starting at 3, the passes show 3, 2 and 1. The pass that
                                    // sees 0 or less removes task 3, queues the duration task 2
                                    // and posts the start request.
                                    if (liveCountDown <= 0) {
                                        if (mTaskList.contains(new Integer(3))) {
                                            mTaskList.remove(new Integer(3));
                                        }
                                        if (!mTaskList.contains(2)) {
                                            mTaskList.add(2);
                                        }
                                        // Countdown finished: hide it and ask the server to start the live
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tv_live_countdown != null) {
                                                    tv_live_countdown.setVisibility(View.GONE);
                                                }
                                                if (liveRoom != null) {
                                                    // A course still in status "3" takes its recording
                                                    // choice from the playback checkbox; a course
                                                    // already in "4", as when continuing, reuses its
                                                    // stored record flag.
                                                    if ("3".equals(mCourseDetail.getStatus()) && box_create_playback != null) {
                                                        getPresenter().v1UserCourseLiveStart(courseId, box_create_playback.isCheck());
                                                    } else if ("4".equals(mCourseDetail.getStatus())) {
                                                        getPresenter().v1UserCourseLiveStart(courseId, mCourseDetail.getRecord() == 1);
                                                    }
                                                }
                                            }
                                        });
                                        // Skips the tick animation below and moves on to the next
                                        // id in this pass.
                                        continue;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv_live_countdown != null) {
                                                tv_live_countdown.setVisibility(View.VISIBLE);
                                                tv_live_countdown.setText(String.valueOf(liveCountDown));
                                                // Each tick fades the number in while scaling it
                                                // from half to double size around its centre over
                                                // one second, about the length of one pass.
                                                AnimationSet animationSet = new AnimationSet(true);
                                                AlphaAnimation as = new AlphaAnimation(0, 1);//透明度动画
                                                as.setDuration(1000);//动画时间
                                                ScaleAnimation sa = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);//缩放动画
                                                sa.setDuration(1000);
                                                animationSet.addAnimation(as);
                                                animationSet.addAnimation(sa);
                                                tv_live_countdown.startAnimation(animationSet);
                                                liveCountDown--;
                                            }
                                        }
                                    });
                                    break;
                            }

                        }
                        Thread.sleep(998);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (!stopTaskThread);
            }
        });
        mTaskThread.start();
    }

    private int mNetBusyCount = 0;

    /**
     * Called when the account starts a broadcast elsewhere: pushing stops and isLiving is cleared,
     * and a non-cancelable dialog closes the screen on confirm.
     */
    @Override
    public void callBackForceOffline() {
        isLiving = false;
        if (liveRoom != null && liveRoom.getTXLivePusher() != null) {
            liveRoom.getTXLivePusher().stopPusher();
        }
        showDialog(new DialogModel("您的账号在其它端开启直播，请重新进入直播间").setCancelable(false)
                .setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }));
    }

    @Override
    public void refreshOnlineNum(String num) {
        if (tv_listen_num != null) {
            tv_listen_num.setText(String.format("听课人数：%s人", Pub.isStringEmpty(num) ? "0" : num));
        }
    }

    /**
     * Number the pre-push countdown shows first; startPushTaskCountDown resets it to 3 and each
     * tick lowers it by one.
     */
    private int liveCountDown = 3;
    /**
     * True from setLiveUrlData until a finish or a forced offline; it decides which controls
     * status "4" shows.
     */
    private boolean isLiving = false;

    /**
     * Portrait flag, set from the course's screen value and flipped by changeCourseScreenSuccess.
     */
    private boolean mPortrait = true;
    private int mVideoSrc = 0;

    @Override
    public void changeCourseScreenSuccess() {
        // Flips only after the server has accepted the change, then requests the matching window
        // orientation.
        mPortrait = !mPortrait;
        if (mPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Does nothing until the detail is loaded. Shares the title and type joined by |, the
     * start~end time range, the thumbnail, and a course intro path carrying the customer id as
     * source_customer_id.
     */
    protected void share() {
        if (mCourseDetail == null) {
            return;
        }
        String date = String.format("%s~%s", TimeUtils.getShortTime(mCourseDetail.getTime_start()), TimeUtils.getShortTime(mCourseDetail.getTime_end()));
        ShareDialogFragment mDialogFragment =
                ShareDialogFragment.getInstance(String.format("%s|%s", mCourseDetail.getTitle(), mCourseDetail.getType_str()),
                        String.format("时间：%s", date), mCourseDetail.getThumb(), String.format("/course/%s/%s" + "?source_customer_id=%s", courseId, "intro", Config.getCustomer_id()));
        mDialogFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    /**
     * Without camera and microphone access, an explanation dialog comes first and the request
     * starts only on its confirm button, so cancel leaves callBack uncalled. With access already
     * granted, the permission-check overload runs at once. Either way callBack receives "Y" once
     * that check reports success, and callers test the value with BoolEnum.isTrue.
     */
    protected void checkPermission(final CallBack<String> callBack) {
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            DialogUtils.showDialog(getContext(), new DialogModel("直播需要摄像头和麦克风权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(new CheckPermListener() {
                                        @Override
                                        public void superPermission() {
                                            if (callBack != null) {
                                                callBack.call("Y");
                                            }
                                        }
                                    }, "直播需要摄像头和麦克风权限",
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                        }
                    })
            );
        } else {
            checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (callBack != null) {
                                callBack.call("Y");
                            }
                        }
                    }, "直播需要摄像头和麦克风权限",
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The room's push follows the activity's foreground state, switching to foreground here
        // and to background in onPause.
        liveRoom.switchToForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        liveRoom.switchToBackground();
    }

    /**
     * Shared by the chat fade decoration; layerId carries the layer saved in onDraw over to
     * onDrawOver.
     */
    LinearGradient linearGradient;
    Paint mPaint;
    int layerId;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag ends the worker loop after its current pass; then the preview stops, the room
        // logs out and the receiver registered in init is removed.
        stopTaskThread = true;
        liveRoom.stopLocalPreview();
        liveRoom.logout();

        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
    }

    /**
     * Last known connectivity type from the network listener; it is -1 until a network is
     * reported, and again after one is lost.
     */
    int networkType = -1;

    /**
     * Stops the preview and covers the screen with the overlay, showing msg with a tap-to-retry
     * suffix and hiding the spinner so only the retry text is visible.
     */
    private void stopPublishRtmp(String msg) {
        liveRoom.stopLocalPreview();
        layout_load_progress.setVisibility(View.VISIBLE);
        tv_try_agin.setText(String.format("%s，点击重试", msg));
        tv_try_agin.setVisibility(View.VISIBLE);
        loading_view.setVisibility(View.GONE);
    }

    /**
     * Retry budget for failures with code 1001: each one re-requests the course detail until 20
     * retries are spent, while other failure codes only reach the base handler.
     */
    int failRepeat = 20;//失败重复拉取20次

    @Override
    public void onFailure(int what, String result) {
        super.onFailure(what, result);
        if (failRepeat == 0) {
            return;
        }
        if (what == 1001) {
            failRepeat--;
            //重复拉取数据
            getPresenter().getCourseDetail(courseId);
        }
    }
}
