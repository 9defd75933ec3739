package com.raltevia.weixue_rn.vp.common.audioRecorder;

/**
 * Called on the recording worker thread with each encoded MP3 chunk.
 */
public interface RecordStreamListener {

    /**
     * 录音数据流回调
     * @param buffer   音频数据
     * @param offset   偏移量
     * @param readSize 读取长度
     */
    void recordOfByte(byte[] buffer, int offset, int readSize);
}
