/*
 * Sends the user back to the login screen: shows a toast, opens the login activity, then finishes
 * the current activity.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 登录过期时回到登录页
 */
public class LoginUtils {

    private static final String LOGIN_ACTIVITY = "com.raltevia.weixue.activities.login.LoginActivity";

    /** message 不为空时先提示 */
    public static void reLogin(Activity activity, String message) {
        ToastUtils.show(activity, StringUtils.isEmpty(message) ? "登录已过期，请重新登录" : message);
        Intent intent = new Intent();
        // The login activity is addressed by its class name string, so this class needs no
        // compile-time reference to it.
        intent.setClassName(activity, LOGIN_ACTIVITY);
        intent.putExtra("isShowDiv", true);
        // If a login activity already sits in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
