package com.raltevia.weixue.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * 读取音视频文件的时长
 */
public class AudioPreparer {

    /** args[0] 为时长（毫秒，Integer） */
    public interface AudioPreparedListener {
        void onPrepared(Object... args);
    }

    private static final AudioPreparer INSTANCE = new AudioPreparer();

    public static AudioPreparer getInstance() {
        return INSTANCE;
    }

    private static int durationMillis(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // 已释放
            }
        }
    }

    public void prepare(String path, AudioPreparedListener listener) {
        listener.onPrepared(durationMillis(path));
    }

    /** 时长（秒），读不出时为空串 */
    public String getDuration(String path) {
        int millis = durationMillis(path);
        return millis > 0 ? String.valueOf(millis / 1000) : "";
    }

    /** 文件名（不含扩展名） */
    public String getDigest(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
