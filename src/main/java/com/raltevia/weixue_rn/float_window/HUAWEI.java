/*
 * Opens the system-manager overlay permission page of one device vendor by its explicit package
 * and activity name.
 */
package com.raltevia.weixue_rn.float_window;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 华为 EMUI 的悬浮窗权限设置页
 */
public class HUAWEI {

    public static void manageDrawOverlaysForEmui(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context such as the Application start this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        // If that component is not installed, ActivityNotFoundException propagates to the caller.
        context.startActivity(intent);
    }
}
