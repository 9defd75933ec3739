/*
 * Opens a remote attachment in another app. getMimeType derives the type from the text after the
 * last dot, and openFile builds a VIEW intent with that type and shows a toast when the URL is
 * empty or no app can handle it.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.raltevia.core.tools.ToastTool;

/**
 * 按文件名后缀找 MIME 类型，交给系统里能打开的应用
 */
public class MimeTypeUtil {

    public static String getMimeType(String fileName) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }

    /**
     * 打开附件；size 为服务端给的文件大小
     */
    public static void openFile(Context context, String url, String fileName, String size) {
        if (url == null || url.isEmpty()) {
            ToastTool.showShort(context, "文件地址不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Without a file name the URL itself is used to guess the type.
        intent.setDataAndType(Uri.parse(url), getMimeType(fileName != null ? fileName : url));
        // NEW_TASK allows a non-Activity context; the read grant takes effect for content URIs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastTool.showShort(context, "没有可以打开该文件的应用");
        }
    }
}
