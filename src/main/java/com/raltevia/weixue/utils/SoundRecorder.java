/*
 * Records microphone audio to an MPEG-4/AAC file. mRecorder doubles as the recording flag: it is
 * set only after a successful start and is cleared in release, which every stop path goes through,
 * so the end callback fires at most once per recording. A main-looper tick counts whole seconds
 * and enforces the maximum. finish decides whether the file survives and what byHand reports to
 * subclasses.
 */
package com.raltevia.weixue.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * 录一段语音到 soundFilePath。录音中每秒回调 onRecordTimeUpdate；到最长时间自动停止
 * （onRecordStop 的 byHand 为 false）；手动 stopRecord 时不足最短时间的录音作废，也以 byHand 为 false 结束；
 * cancelRecord 停止并删掉文件，不回调
 */
public abstract class SoundRecorder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSoundFilePath;
    /**
     * With the default maximum the tick never auto-stops.
     */
    private int mMaxRecordTime = Integer.MAX_VALUE;
    private int mMinRecordTime;
    private MediaRecorder mRecorder;
    private int mSeconds;
    /**
     * Set by release when stop throws, and read by finish right after. It is reset on every
     * release.
     */
    private boolean mStopFailed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            // Counts whole seconds since start: the first tick runs one second after
            // onRecordStart.
            mSeconds++;
            onRecordTimeUpdate(mSeconds);
            // With a maximum of 60, the sixtieth tick ends the recording with byHand false, and
            // the file is kept if 60 is at least the minimum.
            if (mSeconds >= mMaxRecordTime) {
                finish(false);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public abstract void onRecordStart();

    public abstract void onRecordTimeUpdate(int timeInSecond);

    public abstract void onRecordStop(int timeInSecond, boolean byHand);

    public String getSoundFilePath() {
        return mSoundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        mSoundFilePath = soundFilePath;
    }

    public void setMaxRecordTime(int seconds) {
        mMaxRecordTime = seconds;
    }

    public void setMinRecordTime(int seconds) {
        mMinRecordTime = seconds;
    }

    public boolean isRecording() {
        return mRecorder != null;
    }

    public void startRecord() {
        // A second start while recording is ignored.
        if (mRecorder != null) {
            return;
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            // Creates the folder for the output file. A null path, or a path with no parent
            // folder, throws inside this try.
            new File(mSoundFilePath).getParentFile().mkdirs();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mSoundFilePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return;
        }
        mRecorder = recorder;
        mSeconds = 0;
        onRecordStart();
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopRecord() {
        if (mRecorder != null) {
            // With a minimum of 2, stopping at second 1 passes false, so finish deletes the file
            // and reports byHand false. Stopping at second 3 passes true and keeps it.
            finish(mSeconds >= mMinRecordTime);
        }
    }

    public void cancelRecord() {
        if (release()) {
            new File(mSoundFilePath).delete();
        }
    }

    private void finish(boolean byHand) {
        if (release()) {
            // A stop failure discards the file even after a long recording, and reports byHand
            // false.
            if (mStopFailed || !byHand && mSeconds < mMinRecordTime) {
                new File(mSoundFilePath).delete();
                byHand = false;
            }
            onRecordStop(mSeconds, byHand);
        }
    }

    private boolean release() {
        MediaRecorder recorder = mRecorder;
        if (recorder == null) {
            return false;
        }
        mRecorder = null;
        // The pending tick is removed before stopping, so no tick can run on a released recorder.
        mHandler.removeCallbacks(mTick);
        mStopFailed = false;
        try {
            // MediaRecorder.stop throws when nothing usable was recorded, which is caught here and
            // recorded in mStopFailed.
            recorder.stop();
        } catch (RuntimeException e) {
            // 太短没有数据
            mStopFailed = true;
        }
        recorder.release();
        return true;
    }
}
