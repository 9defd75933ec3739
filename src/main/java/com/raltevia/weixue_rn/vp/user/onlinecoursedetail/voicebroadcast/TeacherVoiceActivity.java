/*
 * Teacher side of a voice broadcast course page, recording speech and sending it as voice messages
 * in fixed-length pieces. Recorder bytes go into one of two in-memory buffers. A once-a-second
 * background thread counts recording seconds. Every intervalTime seconds, and when the teacher
 * taps send, the filled buffer is swapped out, written to an mp3 file and queued as a VoiUpTask.
 * The same thread watches the head of that queue and, on the UI thread, uploads the file and then
 * sends the message through the presenter. Several overrides stop recording before playback,
 * listen mode or leaving, and hide the input controls when isFromCompanyAutiding is true.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.WxQueue;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.common.audioRecorder.AudioRecorder;
import com.raltevia.weixue_rn.vp.common.audioRecorder.RecordStreamListener;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TeacherVoiceActivity extends VoiceBroadcastActivity {
    /**
     * Cap handed to the recorder: 60 * 1000 * 6 = 360000, which is six minutes if read as
     * milliseconds.
     */
    private static int MAX_DURATION = 60 * 1000 * 6;
    @BindView(R.id.im_keyboard_voice_layout)
    LinearLayout teacherVoiceLayout;
    @BindView(R.id.im_keyboard_pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.im_keyboard_edit_layout)
    LinearLayout textLayout;
    @BindView(R.id.hint_message_layout)
    FrameLayout hintMessageLayout;
    @BindView(R.id.im_keyboard_voice_retry)
    View voiceRetry;
    @BindView(R.id.im_keyboard_voice_tip)
    WxTextView voiceTip;
    /**
     * Two buffers used in turn. The recorder appends to the one named by currentTrack while the
     * other is being written to a file.
     */
    ByteArrayOutputStream currentOut1 = new ByteArrayOutputStream();
    ByteArrayOutputStream currentOut2 = new ByteArrayOutputStream();
    /**
     * Which buffer (1 or 2) takes new recorder bytes. It is read and flipped only under the
     * activity's monitor.
     */
    int currentTrack = 1;
    // 当前记录
    int currentDuration = 0;
    // 任务队列
    WxQueue<VoiUpTask> mTaskQueue = new WxQueue<>();
    // 任务主线程
    Thread mTaskThread;
    // 是否停止任务线程
    boolean stopTaskThread = false;
    // 每段音频时长（秒）
    private int intervalTime = 60;
    // 声音当前状态
    protected int voiceStatue = 0;
    /**
     * Button states run VOICE_NONE, then VOICE_RECORDING, then VOICE_END, then back to VOICE_NONE,
     * one step per tap in voiceClick.
     */
    protected static final int VOICE_NONE = 0;
    protected static final int VOICE_RECORDING = 1;
    protected static final int VOICE_END = 2;
    private AudioRecorder mAudioRecorder;
    // 麦克风发送
    @BindView(R.id.im_keyboard_voice_begin)
    ImageView voiceImage;

    @Override
    protected void init() {
        super.init();

        // The hint overlay stays visible until the user has tapped it once, which stores true
        // under this key.
        boolean isShow = SpUtils.getBoolean(getContext(), "key_show_voice_ppt_view");
        hintMessageLayout.setVisibility((isShow) ? View.GONE : View.VISIBLE);
        imLayout.setVisibility(View.VISIBLE);
        question_area_layout.setVisibility(View.GONE);
        teacherRuleLayout.setVisibility(View.VISIBLE);
        tvRuleTitle.setText("讲课须知");
        userRuleLayout.setVisibility(View.GONE);
        mCoursePractice.setVisibility(View.GONE);
        mCourseInformation.setVisibility(View.GONE);

        // When isFromCompanyAutiding is true, the invite entry and the voice, text and picture
        // inputs are all hidden.
        lineView2.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
        lineView.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
        invitePeople.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
        teacherVoiceLayout.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
        textLayout.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
        picLayout.setVisibility(getPresenter().isFromCompanyAutiding() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.hint_message_layout, R.id.im_keyboard_voice_begin, R.id.im_keyboard_voice_retry})
    void voiceClick(View view) {
        switch (view.getId()) {
            case R.id.hint_message_layout:
                hintMessageLayout.setVisibility(View.GONE);
                SpUtils.putBoolean(getContext(), "key_show_voice_ppt_view", true);
                break;
            // The record button steps the state machine. From NONE it starts the ticker thread and
            // the recorder. From RECORDING it stops the recorder and waits for send or retry. From
            // END it sends what was recorded since the last cut.
            case R.id.im_keyboard_voice_begin:
                // Taps within 200 ms of the previous one are ignored, so a double tap cannot skip
                // a state.
                if (Pub.isFastDoubleClick(200))
                    return;
                if (voiceStatue == VOICE_NONE) {
                    // Any floating window is destroyed before recording starts.
                    if (FloatManager.getInstance().getBaseFloat() != null) {
                        FloatManager.getInstance().getBaseFloat().destroy();
                    }
                    // 开始录音
                    startTaskThread();
                    startRecord();
                } else if (voiceStatue == VOICE_RECORDING) {
                    voiceStatue = VOICE_END;
                    refreshVoiceStatue();
                    mAudioRecorder.stopRecord();
                } else if (voiceStatue == VOICE_END) {
                    voiceStatue = VOICE_NONE;
                    refreshVoiceStatue();
                    // Sends the remaining piece with its counted seconds. For example, stopping 25
                    // s after the last 60 s cut queues a 25 s piece.
                    saveMp3Buffer2File(currentDuration);
                }
                break;
            case R.id.im_keyboard_voice_retry:
                // Retry is only acted on in VOICE_END. It clears the buffer currently being filled
                // and starts again, and startRecord zeroes the second count.
                if (voiceStatue == VOICE_END) {
                    if (mAudioRecorder != null) {
                        mAudioRecorder.stopRecord();
                    }
                    if (currentTrack == 1) {
                        currentOut1.reset();
                    } else {
                        currentOut2.reset();
                    }
                    startRecord();
                }
                break;
        }
    }

    @Override
    protected void clickBarrage() {
        // If recording, the teacher must confirm. The confirm handler stops recording and calls
        // this method again, which then falls through to the base listen-mode behaviour.
        isUser = false;
        //正在录音
        if (voiceStatue == VOICE_RECORDING) {
            showDialog(new DialogModel("录音中，选择听课模式将停止录音")
                    .setSureText("听课模式")
                    .setCancelText("取消")
                    .setCancelable(true)
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (voiceStatue == VOICE_RECORDING) {
                                voiceStatue = VOICE_END;
                                refreshVoiceStatue();
                                mAudioRecorder.stopRecord();
                            }
                            clickBarrage();
                        }
                    }));
        } else {
            super.clickBarrage();
        }
    }

    @Override
    public WxQueue<VoiUpTask> getTaskQueue() {
        return mTaskQueue;
    }

    /**
     * The guard keeps at most one ticker thread alive, so repeated starts from the record button
     * do not add threads.
     */
    public void startTaskThread() {
        if (mTaskThread != null && mTaskThread.isAlive()) {
            return;
        }
        mTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second. Any exception is caught so the loop keeps going.
                // stopTaskThread is checked only after a pass, so the thread ends within about a
                // second of onDestroy setting it.
                while (true) {
                    try {
                        Thread.sleep(1000);
                        if (voiceStatue == VOICE_RECORDING) {
                            // Counts whole seconds while recording. The UI tip shows the seconds
                            // left, e.g. 60 - 15 = 45 after fifteen ticks.
                            currentDuration++;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int currentTime = intervalTime - currentDuration;
                                    if (voiceTip == null) {
                                        return;
                                    }
                                    voiceTip.setText(String.format("录音中,%ss后自动发送", currentTime));
                                }
                            });
                            // At intervalTime seconds the count is reset and a full 60 s piece is
                            // cut and queued while recording goes on into the other buffer.
                            if (currentDuration >= intervalTime) {
                                currentDuration = 0;
                                saveMp3Buffer2File(intervalTime);
                            }
                        }
                        // Only the head task is examined, so tasks are handled strictly in order.
                        // A task stays at the head, untouched, while its status is 1, 11 or 21,
                        // until something changes that status.
                        if (mTaskQueue.QueuePeek() != null) {
                            VoiUpTask task = mTaskQueue.QueuePeek();
                            // Status 0 (new) and 2 (upload failed) both become 1 and trigger an
                            // upload. Status 12 becomes 11 and resends through teacherSend. Status
                            // 22 becomes 21 and resends through send.
                            if (task.getStatus() == 0) {
                                task.setStatus(1);
                                runOnMainThread(1, task);
                            } else if (task.getStatus() == 2) {
                                task.setStatus(1);
                                runOnMainThread(1, task);
                            } else if (task.getStatus() == 12) {
                                task.setStatus(11);
                                runOnMainThread(2, task);
                            } else if (task.getStatus() == 22) {
                                task.setStatus(21);
                                runOnMainThread(3, task);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (stopTaskThread) {
                        return;
                    }
                }
            }
        });
        mTaskThread.start();
    }

    /**
     * Forwards the ticker thread's decision to the UI thread. Type 1 uploads the file, type 2
     * calls the presenter's teacherSend, and type 3 calls send, each with the task's stored
     * ImData.
     */
    private void runOnMainThread(int type, VoiUpTask voiUpTask) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1:
                        sendVoiceMessage(voiUpTask);
                        break;
                    case 2:
                        getPresenter().teacherSend(voiUpTask, voiUpTask.getImData());
                        break;
                    case 3:
                        getPresenter().send(voiUpTask, voiUpTask.getImData());
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 点击语音
     *
     * @param position
     */
    @Override
    protected void clickVoice(int position) {
        //正在录音
        if (voiceStatue == VOICE_RECORDING) {
            // Same confirm-then-retry pattern as clickBarrage. After stopping, the recursive call
            // takes the else branch and plays the item.
            showDialog(new DialogModel("录音中，继续播放将停止录音")
                    .setSureText("继续")
                    .setCancelText("取消")
                    .setCancelable(true)
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (voiceStatue == VOICE_RECORDING) {
                                voiceStatue = VOICE_END;
                                refreshVoiceStatue();
                                mAudioRecorder.stopRecord();
                            }
                            clickVoice(position);
                        }
                    }));
        } else {
            // Outside listen mode, an open voice panel is closed before playback starts.
            if (mLayoutListenModel.getVisibility() == View.GONE && voiceLayout != null && voiceLayout.getVisibility() == View.VISIBLE) {
                voiceLayout.setVisibility(View.GONE);
            }
            super.clickVoice(position);
        }
    }

    /**
     * Cuts the current recording piece on a new thread. It swaps buffers under the lock, writes
     * the old one to an mp3 file, empties it and queues an upload task carrying the given duration
     * in seconds.
     */
    private void saveMp3Buffer2File(int duration) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file name carries the current time down to the millisecond, with a "cut_"
                    // prefix.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                    String date = format.format(new Date());
                    String fileName = "cut_" + date;

                    ByteArrayOutputStream currentOutCache;
                    // Flips currentTrack under the same monitor as writeToCurrentTrack, so each
                    // recorder chunk lands entirely in one buffer. If track 1 was being filled,
                    // new bytes now go to buffer 2 and buffer 1 is saved.
                    synchronized (TeacherVoiceActivity.this) {
                        if (currentTrack == 1) {
                            currentTrack = 2;
                            currentOutCache = currentOut1;
                        } else {
                            currentTrack = 1;
                            currentOutCache = currentOut2;
                        }
                    }
                    // File name is "cut_" plus the time to the millisecond, placed under the app's
                    // mp3 audio folder.
                    String filePath = FileTool.getFilePath(AppStorage.getAudioMp3Path(), fileName + ".mp3");
                    File f = new File(filePath);
                    FileOutputStream output = new FileOutputStream(f);
                    try {
                        // The stream is closed in finally even if writing fails. A failure skips
                        // the reset and enqueue, and is only printed.
                        currentOutCache.writeTo(output);
                    } finally {
                        output.close();
                    }
                    // Emptied so the buffer starts clean when the track flips back to it one cut
                    // later.
                    currentOutCache.reset();
                    Long currentTime = null;
                    // The task records the image id of the current PPT page when slides are
                    // loaded. Otherwise the value stays null.
                    if (mPPtImageView != null) {
                        if (Pub.isListExists(mPPtImageView.getDataList())) {
                            currentTime = mPPtImageView.getCurrentItemWithImageId();
                        }
                    }
                    final VoiUpTask task = new VoiUpTask(filePath, duration, currentTime);
                    mTaskQueue.enQueue(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Writes the recorder's bytes into the current track's buffer, under the lock that the cut in
     * saveMp3Buffer2File flips the track with.
     */
    private synchronized void writeToCurrentTrack(byte[] data, int begin, int end) {
        // Each buffer is recreated if null before the chunk is appended.
        if (currentTrack == 1) {
            if (currentOut1 == null) {
                currentOut1 = new ByteArrayOutputStream();
            }
            currentOut1.write(data, begin, end);
        } else {
            if (currentOut2 == null) {
                currentOut2 = new ByteArrayOutputStream();
            }
            currentOut2.write(data, begin, end);
        }
    }

    /**
     * Redraws the record button and tip from voiceStatue. A null voiceRetry means the views are
     * not bound, so nothing is drawn. In RECORDING the tip is left to the ticker's countdown.
     */
    private void refreshVoiceStatue() {
        if (voiceRetry == null) {
            return;
        }
        // Retry is hidden first and shown again only in VOICE_END.
        voiceRetry.setVisibility(View.INVISIBLE);
        switch (voiceStatue) {
            case VOICE_NONE:
                voiceImage.setImageResource(R.drawable.ic_a_on_kaishi_xh);
                voiceTip.setText("点击开始录音");
                break;
            case VOICE_RECORDING:
                voiceImage.setImageResource(R.drawable.ic_a_on_zanting_xh);
                break;
            case VOICE_END:
                voiceTip.setText("点击发送语音");
                voiceRetry.setVisibility(View.VISIBLE);
                voiceImage.setImageResource(R.drawable.ic_a_on_fasong_xh);
                break;
            default:
                break;
        }
    }

    private void startRecord() {
        // Without the record and storage permissions, an explanation dialog comes first and its
        // confirm button requests them. With them, checkPermission is called directly. Both paths
        // then run the same start-up body.
        if (!EasyPermissions.hasPermissions(getContext(), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DialogUtils.showDialog(getContext(), new DialogModel("发送语音需要录音和访问设备存储权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            //初始化录音
                            if (mAudioRecorder == null) {
                                // The recorder singleton is fetched and capped once per activity,
                                // and its default audio is set up only while it reports
                                // STATUS_NO_READY.
                                mAudioRecorder = AudioRecorder.getInstance();
                                mAudioRecorder.setmMaxDuration(MAX_DURATION);

                            }
                            if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                                mAudioRecorder.createDefaultAudio(null);
                            }
                            currentDuration = 0;
                            voiceStatue = VOICE_RECORDING;
                            refreshVoiceStatue();
                            // A voice item playing in the list (is_playing 1) is paused and marked
                            // 2, so recording and playback never overlap.
                            if (queue != null && queue.QueuePeek() != null && queue.QueuePeek().getIs_playing() == 1) {
                                getPlayer().pause();
                                queue.QueuePeek().setIs_playing(2);
                                adapter.notifyDataSetChanged();
                            }
                            mAudioRecorder.startRecord(new RecordStreamListener() {
                                @Override
                                public void recordOfByte(byte[] data, int begin, int end) {
                                    // 写入当前音轨的缓存
                                    writeToCurrentTrack(data, begin, end);
                                }
                            });
                        }
                    }, "发送语音需要录音和访问设备存储权限", new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            }));
        } else {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    //初始化录音
                    if (mAudioRecorder == null) {
                        mAudioRecorder = AudioRecorder.getInstance();
                        mAudioRecorder.setmMaxDuration(MAX_DURATION);

                    }
                    if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                        mAudioRecorder.createDefaultAudio(null);
                    }
                    currentDuration = 0;
                    voiceStatue = VOICE_RECORDING;
                    refreshVoiceStatue();
                    if (queue != null && queue.QueuePeek() != null && queue.QueuePeek().getIs_playing() == 1) {
                        getPlayer().pause();
                        queue.QueuePeek().setIs_playing(2);
                        adapter.notifyDataSetChanged();
                    }
                    mAudioRecorder.startRecord(new RecordStreamListener() {
                        @Override
                        public void recordOfByte(byte[] data, int begin, int end) {
                            // 写入当前音轨的缓存
                            writeToCurrentTrack(data, begin, end);
                        }
                    });
                }
            }, "发送语音需要录音和访问设备存储权限", new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    /**
     * Uploads the task's file. On success it marks the task 11, builds a voice ImData from the
     * returned URL, course id and duration, stores it on the task and sends it through
     * teacherSend. On failure it marks the task 2, so the ticker uploads it again on its next
     * pass.
     */
    private void sendVoiceMessage(final VoiUpTask task) {
        WxUpload.upLoad(new File(task.getLocalPath()), new WxUpload.UploadListener() {
            @Override
            public void onSuccess(HttpUpyun data) {
                task.setStatus(11);
                ImData data2 = new ImData(Config.getDefaultUser(), data.getUrl(), courseId, task.getDuration());
                task.setImData(data2);
                getPresenter().teacherSend(task, data2);
                if (mUploadProgress != null) {
                    mUploadProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail() {
                task.setStatus(2);
                if (mUploadProgress != null) {
                    mUploadProgress.setProgress(10);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (mUploadProgress != null) {
                    mUploadProgress.setProgress(progress);
                }
            }
        });
        // The progress bar is reset and shown right after the upload starts. The listener moves it
        // and hides it on success.
        if (mUploadProgress != null) {
            mUploadProgress.setProgress(0);
            mUploadProgress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void sendText(ImData data) {
        //讲人发言
        getPresenter().teacherSend(null, data);
    }

    @Override
    protected void onDestroy() {
        // Tells the ticker loop to end after its current pass, and stops any recording so no more
        // bytes arrive.
        stopTaskThread = true;
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord();
        }
        super.onDestroy();
    }

    @Override
    protected int getCommentType() {
        return 0;
    }

    @Override
    protected void doAfterCompetePlay() {

    }

    @Override
    protected void setLiveStatue(HttpBroadcast data) {
        super.setLiveStatue(data);
        // An empty status string leaves the rule panel as the base class set it. Status 3 or 4
        // shows the panel and 5 hides it.
        if (Pub.isStringEmpty(data.getStatus())) {
            return;
        }
        int status = Pub.getInt(data.getStatus());
        switch (status) {
            case 3:
                mLlRule.setVisibility(View.VISIBLE);
                break;
            case 4:
                mLlRule.setVisibility(View.VISIBLE);
                break;
            case 5:
                mLlRule.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needFloat() {
        return false;
    }

    @Override
    protected void showLiveDialog(HttpBroadcast data) {
        // Replaces the base dialog. Only status 5 does anything here, switching the IM type to 5.
        if (Pub.isStringEmpty(data.getStatus())) {
            return;
        }
        int status = Pub.getInt(data.getStatus());
        switch (status) {
            case 5:
                setImType(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open voice panel outside listen mode. If voice pieces are still
        // queued, the teacher must confirm before the page is finished.
        if (mLayoutListenModel.getVisibility() == View.GONE && voiceLayout != null && voiceLayout.getVisibility() == View.VISIBLE) {
            voiceLayout.setVisibility(View.GONE);
            return;
        }
        if (!mTaskQueue.QueueEmpty()) {
            showDialog(new DialogModel("语音未发送完成，是否退出")
                    .setSureText("是")
                    .setCancelText("否")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void event(int eventType) {
        super.event(eventType);
        switch (eventType) {
            // Event 2062 ends a running recording the same way as tapping stop, leaving the piece
            // waiting in VOICE_END.
            case 2062:
                if (voiceStatue == VOICE_RECORDING) {
                    voiceStatue = VOICE_END;
                    refreshVoiceStatue();
                    mAudioRecorder.stopRecord();
                }
                break;
        }
    }
}
