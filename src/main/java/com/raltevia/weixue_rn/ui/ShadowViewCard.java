/*
 * A ShadowLayout subclass with no behaviour of its own, so it shows the same white rounded card.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 学院详情列表项的阴影卡片
 */
public class ShadowViewCard extends ShadowLayout {

    public ShadowViewCard(Context context) {
        super(context);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
