/*
 * Draws five stars in a row and fills them left to right according to a score from 0 to 5; a
 * fractional score fills one star partly. The view height sets the star size, and the width
 * follows from it with gaps of a quarter of the height. setStarMark clamps the score and redraws.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;

/**
 * 五星评分条，按分数（0~5，可带小数）填充
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.gray2));
        fullPaint.setColor(ContextCompat.getColor(context, R.color.main));
    }

    public void setStarMark(float mark) {
        // Clamped into 0..5, so a mark of 7 draws five full stars.
        this.starMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 16dp. The requested width is five star widths plus four gaps, each
        // gap being the height integer-divided by 4; a height of 48 gives 240 + 4 × 12 = 288.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(resolveSize(height * STAR_COUNT + height / 4 * (STAR_COUNT - 1), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        float gap = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            Path star = star(left, size);
            canvas.drawPath(star, emptyPaint);
            // The fill for star i is the score minus i, clamped to 0..1. For a score of 3.5, stars
            // 0 to 2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.min(1f, Math.max(0f, starMark - i));
            if (fill > 0) {
                // The coloured star is clipped to the left fraction of its box, and restore drops
                // the clip before the next star is drawn.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    private static Path star(float left, float size) {
        Path path = new Path();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points at 36-degree steps, starting straight up. Even points lie on the outer
            // radius and odd points on the inner radius (0.4 of the outer), giving alternating
            // tips and notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
