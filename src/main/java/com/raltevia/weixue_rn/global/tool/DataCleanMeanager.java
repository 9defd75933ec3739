/*
 * Measures and clears app cache directories. getAppCacheSize adds the recursive sizes of the
 * internal cache and, when present, the external cache, then formats the total with getFormatSize.
 * deleteFilesInDirectory empties a tree depth-first.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanMeanager {

    /**
     * 内部缓存加外部缓存的大小，已格式化
     */
    public static String getAppCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable; that part is then
        // skipped.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Recursive total in bytes. A null or missing path counts 0, and a path that cannot be listed
     * counts its own length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file or an unreadable directory, so that path's
            // own length is used.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 删除目录下的文件，目录本身保留
     */
    public static void deleteFilesInDirectory(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        // Children are removed before their parent because File.delete only removes empty
        // directories. Each delete result is ignored, so a failure leaves that entry in place
        // without stopping the loop.
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFilesInDirectory(f);
            }
            f.delete();
        }
    }

    /**
     * 字节数转 B/KB/MB/GB，保留两位小数
     */
    public static String getFormatSize(double size) {
        // Below 1024 bytes the result is "0K". For example, 1536 bytes gives kb 1.5, which is
        // under one MB, so the result is "1.50KB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return scale(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return scale(mb) + "MB";
        }
        return scale(gb) + "GB";
    }

    private static String scale(double v) {
        // HALF_UP at two places with toPlainString always shows two decimals and never exponent
        // form, e.g. "1.50".
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
