/*
 * Starts activities from any Context.
 */
package com.raltevia.core.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 界面跳转
 */
public class ActivityChangeUtil {

    public static void toNextActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // A non-Activity context, such as the application, has no task to start into, so NEW_TASK
        // is added; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 清空任务栈后打开cls
     */
    public static void toHomeClear(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TASK works only together with NEW_TASK: the existing task is emptied and cls
        // becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
