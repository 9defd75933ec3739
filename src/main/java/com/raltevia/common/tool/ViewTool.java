/*
 * Forwards keyboard closing to KeyBoardUtils for the activity behind the given context.
 */
package com.raltevia.common.tool;

import android.content.Context;

/**
 * 界面工具
 */
public class ViewTool {

    public static void closeKeybord(Context context) {
        KeyBoardUtils.closeKeybord(context);
    }
}
