/*
 * Draws a fixed Chinese hold-to-talk prompt centred in the view. Each constructor stores the
 * context and calls init. init builds the paint once and caches the font's top and bottom metrics,
 * and onDraw uses those cached values on every draw to place the text.
 */
package com.raltevia.weixue_rn.model.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.core.tools.DensityUtil;

public class VoicePressView extends View {
    Context mContext;
    Paint textPaint;
    float fontMetricsTop, fontMetricsBottom;

    public VoicePressView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VoicePressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public VoicePressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setColor(0xff333333);
        // The size is 14 dp converted to pixels for the screen's density. The font metrics below
        // are read after this line, so they match this size.
        textPaint.setTextSize(DensityUtil.dp2px(mContext, 14f));

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);// 抗锯齿
        // With CENTER alignment, drawText's x coordinate marks the middle of the text, so passing
        // centerX centres it horizontally.
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        fontMetricsTop = fm.top;
        fontMetricsBottom = fm.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        Rect rect = new Rect(0, 0, layoutWidth, layoutHeight);
        // 文字垂直居中的基线
        int baseline = (int) (rect.centerY() - fontMetricsTop / 2 - fontMetricsBottom / 2);
        canvas.drawText("按住说话", rect.centerX(), baseline, textPaint);
    }
}
