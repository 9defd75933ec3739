/*
 * Runs the record, delete and finish controls for one course document's audio. Taps move a STATUS
 * state machine from idle to recording and paused, then to a finished state. In that state the
 * finish button hands the mp3 on for publishing or upload. An Mp3Recorder writes to a path that
 * setDocumentTitle and makeFile derive from the document, so setDocumentTitle must run before any
 * button is used. Two RxJava one-second tickers share mCountSeconds and mRecordTimeBlock: one
 * advances the clock while recording, the other re-sends the frozen time to
 * OnMakeRecordingListener while paused. Once a file exists, the record button plays it through the
 * shared AudioPlayerInstance, which reports back through the RecordBaseView callbacks at the end
 * of the class.
 */
package com.raltevia.weixue_rn.wxui.record;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ibbhub.mp3recorderlib.IAudioRecorder;
import com.ibbhub.mp3recorderlib.Mp3Recorder;
import com.ibbhub.mp3recorderlib.listener.AudioStopListener;
import com.raltevia.common.tool.context.ActivityTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.tool.instance.AudioPlayerInstance;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.exception.RecorderPauseException;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter.OnMakeRecordingListener;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter.OnUploadActionListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Every tap is routed by STATUS, and the fields below hold the recorder, the document and the two
 * ticker subscriptions that the handlers share.
 */
public class RecordOptionView extends LinearLayout implements RecordBaseView {
    /**
     * Guards setupRecorder so that one Mp3Recorder instance is created and then reused across all
     * later record sessions of this view.
     */
    boolean mIsInitRecorder = false;

    /**
     * Null until the first tap on the record button that is granted permission; pauseRecord
     * dereferences it directly and is reached only from the VOICE_RECORDING branch, which runs
     * after setupRecorder.
     */
    IAudioRecorder mRecorder;

    /**
     * Receives STATUS and a formatted time string on each tick while recording or paused, and an
     * empty string on stop and on delete.
     */
    OnMakeRecordingListener mRecordListener;
    /**
     * Its mLocalMp3Path is the one file path used by recording, playback, deletion and upload; the
     * handlers dereference it without a null check, so setDocumentTitle must be called first.
     */
    HttpDocument mDocument;
    private LinearLayout llPrevent;
    private LinearLayout llRecord;
    private ImageView ivDelete;
    private ImageView ivRecord;
    private ImageView ivFinish;
    private TextView tvTime;
    private TextView tvAlert;

    /**
     * File stem built by setDocumentTitle; it stays null until that method runs.
     */
    private String mDocumentTitle;
    private String mp3FileName;

    private final int MIN_SECOND = 1500;
    /**
     * 4*60*60 is 14400 seconds, which fits in a short (max 32767); it is compared with
     * mRecordTimeBlock only when resuming from pause.
     */
    private final short MAX_RECORD_SECOND = 4 * 60 * 60;
    private final byte MAX_RECORD_HOURS = 4;

