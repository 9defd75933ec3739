/*
 * Thin wrappers over Android Log at debug and error level; String.valueOf turns a null message
 * into the text null.
 */
package com.raltevia.core.tools;

import android.util.Log;

/**
 * 日志
 */
public class WLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
