/*
 * Tracks one recorded clip through upload and sending. The path, duration and id are fixed at
 * creation, while status and the chat payload are set later as the clip moves through the states
 * listed above.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import com.raltevia.weixue_rn.model.im.ImData;

/**
 * 讲师语音直播中待上传、发送的一段录音。
 * status：0 新录好，1 上传中，2 上传失败，11 已上传、存服务器中，12 存服务器失败，21 已存、待发送，22 发送失败
 */
public class VoiUpTask {
    private final String localPath;
    private final int duration;
    private final Long datumId;
    /**
     * Starts at 0, the newly recorded state, because an int field defaults to zero.
     */
    private int status;
    /**
     * Null until a caller calls setImData.
     */
    private ImData imData;

    public VoiUpTask(String localPath, int duration, Long datumId) {
        this.localPath = localPath;
        this.duration = duration;
        this.datumId = datumId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    public Long getDatumId() {
        return datumId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ImData getImData() {
        return imData;
    }

    public void setImData(ImData imData) {
        this.imData = imData;
    }
}
