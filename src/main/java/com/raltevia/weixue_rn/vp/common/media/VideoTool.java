/*
 * Grabs one frame from a video path as a Bitmap, or returns null if the source can't be opened or
 * decoded. Both overloads run identical steps, and the retriever is released on every exit path.
 */
package com.raltevia.weixue_rn.vp.common.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;
import java.util.HashMap;

public class VideoTool {
    /**
     * 通过MediaMetadataRetriever获取视频缩略图，失败时返回null
     *
     * @param videoPath 视频路径
     * @return 视频缩略图
     */
    public static Bitmap createVideoThumbnail(String videoPath) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A RuntimeException from setDataSource or getFrameAtTime is swallowed, so execution
        // reaches the final return null.
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // An empty header map is passed with the path.
                retriever.setDataSource(videoPath, new HashMap<>());
            } else {
                retriever.setDataSource(videoPath);
            }
            // The no-argument form lets the platform pick a representative frame.
            return retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                // This runs in finally even after a successful return. Its exceptions are ignored
                // so that they can't replace the bitmap or null result.
                retriever.release();
            } catch (RuntimeException | IOException ex) {
            }
        }

        return null;

    }


    /**
     * 同上，width和height未使用
     */
    public static Bitmap createVideoThumbnail(String videoPath, int width, int height) {

        // Same steps and failure handling as the single-argument overload.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(videoPath, new HashMap<>());
            } else {
                retriever.setDataSource(videoPath);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
            }
        }

        return null;

    }

}
