/*
 * Classifies local files by the MIME type that Android's MimeTypeMap gives for their extension,
 * and parses and checks http(s) addresses.
 */
package com.raltevia.weixue.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 地址与文件类型
 */
public class UrlUtils {

    /** 文件类型：1 图片，2 视频，3 音频，0 其他 */
    public static int getFileType(File file) {
        String mime = getMimeType(file);
        if (mime.startsWith("image/")) {
            return 1;
        }
        if (mime.startsWith("video/")) {
            return 2;
        }
        if (mime.startsWith("audio/")) {
            return 3;
        }
        return 0;
    }

    /** 按扩展名的 MIME 类型，不认识时为通配的类型 */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    public static Uri parse(String url) {
        // Surrounding whitespace is trimmed before parsing, and a null url throws.
        return Uri.parse(url.trim());
    }

    /** http/https 且有主机名 */
    public static boolean isValid(Uri uri) {
        // The scheme check is case-sensitive, and the host must be non-empty.
        return uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && !StringUtils.isEmpty(uri.getHost());
    }
}
