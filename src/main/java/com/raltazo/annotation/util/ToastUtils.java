/*
 * Toast helpers. Every public method funnels into one private show method; only showToastLong uses
 * the long duration. A null context or null text is silently ignored. While the debug flag is on,
 * each message is also written to the debug log.
 */
package com.raltazo.annotation.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast 工具。非调试模式下（BaseApplication 调 disableDebug）不再把提示写进日志。
 */
public final class ToastUtils {
    /**
     * Volatile, so disableDebug on one thread takes effect for toasts shown from other threads.
     */
    private static volatile boolean debug = true;

    private ToastUtils() {
    }

    public static void disableDebug() {
        debug = false;
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        if (debug) {
            Log.d("ToastUtils", text.toString());
        }
        // The application context keeps the toast from holding a reference to an activity.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showInfo(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
