/*
 * Hides the soft keyboard for the given view, or for the focused view if none is given.
 */
package com.raltazo.annotation.app.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘处理。
 */
public class InputHelper {
    private final Activity activity;

    public InputHelper(Activity activity) {
        this.activity = activity;
    }

    /** 隐藏 v 所在窗口的软键盘；v 为空时用当前焦点 View */
    public void hideInput(View v) {
        // With a null v and nothing focused, nothing is done.
        View view = v != null ? v : activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the view's window token, so any view in the window works.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
