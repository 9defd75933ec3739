/*
 * Log helpers. d, debug and log all go through one path that a process-wide flag can turn off;
 * info always logs.
 */
package com.raltazo.annotation.util;

import android.util.Log;

/**
 * 日志工具。非调试模式下（BaseApplication 调 disableDebug）调试级日志不再输出。
 */
public final class LogUtil {
    /**
     * Volatile, so disableDebug on one thread is seen by threads that log.
     */
    private static volatile boolean debug = true;

    private LogUtil() {
    }

    public static void disableDebug() {
        debug = false;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf makes a null message log as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
