/*
 * Records voice into an MP3 file in the app's audio folder, driven by a four-state machine in
 * STATUS (none, recording, paused, ended) that the record, finish, delete and name-area taps, the
 * back key and the title's right menu all read and change. A per-segment one-second counter drives
 * the time label, and the seconds from earlier segments are added on top of it. A second
 * one-second timer checks the battery level and the three-hour segment limit and sets the alert
 * text. Finishing stops the recorder, renames the file to the typed name if the paths differ, and
 * offers to build an audio course from it. A wake lock, the keep-screen-on flag, a call listener,
 * a shutdown receiver and an ongoing notification pause or stop recording when the device or app
 * leaves the foreground, and onDestroy releases them all.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ibbhub.mp3recorderlib.IAudioRecorder;
import com.ibbhub.mp3recorderlib.Mp3Recorder;
import com.ibbhub.mp3recorderlib.listener.AudioStopListener;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.exception.RecorderPauseException;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.LocalFileListActivity;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.vp.user.homepage.record.play.ShutDownReceiver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 录音
 */

public class RecordVoiceActivity extends WxActivtiy<Object, RecordVoiceView, RecordVoicePresenter> {
    private static final int VOICE_NONE = 0;
    private static final int VOICE_RECORDING = 1;
    private static final int VOICE_END = 2;
    private static final int VOICE_PAUSE = 3;
    /**
     * Current state. A new take goes from NONE or END to RECORDING, then toggles between RECORDING
     * and PAUSE, and stopRecord always sets END.
     */
    private int STATUS = VOICE_NONE;

    /**
     * Opens this screen from any context with a plain explicit intent and no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RecordVoiceActivity.class));
    }

    @NonNull
    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    @NonNull
    @Override
    public String setRightTitleText(boolean isOver) {
        // Styles the right title button with a dark background and green text, then returns its
        // label.
        TextView TextView = mTitleLayout.getTvRightComplete();
        TextView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color._ff141414));
        TextView.setTextColor(ContextCompat.getColor(getContext(),R.color.green2));
        return "音频记录";
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Raw 2 and 0 are VOICE_END and VOICE_NONE, so the leave alert appears only while
        // recording or paused. Otherwise the local file list opens on the audio folder.
        if (STATUS != 2 && STATUS != 0) {
            showLeaveAlert(false);
        } else {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(AppStorage.getAudioMp3Path());
            LocalFileListActivity.show(getContext(), pathList);
        }
    }

    private PowerManager.WakeLock mWakeLock = null;
    final int MIN_SECOND = 1500;
    //录制最大时间,用于自定停止
    private final int MAX_RECORD_SECOND = 10800;
    //接近录音最大时间,用于提示
    private final int MAX_APPROACH_RECORD_SECOND = 10200;

    /**
     * Null until setupRecorder runs on the first permitted record tap. It is then reused for every
     * take and released in onDestroy.
     */
    private IAudioRecorder mRecorder;

    /**
     * mp3FileName is the typed or generated name plus ".mp3" and changes on every edit. mp3Path is
     * the absolute path of the file being written and is fixed when a take starts.
     */
    private String mp3FileName, mp3Path, fileName;
    String tempMp3Path = "";

