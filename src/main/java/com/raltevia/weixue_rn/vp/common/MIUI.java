/*
 * Detects MIUI through RomUtil and opens MIUI's per-app permission editor for this package.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.content.Intent;

import com.raltevia.common.tool.RomUtil;

/**
 * 小米 MIUI：判断系统，打开本应用的权限设置页（悬浮窗权限在那里开）
 */
public class MIUI {

    public static boolean rom() {
        return RomUtil.isMiui();
    }

    public static void req(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        // NEW_TASK allows starting from a non-activity context. If no activity handles the action,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
