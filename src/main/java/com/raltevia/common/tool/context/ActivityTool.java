/*
 * Wraps an activity to set window flags, and finds the activity behind a context.
 */
package com.raltevia.common.tool.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * Activity工具
 */
public class ActivityTool {

    private final Activity activity;

    public ActivityTool(Activity activity) {
        this.activity = activity;
    }

    /**
     * 界面显示时屏幕常亮
     */
    public void wakeLock() {
        // The flag lasts while this window is visible; nothing here clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 从Context找到所在的Activity，找不到时为null
     */
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity appears; a context that is not a wrapper, or null, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
