/*
 * A FrameLayout that styles itself as a white card with a rounded background, an elevation shadow
 * and equal padding, all scaled by screen density in the constructor.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角和阴影的白色卡片容器
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        setBackground(background);
        // The shadow follows the rounded background outline; at density 2 the card has 12px
        // corners, 6px elevation and 8px padding.
        setElevation(3 * density);
        // The cast truncates, so density 2.625 gives 10px padding, not 10.5.
        int padding = (int) (4 * density);
        setPadding(padding, padding, padding, padding);
    }
}
