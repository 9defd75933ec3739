/*
 * Makes the layout square by measuring with the width spec for both dimensions, so the height
 * follows the same constraint as the width.
 */
package com.raltevia.weixue_rn.wxui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度等于宽度的 RelativeLayout（九宫格图片项）
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's heightMeasureSpec is ignored, so an exact width of 200 px also gives a
        // height of 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
