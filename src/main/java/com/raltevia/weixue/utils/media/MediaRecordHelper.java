/*
 * Records a pausable take as a list of segment files next to the save path, one file per
 * start/stop pair, and later joins them by plain byte concatenation. startRecord and stopRecord
 * toggle mIsRecording, which gates the main-looper tick. mSeconds is never reset, so updateTime
 * sees the total across all segments. On success, setRecordTogether deletes the segments and
 * empties the list.
 */
package com.raltevia.weixue.utils.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 可暂停的录音：每次 startRecord 到 stopRecord 录一段（AAC ADTS，可直接首尾相接），
 * setRecordTogether 把各段依次合成 savePath。录音中每秒用累计秒数调用 updateTime
 */
public class MediaRecordHelper {

    private final String mSavePath;
    private final AtomicBoolean mIsRecording = new AtomicBoolean(false);
    private final List<String> mParts = new ArrayList<String>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    /**
     * Whole seconds recorded so far across all segments; the partial second at each stop is
     * dropped. For example, 2.5 s then 1.5 s gives ticks at 1, 2 and 3.
     */
    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mIsRecording.get()) {
                mSeconds++;
                updateTime(mSeconds);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MediaRecordHelper(String savePath) {
        mSavePath = savePath;
    }

    /** 录音累计秒数变化时调用（主线程） */
    public void updateTime(int time) {
    }

    public AtomicBoolean getmIsRecording() {
        return mIsRecording;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void startRecord() {
        if (mIsRecording.get()) {
            return;
        }
        // Segment names follow the list size: "/d/a.aac" gives "/d/a.aac.part0", then ".part1". A
        // failed start adds nothing, so the next try reuses the same name.
        String part = mSavePath + ".part" + mParts.size();
        new File(part).getParentFile().mkdirs();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(part);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return;
        }
        // State is set only after start succeeds, so a failed start leaves the helper idle.
        mRecorder = recorder;
        mParts.add(part);
        mIsRecording.set(true);
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopRecord() {
        // getAndSet makes a second stop, or a stop without a start, return without touching the
        // null recorder.
        if (!mIsRecording.getAndSet(false)) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 太短的一段没有数据
        }
        mRecorder.release();
        mRecorder = null;
    }

    /** 把录好的各段按顺序合成 savePath，并删除各段 */
    public void setRecordTogether() {
        // Missing segment files are skipped rather than failing the whole join.
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(mSavePath)) {
            for (String part : mParts) {
                File file = new File(part);
                if (!file.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // On failure the partial output is removed while the segments and the list are kept,
            // so the join can be retried.
            new File(mSavePath).delete();
            return;
        }
        for (String part : mParts) {
            new File(part).delete();
        }
        // Cleared so the next startRecord begins again at part0.
        mParts.clear();
    }
}