    /**
     * Last value emitted by the recording ticker, meaning whole seconds since the most recent
     * start or resume, not the total; pause, stop and reset leave it as it is, and it feeds the
     * too-short checks.
     */
    long mRecordTimeBlock;
    /**
     * Seconds recorded before the current segment, parsed back from tvTime on pause and cleared to
     * 0 whenever the counter is stopped without a pause.
     */
    private long mCountSeconds;
    /**
     * countTimeDisposable drives the clock while recording; pauseRecord starts mStopTimeDiposable,
     * and the next pause, stop or reset disposes it.
     */
    private Disposable countTimeDisposable, mStopTimeDiposable;
    /**
     * True when the document has no share name; it selects VOICE_RELEASE over VOICE_UPLOAD after a
     * recording ends or when a saved file is found.
     */
    private boolean isSelf = true;
    MakeCourseWareActivity makeCourseWareActivity;
    /**
     * State codes stored in STATUS; refreshVoiceStatue maps each one to icons, visibility and
     * alert text, and both click handlers branch on them.
     */
    private final int VOICE_NONE = 0;
    private final int VOICE_RECORDING = 1;
    private final int VOICE_END = 2;
    private final int VOICE_PAUSE = 3;
    private final int VOICE_RELEASE = 4;
    private final int VOICE_UPLOAD = 5;
    int STATUS = VOICE_NONE;
    /**
     * Set when the recording ticker is disposed and checked in each tick, so a tick still
     * delivered afterwards neither updates the display nor notifies the listener.
     */
    boolean isStop = false;
    boolean isStartedRecording;
    /**
     * Shared player instance; playBaseView is given this view, so playback progress comes back
     * through onPlay, onPlayingTimeUpdate and onComplete.
     */
    AudioPlayerInstance mAudioInstance;
    OnUploadActionListener onUploadActionListener;
    /**
     * Stored for the player through the RecordBaseView getter and setter; nothing else in this
     * view reads it.
     */
    int currentPosition;


    public RecordOptionView(Context context) {
        this(context, null);
    }

