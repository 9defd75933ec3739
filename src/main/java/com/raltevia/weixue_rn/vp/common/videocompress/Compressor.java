/*
 * Runs ffmpeg commands through the libffmpeg wrapper. The constructor takes the shared FFmpeg
 * instance and starts loading its binary. execCommand splits a command string on single spaces and
 * forwards each execution callback to a CompressListener. Because loading is started in the
 * constructor, a Compressor must exist before its first execCommand.
 */
package com.raltevia.weixue_rn.vp.common.videocompress;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * 用ffmpeg压缩视频：创建时装好ffmpeg，execCommand执行一条以空格分隔参数的命令
 */
public class Compressor {

    private final FFmpeg mFFmpeg;

    public Compressor(Context context) {
        mFFmpeg = FFmpeg.getInstance(context);
        try {
            mFFmpeg.loadBinary(new LoadBinaryResponseHandler());
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void execCommand(String cmd, final CompressListener listener) {
        try {
            // Splitting on single spaces means no argument can contain a space. Two adjacent
            // spaces also produce an empty argument: "-i  a" becomes "-i", "", "a".
            mFFmpeg.execute(cmd.split(" "), new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    listener.onExecSuccess(message);
                }

                @Override
                public void onFailure(String message) {
                    listener.onExecFail(message);
                }

                @Override
                public void onProgress(String message) {
                    listener.onExecProgress(message);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // If the shared instance is already running a command, the listener gets its failure
            // callback with the exception message, so callers handle this case in one place.
            listener.onExecFail(e.getMessage());
        }
    }
}
