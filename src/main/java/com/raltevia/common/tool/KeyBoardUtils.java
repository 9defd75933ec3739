/*
 * Hides, shows or toggles the soft keyboard through InputMethodManager.
 */
package com.raltevia.common.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的打开和关闭
 */
public class KeyBoardUtils {

    /**
     * 关掉Activity当前焦点View的软键盘
     */
    public static void closeKeybord(Context context) {
        // A context that is not an activity does nothing, since only an activity has a focused
        // view and a window to take a token from.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        // With nothing focused, the decor view's window token is used, which still closes a
        // keyboard open on that window.
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        closeKeybord(view, context);
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus is requested first because showSoftInput acts on the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 切换软键盘
     */
    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggling flips the current state, so calling this while the keyboard is shown hides
            // it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