    public RecordOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RecordOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Observable.interval emits 0 at once and then 1, 2 and so on each second, delivered on the
     * main thread, and each tick shows tick plus mCountSeconds. Example: a pause at 65 seconds
     * sets mCountSeconds to 65, so the tick with value 3 after resuming shows 68 seconds.
     */
    final void startCountTime(boolean isRestart) {
        // Cleared before subscribing so the ticks of this new segment are displayed.
        isStop = false;
        countTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Stores the segment-relative value even when isStop is set.
                        mRecordTimeBlock = aLong;
                        if (!isStop) {
                            // The listener gets the formatted cumulative time, and tvTime gets the
                            // same value through setTvCurrentTime.
                            String time = TimeUtils.secToTime(aLong + mCountSeconds);
                            if (mRecordListener != null) {
                                mRecordListener.onRecord(STATUS, time);
                            }
                            setTvCurrentTime(aLong);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Converts seconds to milliseconds because setTvTime divides by 1000.
     */
    private void setTvCurrentTime(Long aLong) {
        setTvTime((aLong+mCountSeconds)*1000);
    }

    /**
     * Inflates view_option_record into this layout, binds the views and wires three click
     * handlers. The record and finish handlers go through the host activity's permission request,
     * so they do nothing unless a MakeCourseWareActivity hosts the view.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_option_record, this);
        llPrevent = findViewById(R.id.ll_prevent);
        llRecord = findViewById(R.id.ll_record);
        tvTime = findViewById(R.id.tv_time);
        tvAlert = findViewById(R.id.tv_alert);
        ivDelete = findViewById(R.id.iv_del);
        ivRecord = findViewById(R.id.iv_record);
        ivFinish = findViewById(R.id.iv_finish);
        mAudioInstance = AudioPlayerInstance.getInstance();
        // Initial limit hint; refreshVoiceStatue rewrites the alert on every state change.
        String meetingCountTips = String.format("音频最长可录制%s小时",MAX_RECORD_HOURS);
        tvAlert.setText(meetingCountTips);
        // Only a MakeCourseWareActivity host is kept, because dialogs, permission requests and
        // player pausing all go through it.
        Activity activity = ActivityTool.findActivity(context);
        if (activity != null && activity instanceof MakeCourseWareActivity) {
            makeCourseWareActivity = (MakeCourseWareActivity) activity;
        }

        // Delete is confirmed through the host activity's dialog before anything is removed.
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCourseWareActivity.showDialog(new DialogModel("确定要删除吗？")
                        .setTitle("确定要删除吗？")
                        .setMessage("删除之后，不可恢复")
                        .setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An active or paused session is stopped before its output file is
                                // deleted; the no-argument stopRecord stops only the recorder and
                                // leaves STATUS and the tickers to refreshVoiceNoneStatue below.
                                if (STATUS == VOICE_RECORDING || STATUS == VOICE_PAUSE) {
                                    stopRecord();
                                }
                                // The toast appears only when FileTool reports a deletion; a
                                // missing file gives no message, but the reset below still
                                // happens.
                                if (FileTool.deleteFile(mDocument.getmLocalMp3Path())) {
                                    ToastTool.showShortToast(getContext(), "删除成功");
                                }
                                dialog.dismiss();
                                // Returns to VOICE_NONE, which zeroes the clock and mCountSeconds
                                // and disposes both tickers.
                                refreshVoiceNoneStatue();
                                // Pauses the player only when it is currently playing for this
                                // view.
                                if (mAudioInstance.isPlaying(RecordOptionView.this))
                                    mAudioInstance.pauseAudioPlayer();
                                // Points the document back at the title-derived path, replacing
                                // any saved-file path that setDocumentTitle set, so the next
                                // recording goes there.
                                makeFile();
                                // Sent after the reset so the listener sees VOICE_NONE with an
                                // empty time.
                                if (mRecordListener != null) {
                                    mRecordListener.onRecord(STATUS, "");
                                }
                            }
                        })
                        .setCancelText("取消")
                        .setCancelClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false));
            }
        });


        // After permission is granted, the record button acts by STATUS: it starts, pauses,
        // resumes or, once a file exists, plays it back; VOICE_END has no branch, so a tap then
        // does nothing.
        ivRecord.setOnClickListener(view -> {
            if (makeCourseWareActivity == null) return;
            makeCourseWareActivity.requestPermission(new OnPermissionListener() {
                @Override
                public void onPermissionSuccess() {

                    setupRecorder();
                    switch (STATUS) {
                        case VOICE_NONE: {//未录音
                            if (makeCourseWareActivity != null) {
                                makeCourseWareActivity.pauseAudioPlayer();
                            }
                            // A fresh recording always takes its path from makeFile before start,
                            // overwriting whatever path the document held.
                            makeFile();
                            mRecorder.start(mDocument.getmLocalMp3Path());
                            isStartedRecording = true;
                            // The first tick is posted to the main thread and arrives after this
                            // handler returns, by which point STATUS is already VOICE_RECORDING.
                            startCountTime(false);
                            STATUS = VOICE_RECORDING;
                            refreshVoiceStatue();
                            break;
                        }
                        case VOICE_RECORDING: {//录音中
                            if (makeCourseWareActivity != null) {
                                makeCourseWareActivity.pauseAudioPlayer();
                            }
                            // pauseRecord may refuse a segment that is too short, and STATUS then
                            // stays VOICE_RECORDING.
                            pauseRecord();
                            break;
                        }
                        case VOICE_PAUSE: {//暂停录音
                            if (makeCourseWareActivity != null) {
                                makeCourseWareActivity.pauseAudioPlayer();
                            }
                            // The limit is checked against the seconds of the latest segment, and
                            // only when resuming.
                            if (mRecordTimeBlock >= MAX_RECORD_SECOND) {
                                ToastTool.showShort(getContext(), "最多持续录音" + MAX_RECORD_HOURS + "小时，请注意协调时间");
                                return;
                            }
                            if (mRecorder != null) {
                                mRecorder.onResume();
                            }
                            // The pause kept mCountSeconds, so the clock continues from where it
                            // stopped rather than from zero.
                            startCountTime(true);
                            STATUS = VOICE_RECORDING;
                            refreshVoiceStatue();
                            break;
                        }
                        case VOICE_RELEASE:
                        case VOICE_UPLOAD: {//释放 停止
                            // Plays the finished file, and this view receives the playback
                            // callbacks defined below.
                            mAudioInstance.playBaseView(RecordOptionView.this, mDocument.getmLocalMp3Path());
                            break;
                        }
                    }
                }
            });
        });
        // While recording or paused, the finish button ends the session; after that it publishes
        // (VOICE_RELEASE) or uploads (VOICE_UPLOAD) the file.
        ivFinish.setOnClickListener(view -> {
            if (makeCourseWareActivity == null) return;
            makeCourseWareActivity.requestPermission(new OnPermissionListener() {
                @Override
                public void onPermissionSuccess() {

                    switch (STATUS) {
                        case VOICE_RECORDING:
                        case VOICE_PAUSE: {
                            // mRecordTimeBlock is a whole number, so 0 and 1 are refused and 2 is
                            // the first value accepted: finishing works from about two seconds
                            // after the latest start or resume.
                            if (mRecordTimeBlock < 1.5f) {
                                ToastTool.showShortToast(MainApplication.getContext(), "录制时间过短，请稍等");
                                return;
                            }
                            // STATUS ends as VOICE_RELEASE or VOICE_UPLOAD, depending on isSelf.
                            stopRecord(VOICE_END);
                            File audioTest = new File(mDocument.getmLocalMp3Path());
                            // A missing or empty file after the stop is reported as a transcoding
                            // failure with a permission hint.
                            if (!audioTest.exists() || audioTest.length() <= 0) {
                                ToastTool.showShortToast(getContext(), "转码失败,请检查录音权限\t");
                            } else {
                                ToastTool.showShortToast(getContext(), "保存成功\t");
                            }
                            break;
                        }
                        case VOICE_RELEASE: {
                            // An unbound document goes straight to the send screen; a bound one
                            // first needs confirmation, because publishing replaces the audio
                            // already attached.
                            if (!mDocument.isAlreadyBind()) {
                                WxActivityUtil.toCreateUserOnlineCourseSendActivity(getContext(), mDocument);

                            } else {
                                makeCourseWareActivity.showDialog(new DialogModel("")
                                        .setTitle("文档已有人解读")
                                        .setMessage("点击发布会替换掉已解读的音频")
                                        .setSureText("发布").setSureClickListen(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Resets the view to idle and clears the document's
                                                // video id before opening the send screen with the
                                                // document.
                                                refreshVoiceNoneStatue();
                                                mDocument.emptyVideoId();
                                                WxActivityUtil.toCreateUserOnlineCourseSendActivity(getContext(), mDocument);
                                            }
                                        })
                                        .setCancelText("取消")
                                        .setCancelClickListen(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setCancelable(false));
                            }
                            break;
                        }
                        case VOICE_UPLOAD: {
                            if (makeCourseWareActivity != null) {
                                // Same bound and unbound split as publishing, but the file path
                                // goes to onUploadActionListener, and nothing happens when no
                                // listener is set.
                                if (!mDocument.isAlreadyBind()) {
                                    if (onUploadActionListener != null)
                                        onUploadActionListener.onUpload(mDocument.getmLocalMp3Path());
                                } else {
                                    makeCourseWareActivity.showDialog(new DialogModel("")
                                            .setTitle("文档已有人解读")
                                            .setMessage("点击上传会替换掉已解读的音频")
                                            .setSureText("上传").setSureClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (onUploadActionListener != null)
                                                        onUploadActionListener.onUpload(mDocument.getmLocalMp3Path());
                                                }
                                            })
                                            .setCancelText("取消")
                                            .setCancelClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setCancelable(false));
                                }
                            }
                            break;
                        }
                    }
                }
            });
        });
    }
    /**
     * true shows the icon used during playback and false the resume-play icon; the player
     * callbacks below drive both.
     */
    private void setImageResource(boolean isPlaying){
        if(ivRecord !=null){
            if(isPlaying){
                ivRecord.setImageResource(R.drawable.ic_yy_zting_xh_d);
            }else{
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_jxbofang_xh_d);
            }
        }
    }


    /**
     * Ends a session in this order: pause ticker disposed, recording ticker disposed with
     * mCountSeconds cleared, recorder stopped, state moved to finished, listener told with an
     * empty time, UI refreshed.
     */
    final void stopRecord(int state) {
        stopRecordBlock();
        stopCountTimeDisposable(false);
        if (mRecorder != null) {
            mRecorder.stop();
        }
        if (isSelf) {
            STATUS = VOICE_RELEASE;
        } else {
            STATUS = VOICE_UPLOAD;
        }
        if (mRecordListener != null) {
            mRecordListener.onRecord(STATUS, "");
        }
        refreshVoiceStatue();
    }

    /**
     * Pauses only past the same two-tick minimum that finish uses; otherwise it shows a toast and
     * changes nothing.
     */
    final void pauseRecord() {
        if (mRecordTimeBlock < 1.5f) {
            ToastTool.showShortToast(MainApplication.getContext(), "录制时间过短，请稍等");
            return;
        }
        // Disposes a pause ticker left over from an earlier pause before stopCountTime starts a
        // new one.
        stopRecordBlock();
        // When the recorder calls this listener's onPause, a RecorderPauseException crash report
        // is posted, tagged with the device's supported ABIs and the fixed code shown.
        mRecorder.onPause(new AudioStopListener() {
            @Override
            public void onPause() {
                String tag = AppTool.getAllSupportedAbi();
                CrashReportUtils.postException(new RecorderPauseException("RecorderPauseException"), getContext(), "RecorderPauseException", tag, 98566);
            }
        });
        // stopCountTime freezes the clock and saves the elapsed seconds into mCountSeconds before
        // STATUS turns to VOICE_PAUSE.
        stopCountTime();
        STATUS = VOICE_PAUSE;
        refreshVoiceStatue();
    }

    /**
     * Can be called repeatedly: it disposes the pause ticker only if it is live and then clears
     * the reference.
     */
    private void stopRecordBlock() {
        if (mStopTimeDiposable != null && !mStopTimeDiposable.isDisposed()) {
            mStopTimeDiposable.dispose();
            mStopTimeDiposable = null;
        }
    }

    /**
     * true keeps mCountSeconds so a resume continues the clock, and false clears it for a new
     * session; isStop is set only when a live ticker was actually disposed.
     */
    private void stopCountTimeDisposable(boolean isPause) {
        if (countTimeDisposable != null && !countTimeDisposable.isDisposed()) {
            countTimeDisposable.dispose();
            countTimeDisposable = null;
            isStop = true;
        }
        if (!isPause) mCountSeconds = 0;
    }

    /**
     * While paused, it re-sends STATUS and the frozen tvTime text to the listener every second. It
     * then turns that text into mCountSeconds and stops the recording ticker without clearing the
     * count.
     */
    private void stopCountTime() {
        mStopTimeDiposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mRecordListener != null) {
                            String time = tvTime.getText().toString().trim();
                            mRecordListener.onRecord(STATUS, time);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        if (tvTime != null) {
            // Reading the displayed time back is how the total survives the pause, because the
            // ticker's own value restarts at 0 on resume. Example: a display of 130 seconds sets
            // mCountSeconds to 130.
            mCountSeconds = TimeUtils.timeToSec(tvTime.getText().toString().trim());
        }
        stopCountTimeDisposable(true);
    }

    /**
     * Public reset to idle; the VOICE_NONE branch of refreshVoiceStatue also zeroes the clock and
     * disposes both tickers.
     */
    public void refreshVoiceNoneStatue() {
        STATUS = VOICE_NONE;
        refreshVoiceStatue();
    }

    /**
     * Applies the UI for the current STATUS and returns early until initView has bound the views;
     * only the VOICE_NONE branch touches the timers.
     */
    final void refreshVoiceStatue() {
        if (tvTime == null || ivDelete == null || ivFinish == null || ivRecord == null) return;
        switch (STATUS) {
            case VOICE_NONE: {//刚开始
                tvTime.setText(TimeUtils.secToTime(0));
                stopCountTimeDisposable(false);
                stopRecordBlock();
                ivDelete.setVisibility(INVISIBLE);
                ivFinish.setVisibility(INVISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh_d);
                tvAlert.setText("音频最长可录制" + MAX_RECORD_HOURS + "小时");
                break;
            }
            case VOICE_RECORDING: {//录制中
                ivDelete.setVisibility(VISIBLE);
                ivRecord.setImageResource(R.drawable.ic_yy_zting_xh_d);
                ivFinish.setVisibility(VISIBLE);
                ivFinish.setImageResource(R.drawable.ic_c_bgood_xh_d);
                tvAlert.setText("麦克风正在录制中");
                break;
            }
            case VOICE_PAUSE: {//暂停录制
                ivDelete.setVisibility(VISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh_d);
                ivFinish.setVisibility(VISIBLE);
                tvAlert.setText("恢复录制");
                break;
            }

            case VOICE_END: {//完成录制

                ivDelete.setVisibility(VISIBLE);
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_xh_d);
                ivFinish.setVisibility(INVISIBLE);
                if (isSelf) {
                    tvAlert.setText("已录制完成，快去发布课程吧！");
                } else {
                    tvAlert.setText("音频上传之后，邀请人才可以收到哦！");
                }
                break;
            }
            case VOICE_RELEASE: {//释放 停止

                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_jxbofang_xh_d);
                tvAlert.setText("已录制完成，快去发布课程吧！");
                ivDelete.setVisibility(VISIBLE);
                ivFinish.setVisibility(VISIBLE);
                ivFinish.setImageResource(R.drawable.ic_yy_fabu_xh);
                break;
            }
            case VOICE_UPLOAD: {
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_jxbofang_xh_d);
                tvAlert.setText("音频上传之后，邀请人才可以收到哦！");
                ivDelete.setVisibility(VISIBLE);
                ivFinish.setVisibility(VISIBLE);
                ivFinish.setImageResource(R.drawable.ic_yy_shangchuan_xh);
                break;
            }
        }
    }

    /**
     * Per-customer folder made of the app's audio document path, the customer id and a trailing
     * slash.
     */
    private String getCustomerIdPath() {
        return AppStorage.getAudioDocumentPath() + Config.getCustomer_id() + "/";
    }

    /**
     * set audio file name from the document title, store its path in the document and return the file
     *
     * @return the local mp3 file
     */
    final File makeFile()
    {
        // Requires setDocumentTitle first: a null mDocumentTitle becomes "null.mp3" through string
        // concatenation, and a null mDocument fails two lines below. Only a File handle is
        // returned, and nothing is created on disk.
        mp3FileName = mDocumentTitle + ".mp3";
        String path = FileTool.getFilePath(getCustomerIdPath(), mp3FileName);
        mDocument.setmLocalMp3Path(path);
        return new File(path);
    }

    /**
     * The first call creates the Mp3Recorder, and later calls keep the same instance.
     */
    public void setupRecorder() {
        if (!mIsInitRecorder) {
            mRecorder = new Mp3Recorder();
            mIsInitRecorder = true;
        }
    }

    /**
     * Stops the recorder only, leaving STATUS, the tickers and the listener alone, unlike
     * stopRecord(int).
     */
    public void stopRecord() {
        if (mRecorder != null) {
            mRecorder.stop();
        }
    }

    /**
     * true shows the llPrevent panel and hides the record controls, and false does the reverse.
     */
    public void setIsUploaded(boolean status) {
        llPrevent.setVisibility(status ? VISIBLE : GONE);
        llRecord.setVisibility(status ? GONE : VISIBLE);
    }

    /**
     * should init title and set play record local file
     *
     * @param document
     */
    public void setDocumentTitle(HttpDocument document) {
        mDocument = document;
        // A document with no share name counts as the user's own, which decides between
        // VOICE_RELEASE and VOICE_UPLOAD.
        isSelf = TextUtils.isEmpty(document.getShare_name());
        if (!TextUtils.isEmpty(document.getTitle())) {
            // The file stem is the title without its last extension plus the document id. Example:
            // "Lesson.pdf" with id 42 gives "Lesson42". A title without a dot is used whole, and an
            // empty title gives the id alone.
            int titleInitCountDot = document.getTitle().lastIndexOf(".");
            // When the only dot is at index 0, as in ".pdf" with id 42, the stem is "42".
            if (titleInitCountDot != -1) {
                mDocumentTitle = document.getTitle().substring(0, titleInitCountDot) + document.getDocument_id();
            } else {
                mDocumentTitle = document.getTitle() + document.getDocument_id();
            }
        } else {
            mDocumentTitle = String.valueOf(document.getDocument_id());
        }
        // Looks for a previously saved file in the document's audio folder. A file found there
        // switches the view to finished and shows its length; otherwise the path is cleared and
        // STATUS is left as it was.
        String localFileName = document.getDocumentMp3(document);
        String audioLocalPath = document.getAudioDocumentIdPath();
        if (!TextUtils.isEmpty(localFileName)) {
            File localFile = new File(audioLocalPath + localFileName);
            if (localFile.exists()) {
                document.setmLocalMp3Path(localFile.getAbsolutePath());
            } else {
                document.setmLocalMp3Path("");
            }

            if (!TextUtils.isEmpty(document.getmLocalMp3Path())) {
                if (isSelf) {
                    STATUS = VOICE_RELEASE;
                } else {
                    STATUS = VOICE_UPLOAD;
                }
                refreshVoiceStatue();
                try {
                    // MediaMetadataRetriever gives the duration as a string of milliseconds, which
                    // setTvTime divides by 1000. The retriever is released in finally, and any
                    // failure, including an unparsable value, leaves the time display unchanged.
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    String duration;
                    try {
                        retr.setDataSource(document.getmLocalMp3Path());
                        duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        retr.release();
                    }
                    if (!TextUtils.isEmpty(duration)) {
                        setTvTime(Long.valueOf(duration));
                    }
                } catch (Exception e) {
                }
            }
        } else {
            document.setmLocalMp3Path("");
        }
    }

    public boolean isRecording() {
        return STATUS == VOICE_RECORDING;
    }

    public boolean isPausing() {
        return STATUS == VOICE_PAUSE;
    }

    /**
     * Removes the file only when the document's path is non-empty and exists; state and UI are not
     * changed.
     */
    public void deleteCurrentFile() {
        if (!TextUtils.isEmpty(mDocument.getmLocalMp3Path()) && new File(mDocument.getmLocalMp3Path()).exists())
            FileTool.deleteFile(mDocument.getmLocalMp3Path());
    }

    public void setRecordListener(OnMakeRecordingListener recordListener) {
        mRecordListener = recordListener;
    }

    public void setOnUploadActionListener(OnUploadActionListener onUploadActionListener) {
        this.onUploadActionListener = onUploadActionListener;
    }

    @Override
    public void onPlay() {
        setImageResource(true);
    }

    @Override
    public void onPlayingTimeUpdate(int duration, int currentTime) {
        // Shows the remaining time, duration minus position, which setTvTime treats as
        // milliseconds: 90000 and 30000 show 60 seconds.
        setTvTime((duration - currentTime));
    }

    @Override
    public void onComplete(int duration) {
        // On completion the play icon comes back and the full duration is shown again.
        setImageResource(false);
        setTvTime(duration);
    }

    /**
     * Takes milliseconds and truncates to whole seconds, so 65999 shows as 65 seconds.
     */
    private void setTvTime(long currentTime) {
        if(tvTime != null){
            tvTime.setText(TimeUtils.secToTime(currentTime / 1000));
        }
    }

    /**
     * Playback position kept for the shared player; this view only stores it.
     */
    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setRecordUIInit() {
        setImageResource(false);
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void onPause() {
        setImageResource(false);
    }

    @Override
    public void seekTo(int position) {

    }
}
