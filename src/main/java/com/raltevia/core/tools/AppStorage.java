/*
 * Builds paths under one folder on the external storage root and creates each directory at the
 * moment its path is requested.
 */
package com.raltevia.core.tools;

import android.os.Environment;

import java.io.File;

/**
 * 应用在存储卡上的目录（取的时候建好）。以“/”结尾的：临时、文档、录音文档；
 * 不以“/”结尾的：文件（下载）、mp3
 */
public class AppStorage {

    private static final String ROOT = "weixue";

    private static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT + File.separator;
    }

    public static String getTmpPath() {
        return _mkdir(getRootPath() + "tmp" + File.separator);
    }

    public static String getFilePath() {
        return _mkdir(getRootPath() + "file");
    }

    public static String getAudioMp3Path() {
        return _mkdir(getRootPath() + "mp3");
    }

    public static String getDocumentPath() {
        return _mkdir(getRootPath() + "document" + File.separator);
    }

    public static String getAudioDocumentPath() {
        return _mkdir(getRootPath() + "audio_document" + File.separator);
    }

    /**
     * 建好目录，返回原路径
     */
    public static String _mkdir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the path is returned even when the directory
            // couldn't be created.
            file.mkdirs();
        }
        return dir;
    }
}
