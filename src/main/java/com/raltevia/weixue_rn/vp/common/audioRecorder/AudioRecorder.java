/*
 * Records microphone PCM through AudioRecord and encodes it to MP3 with LameUtil, handing each
 * encoded chunk to a RecordStreamListener. A caller takes the shared instance from getInstance,
 * calls createDefaultAudio or createAudio to build the AudioRecord and buffers and reach READY,
 * then calls startRecord. startRecord starts a worker thread running writeDataTOFile and a
 * once-per-second Handler tick. The two threads share the volatile status: the worker reads and
 * encodes while it is START, and pauseRecord, stopRecord, release and canel end that loop by
 * changing it, after which the encoder is flushed and closed. The tick counts recordDuration,
 * reports it to OnRecordingListener and calls stopRecord once mMaxDuration is reached.
 */
package com.raltevia.weixue_rn.vp.common.audioRecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.ibbhub.mp3recorderlib.PCMFormat;
import com.ibbhub.mp3recorderlib.utils.LameUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音工具封装，使用record方式录制pcm格式，转化mp3；
 */
public class AudioRecorder {

    /**
     * Single shared instance, created lazily by getInstance and kept across recordings, so the
     * listener and max duration set earlier stay in effect.
     */
    private static AudioRecorder audioRecorder;
    private AudioRecord audioRecord;
    /**
     * Its bytes-per-frame value drives the buffer rounding in createDefaultAudio.
     */
    private static final PCMFormat DEFAULT_AUDIO_FORMAT = PCMFormat.PCM_16BIT;
    /**
     * READY is set by the create methods, START by startRecord, PAUSE by pauseRecord, and NO_READY
     * by release and canel; STOP is set briefly in stopRecord before release replaces it with
     * NO_READY.
     */
    public enum  Status{
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START,
        //暂停
        STATUS_PAUSE,
        //停止
        STATUS_STOP
    }

    /**
     * 录音文件
     */
    private List<String> filesName = new ArrayList<>();

    /**
     * 录制音频的来源
     */
    private final static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    /**
     * 音频采集率
     */
    private final static int AUDIO_SAMPLE_RATE = 44100;
    /**
     * 缓冲帧数
     */
    private final static int FRAME_COUNT = 160;
    /**
     * 音频的声道
     */
    private final static int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;

    /**
     * LAME参数：MP3 质量，0=最高，9=最差。
     */
    private static final int DEFAULT_LAME_MP3_QUALITY = 7;

    /**
     * LAME参数：MP3文件输出的比特率
     */
    private static final int DEFAULT_LAME_MP3_BIT_RATE = 32;

    /**
     * 音频读取缓冲区大小
     */
    private int bufferSize = 0;
    /**
     * 读取 pcm
     */
    private short[] mPCMBuffer;

    /**
     * 存放压缩后 mp3
     */
    private byte[] mMp3Buffer;

    /**
     * 录制总时长：秒
     */
    private int recordDuration = 0;
    /**
     *  所录制的音频文件名称
     */
    private String fileName;

    /**
     * 录制监听
     */
    private OnRecordingListener mListener;

    /**
     * 录制最大时长
      */
    private int mMaxDuration = 180;
    /**
     * Volatile because the worker thread polls it while the caller and Handler threads write it.
     */
    private volatile Status status = Status.STATUS_NO_READY;

    /**
     * 计时器
     */
    private Handler mHandler = new Handler();

    /**
     * Instances come only from getInstance.
     */
    private AudioRecorder() {}

    /**
     * Seconds; each tick compares recordDuration against it, so a value of 1 stops recording at
     * the first tick.
     */
    public void setmMaxDuration(int mMaxDuration) {
        this.mMaxDuration = mMaxDuration;
    }

    /**
     * The Handler field is created with the instance and binds to the Looper of the thread that
     * first calls this, so ticks run on that thread.
     */
    public static AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public void setOnRecordingListener(OnRecordingListener listener) {
        mListener = listener;
    }

    /**
     * Counts ticks since recording began; pauseRecord keeps the count, so a resumed recording
     * continues from it, and only stopRecord resets it.
     */
    public int getRecordDuration() {
        return recordDuration;
    }

