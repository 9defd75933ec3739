/*
 * Callbacks that receive an ffmpeg command's output lines as progress, then its final success or
 * failure message.
 */
package com.raltevia.weixue_rn.vp.common.videocompress;

/**
 * 一条ffmpeg压缩命令的结果与进度（ffmpeg输出的行）
 */
public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String message);

    void onExecProgress(String message);
}
