/*
 * Draws a rounded track, green when checked and light gray otherwise, with a white knob at the
 * right end when checked and the left end when not; CompoundButton toggles the state on click and
 * notifies its listener.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a tap toggles it and reports the change to its OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps only reach CompoundButton's toggle while the view is clickable.
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (50 * density));
        setMinHeight((int) (30 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so any button text or drawable is not drawn.
        float h = getHeight();
        float w = getWidth();
        // Half the height rounds the track ends into semicircles and is the knob's radius, less 2
        // px so the track color shows around it.
        float r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? Color.parseColor("#4cd864") : Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, mPaint);
    }
}
