/*
 * Shows toast messages; every named variant ends in show(context, message, duration), which
 * ignores null input and builds the toast on the application context.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        // A null context or a null message shows nothing and does not throw.
        if (context != null && message != null) {
            // The toast is built on the application context, so it does not keep a reference to
            // the activity or view context that was passed in.
            Toast.makeText(context.getApplicationContext(), message, duration).show();
        }
    }

    /**
     * Every shorthand below uses Toast.LENGTH_SHORT except showLong, which uses LENGTH_LONG; the
     * short ones differ only in name.
     */
    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showTip(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showHint(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessageToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }
}