    /**
     * 手动创建音频录制对象
     * @param fileName          文件名
     * @param audioSource       音频源
     * @param sampleRateInHz    采样率
     * @param channelConfig     声道
     * @param audioFormat       采样精度
     */
    public void createAudio(String fileName, int audioSource, int sampleRateInHz, int channelConfig, int audioFormat) {
        // 1.获取音频文件缓冲区：一次最小读取的数据量
        bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        // 2.创建AudioRecord类
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig,  audioFormat, bufferSize);
        // Like createDefaultAudio, this moves status to READY and allocates mPCMBuffer and
        // mMp3Buffer, which writeDataTOFile uses.
        this.fileName = fileName;
        status = Status.STATUS_READY;
        // mPCMBuffer holds bufferSize shorts, matching the length writeDataTOFile passes to read.
        mPCMBuffer = new short[bufferSize];
        // For a bufferSize of 2048 this gives 7200 + 2048 * 2 * 1.25 = 12320 bytes.
        mMp3Buffer = new byte[(int) (7200 + bufferSize * 2 * 1.25)];
    }

    /**
     * 默认音频录制对象和格式生成
     * @param fileName
     */
    public void  createDefaultAudio(String fileName){
         // 1.获取音频文件缓冲区：一次最小读取的数据量
        bufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, DEFAULT_AUDIO_FORMAT.getAudioFormat());
        //每帧的字节数
        int bytesPerFrame = DEFAULT_AUDIO_FORMAT.getBytesPerFrame();
        //缓冲帧数
        int frameSize = bufferSize / bytesPerFrame;
        //帧数补齐为FRAME_COUNT的整数倍
        if (frameSize % FRAME_COUNT != 0) {
            // Rounds up to the next multiple of FRAME_COUNT; with 2 bytes per frame, a minimum of
            // 3584 bytes gives 1792 frames, 1792 % 160 = 32, so 128 are added for 1920 frames.
            frameSize += (FRAME_COUNT - frameSize % FRAME_COUNT);
            // Recomputed only when rounding happened; otherwise the platform minimum stays as is.
            bufferSize = frameSize * bytesPerFrame;
        }
        // 2.创建AudioRecord类
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL,  DEFAULT_AUDIO_FORMAT.getAudioFormat(), bufferSize);
        this.fileName = fileName;
        // Status moves to READY here, which startRecord needs. For a bufferSize
        // of 3840 the MP3 buffer below is 7200 + 9600 = 16800 bytes.
        status = Status.STATUS_READY;
        // 3.申请内存 读取和转化用
        mPCMBuffer = new short[bufferSize];
        /**
         * mp3缓冲区大小公式为 7200 + bufferSize * 2 * 1.25
         */
        double bufferSizes = bufferSize * 2 * 1.25;
        // mp3输出缓冲区
        mMp3Buffer = new byte[(int) (7200 + bufferSizes)];
    }

    /**
     * 开始录音
     * @param listener  返回转化后的mp3数据
     */
    public void startRecord(final RecordStreamListener listener) {
        // A recorder that was stopped, released or cancelled is back at NO_READY, so a create
        // method must run again before this call.
        if (status == Status.STATUS_NO_READY) {
            throw new IllegalStateException("\u5f55\u97f3\u5c1a\u672a\u521d\u59cb\u5316,\u8bf7\u68c0\u67e5\u662f\u5426\u7981\u6b62\u4e86\u5f55\u97f3\u6743\u9650~");
        }

        // Blocks a second worker thread on the same buffers; PAUSE passes, so calling again after
        // pauseRecord resumes with a new worker and a fresh LameUtil.init.
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("\u6b63\u5728\u5f55\u97f3");
        }
        // 4.开始录音 读取流类里面的数据
        audioRecord.startRecording();
        // Set before the thread starts, so the worker's loop condition already holds when it
        // checks it first.
        status = Status.STATUS_START;
        // 在子线程读取并编码数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker loops until another call changes status.
                writeDataTOFile(listener);
            }
        }).start();

        // Ticks every 1000 ms and re-posts itself while recording. pauseRecord, release and canel
        // remove it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordDuration++;
                // When the limit is hit, stopRecord resets recordDuration to 0 before the listener
                // call below, so that last tick reports 0.
                if (recordDuration >= mMaxDuration) {
                    stopRecord();
                }
                if (mListener != null) {
                    mListener.onRecording(recordDuration);
                }
                // After stopRecord the status is NO_READY, so the tick is not re-posted and timing
                // ends.
                if (status == Status.STATUS_START) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }


    /**
     * 暂停录音
     */
    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("\u6ca1\u6709\u5728\u5f55\u97f3");
        } else {
            // Changing status to PAUSE makes the worker leave its loop and flush and close the
            // encoder; removing the callbacks halts the tick.
            audioRecord.stop();
            status = Status.STATUS_PAUSE;
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Only START or PAUSE go on to stop the AudioRecord; earlier states return quietly.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            return;
        } else {
            audioRecord.stop();
            recordDuration = 0;
            status = Status.STATUS_STOP;
            // 收尾
            release();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        //资源释放
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        // Back to NO_READY, so a create method is needed before the next startRecord.
        status = Status.STATUS_NO_READY;

    }

    /**
     * 取消录音
     */
    public void canel() {
        // Unlike stopRecord, this also clears the file name and list, does not call
        // audioRecord.stop and leaves recordDuration unchanged.
        filesName.clear();
        mHandler.removeCallbacksAndMessages(null);
        fileName = null;

        //资源释放
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }

        status = Status.STATUS_NO_READY;
    }

    /**
     * @param listener
     * 使用Lame方式进行转化写入
     */
    private void writeDataTOFile(RecordStreamListener listener) {
        // 5.初始化 1.输入采样率 2.声道 3.输出采样率 4.压缩比特率 32 5.质量 7
        LameUtil.init(AUDIO_SAMPLE_RATE,  1, AUDIO_SAMPLE_RATE, DEFAULT_LAME_MP3_BIT_RATE,DEFAULT_LAME_MP3_QUALITY);
        // 读取到的数据长度
        int read = 0;
        // Status is set to START by startRecord. Pause, stop and cancel end the loop by changing
        // it.
        while (status == Status.STATUS_START) {
            // 从录音空间读取数据 返回读入的短整数的个数或错误代码
            read = audioRecord.read(mPCMBuffer, 0, bufferSize);
            // read returns the number of shorts read or a negative error code, so only positive
            // counts are encoded.
            if (AudioRecord.ERROR_INVALID_OPERATION != read && read > 0) {
                // 7.从short数组的0位置开始转化
                int encodeRead = LameUtil.encode(mPCMBuffer, mPCMBuffer, read, mMp3Buffer);
                // The encoder may return 0 while it holds too few samples for a frame; only
                // positive byte counts are passed on.
                if (encodeRead > 0 && listener != null) {
                    listener.recordOfByte(mMp3Buffer, 0, encodeRead);
                }
            }
        }
        // 录制结束 输出剩余数据
        flushAndRelease(listener);
    }

    /**
     * @param listener
     */
    private void flushAndRelease(RecordStreamListener listener) {
        // 收尾
        final int flushResult = LameUtil.flush(mMp3Buffer);
        // LameUtil.close runs on both branches, and in the finally so that an exception from the
        // listener still closes the encoder after it is printed.
        if (flushResult > 0) {
            try {
                listener.recordOfByte(mMp3Buffer, 0, flushResult);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                LameUtil.close();
            }
        } else {
            LameUtil.close();
        }
    }

    public Status getStatus() {
        return status;
    }

    /**
     * @return 返回所录制的全部 pcm 文件数量
     */
    public int getPcmFilesCount() {
        return filesName.size();
    }

    /**
     * 返回 filesName 集合，即包含所录制的音频的完整路径名
     *
     * @return List
     */
    public List<String> getFilesName() {
        // Returns the live list rather than a copy, so callers see the clearing done by canel.
        return filesName;
    }

    /**
     * 录音回调监听
     */
    public interface OnRecordingListener {
        /**
         * 正在录制回调
         *
         * @param duration 已经录制的时长（秒）
         * */
        void onRecording(int duration);
    }
}
