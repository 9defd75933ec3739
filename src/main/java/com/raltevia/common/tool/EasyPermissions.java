/*
 * Checks runtime permissions, and defines the denial callback and the storage permission pair that
 * permission requests use.
 */
package com.raltevia.common.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class EasyPermissions {

    public static final String[] SDCARD_PERMISSION = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 权限被拒绝时回调
     */
    public interface OnDeniedListener {
        void onDenied();
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Returns false at the first permission not granted; an empty perms array gives true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
