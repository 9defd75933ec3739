/*
 * Detects the vendor system by a case-insensitive substring match on Build.DISPLAY.
 */
package com.raltevia.weixue_rn.float_window;

import android.os.Build;

/**
 * 魅族 Flyme 系统判断
 */
public class MEIZU {

    public static boolean isMeizuFlymeOS() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }
}
