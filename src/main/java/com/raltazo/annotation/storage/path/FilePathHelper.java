/*
 * Keeps one root path, set by init, and builds named subdirectories under it. Each directory is
 * created on each get call. Any get before init throws IllegalStateException. Several getters are
 * aliases that return the same directory as another getter.
 */
package com.raltazo.annotation.storage.path;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录。init 之后各 get 方法返回以“/”结尾的目录路径，目录已建好。根目录是应用的
 * 外部文件目录，没有外部存储时为内部文件目录。
 */
public final class FilePathHelper {
    /**
     * The root path with a trailing "/", or null until init runs.
     */
    private static String root;

    private FilePathHelper() {
    }

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        root = dir.getAbsolutePath() + "/";
        dir.mkdirs();
    }

    private static String dir(String name) {
        if (root == null) {
            throw new IllegalStateException("FilePathHelper.init was not called");
        }
        // For example, "image" gives the root followed by "image/". getRootPath passes the empty
        // name, which resolves to the root itself.
        File dir = new File(root, name);
        // mkdirs runs on every call, so a directory deleted between calls is recreated on the next
        // get.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static String getRootPath() {
        return dir("");
    }

    public static String getBasePath() {
        return getRootPath();
    }

    public static String getImageDir() {
        return dir("image");
    }

    public static String getImageDirectory() {
        return getImageDir();
    }

    public static String getPictureDir() {
        return dir("picture");
    }

    public static String getPicturePath() {
        return getPictureDir();
    }

    public static String getPhotoDir() {
        return dir("photo");
    }

    public static String getDigestDir() {
        return dir("digest");
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getTempDir() {
        return dir("temp");
    }

    public static String getTempPath() {
        return getTempDir();
    }

    public static String getCacheDir() {
        return dir("cache");
    }
}
