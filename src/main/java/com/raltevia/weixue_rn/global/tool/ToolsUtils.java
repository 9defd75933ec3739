/*
 * Holds small standalone helpers: opening the dialer, turning a File into a shareable Uri by API
 * level, and masking an 11-digit mobile number.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ToolsUtils {

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. NEW_TASK allows
        // non-Activity contexts.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 文件转 Uri，7.0 起走 FileProvider
     */
    public static Uri file2Uri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 手机号中间四位打星：13800138000 为 138****8000
     */
    public static String phoneStyle(String mobile) {
        // Anything that is not exactly 11 characters, null included, comes back unchanged.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
