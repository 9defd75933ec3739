/*
 * Draws a red badge circle with a white count near the top-right of a RadioButton. setCount stores
 * the value and invalidates only when it changes. onDraw shows the badge only for counts 1 to 99,
 * with 99 itself shown as "99+". The radius is fixed once in init from the width of "99+" at the
 * badge text size.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CountableRadioButton extends RadioButton {

    private static final int MIN = 1;
    private static final int MAX = 99;

    private final TextPaint mCountTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mCount;
    private float mCircleRadius;

    public CountableRadioButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CountableRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountableRadioButton(final Context context) {
        super(context);
        init();
    }

    public void setCount(int count) {
        if (mCount != count) {
            mCount = count;
            invalidate();
        }
    }
    
    private void init() {
        mCountTextPaint.density = getResources().getDisplayMetrics().density;
        mCountTextPaint.setTextSize(32.0f);
        mCountTextPaint.setStrokeWidth(2.0f);
        mCountTextPaint.setColor(Color.WHITE);
        
        // Half the width of the widest label, so "99+" fits across the circle's diameter.
        mCircleRadius = mCountTextPaint.measureText("99+") / 2;
        
        mCirclePaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制数字
        int count = mCount;
        // 绘制圆圈
        float radius = mCircleRadius;
        // 设置消息数量的区间
        if (count >= MIN && count <= MAX) {
            String text = "";
            // So 5 shows "5", 98 shows "98" and 99 shows "99+"; 0, negatives and anything above 99
            // draw no badge.
            if (count < MAX) {
                text = count + "";
            }
            else {
                text = "99+";
            }
            // The centre sits 2r left of the right padding edge, e.g. width 200, padding 10, r 30
            // gives x 130; y = r makes the circle touch the top.
            int posX = (int) Math.ceil(getWidth() - getPaddingRight() - 2 * radius);
            int posY = (int) Math.ceil(radius);
            // 绘制圆圈
            canvas.drawCircle(posX, posY, radius, mCirclePaint);
            // Centred horizontally by half the measured width; the fixed +10 moves the baseline
            // down toward the circle's centre.
            canvas.drawText(text, (int)(posX - mCountTextPaint.measureText(text) / 2), posY + 10, mCountTextPaint);
        }
    }
}
