/*
 * Sets the refresh indicator of a SwipeRefreshLayout to one color resource and does nothing for a
 * null layout.
 */
package com.raltevia.common.tool;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件
 */
public class SwipeRefreshTool {

    public static void setSwipeLayoutColor(Context context, SwipeRefreshLayout layout, int colorRes) {
        if (layout != null) {
            layout.setColorSchemeColors(ContextCompat.getColor(context, colorRes));
        }
    }
}
