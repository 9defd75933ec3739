/*
 * Draws a circular progress ring: a faint full circle as the track, with a white arc on top whose
 * sweep grows with a progress value from 0 to 100. setProgress clamps the value and triggers a
 * redraw, and onDraw reads the view's current size each time it draws.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度（0~100），悬浮播放器上显示播放进度
 */
public class CircleSeekBar extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2dp stroke converted to pixels, e.g. 6px at density 3.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0x66ffffff);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 120 draws a full ring and -5 draws none.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke because strokes are centred on the path and would otherwise be
        // cut off at the view edges.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise 3.6 degrees per percent, so 25
        // gives a 90-degree quarter.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}
