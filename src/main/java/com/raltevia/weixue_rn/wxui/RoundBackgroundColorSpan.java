/*
 * Replaces a text range with the same text drawn over a rounded rectangle of bgColor. getSize
 * reserves the text width plus padding on both sides, and draw fills that same width before
 * drawing the text inset by the padding.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 文字加圆角背景色（radius 为 dp）
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final float radius;
    private final float padding;

    public RoundBackgroundColorSpan(Context context, int bgColor, int radius) {
        float density = context.getResources().getDisplayMetrics().density;
        this.bgColor = bgColor;
        // radius arrives in dp and is stored in pixels, and padding is a fixed 4dp; at density 2 a
        // radius of 5 becomes 10px and the padding 8px.
        this.radius = radius * density;
        this.padding = 4 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span does not change the line height.
        return Math.round(paint.measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int textColor = paint.getColor();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text, start, end) + padding * 2;
        paint.setColor(bgColor);
        // The rectangle runs from the font ascent to the descent around the baseline y, not from
        // the line's top to its bottom.
        canvas.drawRoundRect(new RectF(x, y + metrics.ascent, x + width, y + metrics.descent), radius, radius, paint);
        // Restores the original color so the text and any later drawing with this paint keep it.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
