/*
 * Shows short or long toasts through one private helper that does nothing for a null context or an
 * empty message; showShortToast and showShort behave the same.
 */
package com.raltevia.core.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示：空文字或没有Context时不提示
 */
public class ToastTool {

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast is built on the application context, not on the context that was passed in.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
