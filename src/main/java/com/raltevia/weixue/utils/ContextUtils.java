/*
 * Shows and hides the soft keyboard and sets an activity's soft-input mode. It keeps the
 * application context from the last init-style call for InputMethodManager lookups.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏。init/setContext 记下所用的 Context。
 */
public class ContextUtils {

    private static Context context;

    public static void init(Context ctx) {
        // The application context is stored, so the static field holds no Activity.
        context = ctx.getApplicationContext();
    }

    public static void initContext(Context ctx) {
        init(ctx);
    }

    public static void setContext(Context ctx) {
        init(ctx);
    }

    /** 页面打开时不弹出键盘 */
    public static void setupActivity(Activity activity) {
        init(activity);
        // setSoftInputMode replaces the whole mode, so this call and initSoftInput do not combine;
        // the later call wins.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /** 键盘随焦点弹出，页面随之缩小 */
    public static void initSoftInput(Activity activity) {
        init(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private static InputMethodManager imm(View view) {
        // Before any init call, the view's own context is used.
        Context ctx = context != null ? context : view.getContext();
        return (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        // Focus is requested first, since the input method shows only for the focused view.
        editText.requestFocus();
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    public static void showSoftKeyboard(EditText editText) {
        showKeyboard(editText);
    }
}
