/*
 * Logs a caught exception with its stack trace at error level under the CrashReport tag, as one
 * line of the form "code message [extra]".
 */
package com.raltevia.core.tools;

import android.content.Context;
import android.util.Log;

/**
 * 上报捕获到的异常：写入日志（标签 CrashReport）
 */
public class CrashReportUtils {

    private static final String TAG = "CrashReport";

    public static void postException(Throwable throwable, Context context, String message, String extra, int code) {
        Log.e(TAG, code + " " + message + " [" + extra + "]", throwable);
    }
}
