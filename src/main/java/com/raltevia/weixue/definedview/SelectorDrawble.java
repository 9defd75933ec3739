/*
 * Gives names to common single-state sets used when building a StateListDrawable, such as pressed,
 * checked and focused. NORMAL is an empty set, which matches every state, so it has to be added
 * after the more specific states.
 */
package com.raltevia.weixue.definedview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * StateListDrawable with common state sets.
 */
public class SelectorDrawble extends StateListDrawable {
    public static final int[] PRESSED = new int[]{
            android.R.attr.state_pressed,
    };
    public static final int[] NORMAL = new int[]{
    };
    public static final int[] WINDOW_FOCUS = new int[]{
            android.R.attr.state_window_focused,
    };
    public static final int[] FOCUS = new int[]{
            android.R.attr.state_focused,
    };
    public static final int[] SELECTED = new int[]{
            android.R.attr.state_selected,
    };
    public static final int[] CHECKED = new int[] {
            android.R.attr.state_checked,
    };

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        // Only delegates to StateListDrawable.
        super.addState(stateSet, drawable);
    }
}
