/*
 * Span that replaces its text range with a small tag. getSize reserves the label width plus
 * padding. draw paints the background drawable, or a gray rounded rectangle when that drawable is
 * null, then draws the white label text centered vertically in the line. Sizes given in dp are
 * turned into pixels using the density read at construction.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * 标题前的小标签：背景为 iconRes，白字写 text，圆角 round（dp）
 */
public class IconTextSpan extends ReplacementSpan {
    private final Drawable background;
    private final String text;
    private final float density;
    private final float round;
    /**
     * Stored in pixels, with a default of 10 dp.
     */
    private float mTextSize;

    public IconTextSpan(Context context, int iconRes, String text, int round) {
        this.background = ContextCompat.getDrawable(context, iconRes);
        this.text = text == null ? "" : text;
        this.density = context.getResources().getDisplayMetrics().density;
        this.round = round * density;
        this.mTextSize = 10 * density;
    }

    /**
     * 标签文字大小（dp）
     */
    public void setmTextSize(int textSize) {
        // For example, 12 at density 3.0 gives 36 pixels. textPaint builds a new paint on each
        // call, so the next measure and draw use the new size.
        this.mTextSize = textSize * density;
    }

    private TextPaint textPaint() {
        TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mTextSize);
        p.setColor(Color.WHITE);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 8 dp beyond the text width, while draw fills only 6 dp, which leaves 2 dp of
        // space after the tag; text 40 px wide at density 2 gives round(40 + 16) = 56. The passed
        // paint, range and fm are not used, and fm is not written.
        return Math.round(textPaint().measureText(text) + 8 * density);
    }

    @Override
    public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint p = textPaint();
        float width = p.measureText(text) + 6 * density;
        Paint.FontMetrics fm = p.getFontMetrics();
        // The box height is the text's ascent-to-descent span plus 2 dp, centered on the midpoint
        // between top and bottom.
        float height = fm.descent - fm.ascent + 2 * density;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - height / 2, x + width, centerY + height / 2);
        if (background != null) {
            background.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            background.draw(canvas);
        } else {
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(Color.GRAY);
            // round is used only in this fallback; a loaded drawable supplies its own shape.
            canvas.drawRoundRect(rect, round, round, bg);
        }
        // Ascent is negative, so subtracting the average of ascent and descent from centerY
        // centers the glyphs vertically. The text starts 3 dp in, which is half of the 6 dp added
        // to the box width.
        canvas.drawText(text, x + 3 * density, centerY - (fm.ascent + fm.descent) / 2, p);
    }
}
