/*
 * Checks the overlay permission by calling the hidden AppOpsManager.checkOp through reflection;
 * any failure counts as not granted.
 */
package com.raltevia.weixue_rn.vp.common;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Android 6.0 以下的悬浮窗权限：系统没有公开接口，通过 AppOpsManager.checkOp(OP_SYSTEM_ALERT_WINDOW) 查
 */
public class PermissionUtils {

    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean hasPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // Outside an incoming binder call, getCallingUid returns this process's own uid.
            int mode = (Integer) method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; ignored, errored and default modes all give false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Covers a missing method, a null service and failed invocation alike.
            return false;
        }
    }
}