    @BindView(R.id.iv_del)
    ImageView ivDelete;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_record)
    ImageView ivRecord;

    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.gif)
    GifImageView gifImageView;

    boolean isCloseAlert = false;
    String mp3Suffix = ".mp3";
    /**
     * Guards setupRecorder so that only one Mp3Recorder is created for the activity.
     */
    boolean isInitRecorder = false;
    /**
     * True between onResume and onStop. The recording notification is posted only in that window.
     */
    boolean isOnTop = false;

    private int recordPermission, writePermission;
    private String tip = "请给予存储和录音权限，才能正常使用功能";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record_voice;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    BroadcastReceiver batteryLevelReceiver;
    /**
     * Written by both the battery receiver and the timer in init. The receiver sets -1 when the
     * level or scale is missing.
     */
    int batteryLevel = 0;
    /**
     * Handle for the one-second alert timer started in init and disposed by stopBatteryAlert.
     */
    private Disposable batteryAlert;

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event) {
        super.event(event);
        // On event 2062, when the screen is on top and recording, posts an ongoing notification
        // with id 2 that reopens this activity. Event 2061 cancels that same id when the app is in
        // the foreground.
        if (event == 2062) {
            if (isOnTop) {
                if (STATUS == VOICE_RECORDING) {
                    Intent mainIntent = new Intent(this, RecordVoiceActivity.class);
                    mainIntent.setAction(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext())
                            .setSmallIcon(R.mipmap.logo)
                            .setOngoing(true)
                            .setAutoCancel(false)
                            .setContentTitle("微学正在录音中")
                            .setPriority(Notification.PRIORITY_MAX)
                            .setContentIntent(contentIntent)
                            .setDefaults(Notification.DEFAULT_VIBRATE);
                    // Gets an instance of the NotificationManager service
                    NotificationManager mNotifyMgr =
                        (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = mBuilder.build();
                    // Overwrites the flags the builder set, leaving only the ongoing flag so the
                    // user cannot swipe the notification away.
                    notification.flags = Notification.FLAG_ONGOING_EVENT;
                    mNotifyMgr.notify(2, notification);
                }
            }
        } else if (event == 2061) {
            if (AppTool.isForeground(this)) {
                NotificationManager notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
                if (notificationManager != null){
                    notificationManager.cancel(2);
                }
            }
        }
    }

    /**
     * Registers a sticky battery receiver that turns level and scale into a percentage. For
     * example, level 45 with scale 100 gives 45, and level 3 with scale 50 gives 6. It stays
     * registered until onDestroy.
     */
    private void getBatteryPercentage() {
        batteryLevelReceiver = new BroadcastReceiver() {
            int currentLevel;

            @Override
            public void onReceive(Context context, Intent intent) {
                currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Resets to -1 first so a broadcast without usable extras never leaves a stale
                // value behind.
                batteryLevel = -1;
                if (currentLevel >= 0 && scale > 0) {
                    batteryLevel = (currentLevel * 100) / scale;
                }
            }
        };
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelReceiver, batteryLevelFilter);
    }

    /**
     * Takes a partial wake lock once so the CPU keeps running while the screen is off. A second
     * call does nothing while mWakeLock is set.
     */
    private void acquireWakeLock() {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
                if (mWakeLock != null) {
                    mWakeLock.acquire();
                }
            }
        }
    }

    public boolean isReacordedStatus() {
        if (STATUS == 2) {
            return false;
        }
        return false;
    }

    /**
     * Clears the field after releasing so that acquireWakeLock can create a new lock later.
     */
    public void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    protected void init() {
        super.init();
        // Keeps the screen on, takes the wake lock and starts battery tracking before any
        // recording can begin.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        acquireWakeLock();
        getBatteryPercentage();
        mTitleLayout.getTvRightComplete().setTextColor(ContextCompat.getColor(getContext(), R.color.green2));
        // Ticks at once and then every second. It emits on the main thread so it can update
        // tvAlert. The branches run in priority order: segment limit, approaching the limit, low
        // battery, then the default tip.
        batteryAlert = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(@NonNull Long aLong) throws Exception {
                    BatteryManager mBatteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
                    // On Lollipop and later, the capacity property replaces the receiver's value
                    // on every tick.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mBatteryManager != null) {
                        batteryLevel = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                    }
                    // This check sits above the warning and battery branches, so at the limit the
                    // recording pauses once. While the segment stays at the limit, no further alert
                    // text is set.
                    if (mRecordTimeBlock >= MAX_RECORD_SECOND) {
                        // Only a live recording is paused. At this count pauseRecord's 1.5 minimum
                        // always passes.
                        if (STATUS == VOICE_RECORDING)
                            pauseRecord(false);
                    } else if (mRecordTimeBlock >= MAX_APPROACH_RECORD_SECOND) {
                        // Covers the span from 10200 s (2 h 50 min) up to just under 10800 s (3
                        // h), the final ten minutes of a segment.
                        tvAlert.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tvAlert.setText("最多持续录音3小时,请注意协调时间");
                    } else if (batteryLevel > 0 && batteryLevel <= 10) {
                        // A positive guard keeps the -1 unknown value out. A level of 8 shows the
                        // red warning, while 11 falls through to the default tip.
                        isCloseAlert = false;
                        tvAlert.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                        tvAlert.setText("电量少于10%,录音时请注意电量提醒");
                    } else {
                        tvAlert.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tvAlert.setText("请靠近声源、使用普通话,效果会更好");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                }
            });
        try {
            // Loads the recording animation and pauses it so only its first frame shows until
            // recording starts. If loading fails, gifDrawable stays null and every later use
            // checks for that.
            gifDrawable = new GifDrawable(getResources(), R.drawable.record);
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.pause();
        } catch (IOException e) {
            e.printStackTrace();
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text and rebuilds mp3FileName from it, so the start
                // check and the finish rename use the latest typed name.
                tempMp3Path = etName.getText().toString().trim();
                setMp3FileName(tempMp3Path);
            }
        });
        // The name field stays locked until the name area is tapped in NONE or END state.
        setEtEditAble(etName, false);
        getTempFileName();
        // Call listening starts last, after the recorder state and views are ready.
        startListen();
    }

    /**
     * Runs the listener only after the base class's checkPermission grants RECORD_AUDIO. If the
     * permission is not yet held, an explanation dialog comes first and checkPermission runs only
     * when it is confirmed.
     */
    private void requestPermission(OnPermissionListener listener) {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    if (listener != null) {
                        listener.onPermissionSuccess();
                    }
                }
            }, "是否允许微学访问您的麦克风，开启麦克风，使用手机录取声音!", new String[]{Manifest.permission.RECORD_AUDIO});
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("为了能够使用手机录取声音，需要访问您的手机麦克风").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (listener != null) {
                                listener.onPermissionSuccess();
                            }
                        }
                    }, "是否允许微学访问您的麦克风，开启麦克风，使用手机录取声音!", new String[]{Manifest.permission.RECORD_AUDIO});
                }
            }));
        }
    }

    private void setupRecorder() {
        if (!isInitRecorder) {
            mRecorder = new Mp3Recorder();
            isInitRecorder = true;
        }
    }

    /**
     * Sets enabled, focusable and focusable-in-touch-mode together so the field fully accepts or
     * refuses input. Only the enabling path also requests focus.
     */
    private void setEtEditAble(EditText ed, boolean able) {
        if (able) { //如果able=true,EditText可输入；
            ed.setEnabled(true);
            ed.setFocusable(true);
            ed.setFocusableInTouchMode(true);
            ed.requestFocus();
        } else { //将EditText设置成不可输入；
            ed.setEnabled(false);
            ed.setFocusable(false);
            ed.setFocusableInTouchMode(false);
        }
    }

    /**
     * Builds a default name of "音频_" plus a 14-digit timestamp and stores it in fileName,
     * mp3FileName and the field. Setting the field also fires the watcher, which rebuilds
     * mp3FileName from the same text. Callers ignore the returned string.
     */
    private String getTempFileName() {
        String title = "音频_" + DateUtil.formatUnixTime(System.currentTimeMillis(), "yyyyMMddHHmmss");
        fileName = title;
        setMp3FileName(title);
        if (etName != null) {
            etName.setText(title);
        }
        return "";
    }

    private void setMp3FileName(String fileNameTemp) {
        this.mp3FileName = fileNameTemp + mp3Suffix;
    }

    /**
     * Creates the target path from the audio folder and the current mp3FileName, and records its
     * absolute form in mp3Path for the recorder, rename and delete steps.
     */
    private File makeFile() {
        File file = FileTool.makeFilePath(AppStorage.getAudioMp3Path(), mp3FileName);
        mp3Path = file.getAbsolutePath();
        return new File(mp3Path);
    }

    //录音时间累加
    private void startCountTime(boolean isStart) {
        // Starts a new segment: mRecordTimeBlock restarts from 0, and the label shows the ticks
        // plus mCountSeconds saved from earlier segments.
        isStop = false;
        mRecordTimeBlock = 0;
        countTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Holds the tick count of this segment only, not the total. The limit checks
                    // and the 1.5 minimum read this value.
                    mRecordTimeBlock = aLong;
                    // Skips any tick that arrives after stopCountTimeDisposable has set isStop, so
                    // the label is not overwritten after a pause or stop.
                    if (!isStop) {
                        setTvCurrentTime(aLong);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
    }

    private void setTvCurrentTime(Long time) {
        if (tvTime != null) {
            tvTime.setText(TimeUtils.secToTime(time + mCountSeconds));
        }
    }

    /**
     * mCountSeconds holds the seconds from earlier segments of the take, mRecordTimeBlock the
     * ticks of the current segment, and mStopTimeBlock the ticks since the last pause.
     */
    long mCountSeconds;
    long mRecordTimeBlock;
    long mStopTimeBlock;

    private void stopCountTime() {
        // Starts a pause counter, freezes the total by parsing the label back into seconds, then
        // ends the running segment. If timeToSec reverses secToTime, a label showing 65 seconds
        // gives mCountSeconds = 65, and after a resume tick 10 shows 75.
        mStopTimeDiposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    mStopTimeBlock = aLong;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        if (tvTime != null) {
            // Reads the label before the segment timer is disposed, so the stored total matches
            // the last value shown.
            mCountSeconds = TimeUtils.timeToSec(tvTime.getText().toString().trim());
        }
        stopCountTimeDisposable();
    }

    private void stopRecord() {
        stopRecord(0);
    }

    private Disposable countTimeDisposable, mStopTimeDiposable;

    /**
     * Mode 0 stops and resets the name, mode 1 also deletes the file at mp3Path, and mode 2 keeps
     * the current name so finish can rename to it. Every mode resets the timers, the label and the
     * animation, and sets END.
     */
    private void stopRecord(int mode) {
        stopGifDrawable();
        stopRecordBlock();
        stopCountTimeDisposable();
        if (mRecorder != null) {
            mRecorder.stop();
        }
        mCountSeconds = 0;
        // Resets the label to zero, because both the per-segment ticks and the saved total are now
        // cleared.
        setTvCurrentTime(mCountSeconds);
        if (mode == 1) {
            FileTool.deleteFile(mp3Path);
        }
        if (mode != 2) {
            getTempFileName();
        }
        STATUS = VOICE_END;
        refreshVoiceStatue();
    }

    /**
     * Full teardown for leaving the screen: stops recording without deleting the file, then drops
     * the wake lock and the alert timer.
     */
    private void release() {
        stopRecord();
        releaseWakeLock();
        stopBatteryAlert();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @OnClick({R.id.iv_record, R.id.iv_finish, R.id.iv_del, R.id.fl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                //点击了开始录音,校验是否有录音权限
                requestPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccess() {
                        setupRecorder();
                        switch (STATUS) {
                            case VOICE_PAUSE:
                                // A segment that reached the three-hour limit cannot be resumed,
                                // because mRecordTimeBlock keeps its last value while paused. Only
                                // finish or delete remain.
                                if (mRecordTimeBlock >= MAX_RECORD_SECOND) {
                                    ToastTool.showShort(getContext(), "最多持续录音3小时，请注意协调时间");
                                    return;
                                }
                                if (gifDrawable != null) {
                                    gifDrawable.start();
                                }
                                // Resumes into the same file and restarts the segment counter from
                                // 0. mCountSeconds carries the earlier total.
                                mRecorder.onResume();
                                startCountTime(true);
                                STATUS = VOICE_RECORDING;
                                refreshVoiceStatue();
                                break;
                            case VOICE_RECORDING:
                                pauseRecord(false);
                                break;
                            case VOICE_END:
                            case VOICE_NONE:
                                //判断名字是否重复
                                if (isFileNameSame()) {
                                    return;
                                }
                                // The path is fixed here from the current name, and the name field
                                // is locked for the length of the take.
                                makeFile();
                                setEtEditAble(etName, false);
                                mRecorder.start(mp3Path);
                                isStartedRecording = true;
                                startCountTime(false);
                                STATUS = VOICE_RECORDING;
                                refreshVoiceStatue();
                                if (gifDrawable != null) {
                                    gifDrawable.start();
                                }
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_finish:
                requestPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccess() {
                        // Finish applies only to a take in progress, so NONE and END taps do
                        // nothing.
                        if (STATUS != VOICE_RECORDING && STATUS != VOICE_PAUSE) {
                            return;
                        }
                        // The segment counter emits 0 at once and 1 after a second, so finishing
                        // needs the third tick, about two seconds into the current segment. This
                        // also applies right after a resume.
                        if (mRecordTimeBlock < 1.5f) {
                            ToastTool.showShortToast(MainApplication.getContext(), "录制时间过短，请稍等");
                            return;
                        }
                        // Mode 2 keeps mp3FileName, so the rename below uses the typed name rather
                        // than a fresh default.
                        stopRecord(2);
                        //检查文件是否存在
                        String finishFilePath = AppStorage.getAudioMp3Path() + "/" + mp3FileName;
                        File file = new File(mp3Path);
                        //如果文件存在,则重命名
                        if (file.exists() && file.length() > 0) {
                            if (!TextUtils.equals(finishFilePath, mp3Path)) {
                                // Cuts the name at its first dot before renaming, so
                                // "lecture.v2.mp3" becomes "lecture".
                                int index = mp3FileName.indexOf(".");
                                String name = mp3FileName.substring(0, index);
                                FileTool.changeFileName(mp3Path, name);
                            }
                            getTempFileName();
                            ToastTool.showShortToast(getContext(), "保存成功\t");
                            // The dialog cannot be dismissed. Creating a course needs a login, and
                            // declining closes the screen.
                            showDialog(new DialogModel("是否创建课程？").setSureText("创建课程").setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //进入创建音频课程页面
                                    if (Config.isLogin()) {
                                        WxActivityUtil.toCreateUserOnlineCourseAudioActivity(getContext(), mp3Path);
                                    } else {
                                        toLogin();
                                    }
                                }
                            }).setCancelText("暂不创建").setCancelClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false));
                        } else {
                            showContent();
                            getTempFileName();
                            ToastTool.showShortToast(getContext(), "转码失败,请检查录音权限\t");
                        }
                    }
                });
                break;
            case R.id.iv_del:
                // Delete goes through a confirmation dialog and then stopRecord mode 1, which
                // removes the file at mp3Path.
                showDialog(new DialogModel("语音删除之后不可恢复").setTitle("确定要删除语音吗？").setSureText("删除").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopRecord(1);
                    }
                }).setCancelText("取消").setCancelable(true));
                break;
            case R.id.fl_layout:
                // The name can be edited only between takes. The cursor is moved to the end of the
                // current text.
                if (STATUS == VOICE_NONE || STATUS == VOICE_END) {
                    KeyBoardUtils.showKeyBoard(getContext());
                    setEtEditAble(etName, true);
                    etName.setSelection(etName.getText().toString().length());
                }
                break;
        }
    }

    /**
     * A call-in pause skips the 1.5 minimum so an incoming call always pauses. Manual and limit
     * pauses still need it. The callers run this only while RECORDING, so mRecorder exists.
     */
    private void pauseRecord(boolean isCallIn) {
        if (isCallIn ? false : mRecordTimeBlock < 1.5f) {
            ToastTool.showShortToast(MainApplication.getContext(), "录制时间过短，请稍等");
            return;
        }
        // Disposes any earlier pause counter before stopCountTime starts a new one.
        stopRecordBlock();
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
        // The recorder's onPause callback reports a RecorderPauseException to the crash reporter,
        // together with the device's supported ABIs.
        mRecorder.onPause(new AudioStopListener() {
            @Override
            public void onPause() {
                String allSupportedAbi = AppTool.getAllSupportedAbi();
                CrashReportUtils.postException(new RecorderPauseException("RecorderPauseException"), getContext(), "RecorderPauseException",allSupportedAbi,98566);
            }
        });
        stopCountTime();
        // State moves to PAUSE only after the recorder and the timers have been paused.
        STATUS = VOICE_PAUSE;
        refreshVoiceStatue();
    }

    /**
     * An empty mp3FileName never counts as a duplicate. Otherwise the name must exactly match an
     * entry that FileTool.listAllFiles returns for .mp3 files in the audio folder.
     */
    private boolean isFileNameSame() {
        if (TextUtils.isEmpty(mp3FileName)) {
            return false;
        }
        List<String> fileName = FileTool.listAllFiles(AppStorage.getAudioMp3Path(), mp3Suffix);
        if (Pub.isListExists(fileName)) {
            int index = fileName.indexOf(mp3FileName);
            if (index != -1) {
                ToastTool.showShortToast(getContext(), "名称已存在，请修改名称");
                return true;
            }
        }
        return false;
    }

    private GifDrawable gifDrawable;

    @Override
    public void onBackPressed() {
        // During a take the back key asks first. In NONE or END it leaves at once.
        if (STATUS == VOICE_RECORDING || STATUS == VOICE_PAUSE) {
            showLeaveAlert(true);
        } else {
            super.onBackPressed();
        }
    }

    private void showLeaveAlert(final boolean isFinish) {
        // isFinish is true from the back key and closes the screen, and false from the right menu
        // and opens the file list instead.
        showDialog(new DialogModel("有尚未完成的录音,离开此页面则录音将会清空").setTitle("您确定要离开当前页面吗？").setSureText("离开此界面").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both release() and stopRecord() stop with mode 0. That stops the recorder and
                // resets the name, but it does not delete mp3Path.
                if (isFinish) {
                    release();
                    getHoldingActivity().finish();
                } else {
                    stopRecord();
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(AppStorage.getAudioMp3Path());
                    LocalFileListActivity.show(getContext(), pathList);
                }
            }
        }).setCancelText("取消").setCancelable(true));
    }

    /**
     * Disposes the alert timer and clears the handle, so a second call does nothing.
     */
    private void stopBatteryAlert() {
        if (batteryAlert != null && !batteryAlert.isDisposed()) {
            batteryAlert.dispose();
            batteryAlert = null;
        }
    }

    /**
     * Disposes the pause counter. Both pauseRecord and stopRecord call this, so only one pause
     * counter runs at a time.
     */
    private void stopRecordBlock() {
        if (mStopTimeDiposable != null && !mStopTimeDiposable.isDisposed()) {
            mStopTimeDiposable.dispose();
            mStopTimeDiposable = null;
        }
    }

    private void stopGifDrawable() {
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * isStop is set only when a live segment timer is actually disposed. The tick consumer checks
     * it.
     */
    private void stopCountTimeDisposable() {
        if (countTimeDisposable != null && !countTimeDisposable.isDisposed()) {
            countTimeDisposable.dispose();
            countTimeDisposable = null;
            isStop = true;
        }
    }

    boolean isStartedRecording = false;
    boolean isStop = false;

    @Override
    public void onResume() {
        super.onResume();
        isOnTop = true;
        // Registered once on the first resume and unregistered in onDestroy, so it also works in
        // the background. A shutdown stops the recorder so the file is closed.
        IntentFilter mFilter = new IntentFilter("android.intent.action.ACTION_SHUTDOWN");
        if (mReceiver == null) {
            mReceiver = new ShutDownReceiver();
            registerReceiver(mReceiver, mFilter);
        }
        // Replaced on every resume, so a shutdown always calls back into the current activity's
        // stopRecord.
        mReceiver.setOnShutDownListener(new ShutDownReceiver.OnShutDownListener() {
            @Override
            public void onShut() {
                stopRecord();
            }
        });
    }

    ShutDownReceiver mReceiver;
    private TXPhoneStateListener mPhoneStateListener;

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the flag so event 2062 posts nothing once the screen is no longer visible.
        isOnTop = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder through release() before the recorder itself is released below, then
        // unregisters both receivers and stops call listening.
        release();
        if (batteryLevelReceiver != null) {
            unregisterReceiver(batteryLevelReceiver);
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && mPhoneStateListener != null) {
            // LISTEN_NONE detaches the stored listener so call events stop reaching this activity
            // after it is destroyed.
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mRecorder != null) {
            mRecorder.release();
        }
    }

    private void refreshVoiceStatue() {
        // Returns early if the bound views are not set, so a state change before or after binding
        // does not touch views.
        if (ivDelete == null || ivFinish == null || ivRecord == null) {
            return;
        }
        switch (STATUS) {
            // Delete and finish are visible only in RECORDING and PAUSE. The record button shows a
            // different icon only while RECORDING.
            case VOICE_NONE:
                ivDelete.setVisibility(View.INVISIBLE);
                ivFinish.setVisibility(View.INVISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh);
                break;
            case VOICE_RECORDING:
                ivDelete.setVisibility(View.VISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_bofa_xh);
                ivFinish.setVisibility(View.VISIBLE);
                break;
            case VOICE_PAUSE:
                ivDelete.setVisibility(View.VISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh);
                ivFinish.setVisibility(View.VISIBLE);
                break;
            case VOICE_END:
                ivDelete.setVisibility(View.INVISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh);
                ivFinish.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Pauses a live recording when a call rings. Any exception while registering is dropped, so
     * recording still works without call pausing. The stored listener is detached in onDestroy.
     */
    private void startListen() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                TXPhoneStateListener listener = new TXPhoneStateListener();
                listener.setCallListener(new TXPhoneStateListener.CallListener() {
                    @Override
                    public void onCallRinging() {
                    }

                    @Override
                    public void onPhoneIn() {
                        //只有正在录音时才需要暂停
                        if (STATUS == VOICE_RECORDING) {
                            // Passes true so the pause ignores the minimum segment length.
                            pauseRecord(true);
                        }
                    }
                });
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                mPhoneStateListener = listener;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps call states to the callback: OFFHOOK calls onCallRinging, RINGING calls onPhoneIn, and
     * IDLE does nothing. setCallListener must run before listening begins, because
     * onCallStateChanged calls the listener without a null check. Its activity lifecycle methods
     * are all empty.
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {
        protected CallListener listener;

        public TXPhoneStateListener() {
        }

        public void setCallListener(CallListener callListener) {
            this.listener = callListener;
        }

        public interface CallListener {
            void onCallRinging();

            void onPhoneIn();
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                    listener.onCallRinging();
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    //有通电话
                    listener.onPhoneIn();
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override public void onActivityStarted(Activity activity) {
        }

        @Override public void onActivityResumed(Activity activity) {
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivityStopped(Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
        }
    }
}
