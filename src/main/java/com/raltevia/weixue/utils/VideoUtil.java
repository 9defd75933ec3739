/*
 * Groups media file helpers. Video thumbnails come from ThumbnailUtils and are written as JPEG
 * into FilePathHelper's temp directory, and bitmaps can also be encoded as Base64. Files are
 * copied from a local path or a URL into a target directory through one shared stream-copy
 * routine, which reports the outcome as a message string instead of an exception. Path builders
 * join a FilePathHelper directory and a name by plain concatenation.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Base64;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.loader.FileLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 视频缩略图、录音文件路径、文件保存与复制
 */
public class VideoUtil {

    /** 大文件（单独上传）的下限 */
    private static final long LARGE_FILE = 10L * 1024 * 1024;

    public static Bitmap createThumbnail(String videoPath) {
        // MINI_KIND asks for the smaller thumbnail size; ThumbnailUtils returns null when no frame
        // can be extracted, and getVideoPic then returns null.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        return createThumbnail(videoPath);
    }

    public static Bitmap getThumbnail(String videoPath) {
        return createThumbnail(videoPath);
    }

    /** 视频缩略图存成 jpg 文件 */
    public static File getVideoPic(String videoPath) {
        String path = saveBitmap(createThumbnail(videoPath));
        return path == null ? null : new File(path);
    }

    /** 存到临时目录，返回路径；图片为空或写入失败时为 null */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file name is the current time in milliseconds followed by ".jpg".
        String path = FilePathHelper.getTempDir() + System.currentTimeMillis() + ".jpg";
        return saveBitmap(path, bitmap) ? path : null;
    }

    public static String saveThumbnail(Bitmap bitmap) {
        return saveBitmap(bitmap);
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            // The JPEG is written at quality 90; the result is what compress returns, and an
            // IOException while opening or closing the file gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap yields an empty string, not null.
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the encoded text on one line, with no newline characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 本地路径去掉 file:// 前缀 */
    public static String handleLocal(String local) {
        return local != null && local.startsWith("file://") ? local.substring("file://".length()) : local;
    }

    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    public static String buildFilePath(String fileName) {
        return FilePathHelper.getTempDir() + fileName;
    }

    /** 图片目录下的文件（不含扩展名） */
    public static String getFilePath(String name) {
        return FilePathHelper.getImageDir() + name;
    }

    /** 录音文件路径 */
    public static String getRecordPath(String name) {
        // The temp directory, the name and ".mp3" are joined, so name "r1" gives the temp
        // directory followed by "r1.mp3".
        return FilePathHelper.getTempDir() + name + ".mp3";
    }

    public static boolean isLargeFile(File file, Context context) {
        // A file counts as large only when it is strictly over 10 MiB (10,485,760 bytes); a
        // missing file has length 0 and is never large.
        return file.length() > LARGE_FILE;
    }

    public static boolean isDownloaded(Context context, String url) {
        // This checks only that FileLoader's cache file for the url exists.
        return FileLoader.getCacheFile(url).exists();
    }

    /** 删除目录下的文件，deleteDir 时连同目录 */
    public static void deleteFiles(String dir, boolean deleteDir) throws IOException {
        File file = new File(dir);
        // listFiles returns null when dir is not a readable directory, and then only the deleteDir
        // step runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are removed with their contents whatever deleteDir is. The
                    // first file that fails to delete throws, and the files after it are left in
                    // place.
                    deleteFiles(child.getPath(), true);
                } else if (!child.delete()) {
                    throw new IOException("cannot delete " + child);
                }
            }
        }
        if (deleteDir && file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        // try-with-resources closes both streams, including the one passed in, even when reading
        // or writing fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    /** 复制到目录 dir（以 / 结尾），返回提示文字 */
    public static String copyFile(String path, String dir) {
        try {
            // The result of mkdirs is ignored, so a directory that cannot be created shows up as a
            // failing FileOutputStream and the failure text. The target is dir plus the file name,
            // which is why dir must end with "/".
            new File(dir).mkdirs();
            copy(new FileInputStream(path), new File(dir + getFileName(path)));
            return "保存成功";
        } catch (IOException e) {
            return "保存失败";
        }
    }

    public static String createSavePath(String path, String dir) {
        return copyFile(path, dir);
    }

    /** 下载到目录 dir（以 / 结尾），成功时为“保存成功” */
    public static String download(String url, String dir) {
        try {
            new File(dir).mkdirs();
            // The target name is whatever follows the URL's last '/', as File.getName reads it.
            copy(new URL(url).openStream(), new File(dir + getFileName(url)));
            return "保存成功";
        } catch (IOException e) {
            return "保存失败";
        }
    }
}
