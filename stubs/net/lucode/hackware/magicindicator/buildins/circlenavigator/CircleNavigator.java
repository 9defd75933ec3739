// Stand-in for MagicIndicator's CircleNavigator: a row of dots, the current one filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {
    private final int mRadius;
    private final int mSpacing;
    private int mCircleCount;
    private int mCurrentIndex;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mSpacing = UIUtil.dip2px(context, 8);
        mPaint.setStrokeWidth(UIUtil.dip2px(context, 1));
    }

    public void setCircleColor(int circleColor) {
        mPaint.setColor(circleColor);
        invalidate();
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        float x = (getWidth() - width) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setStyle(i == mCurrentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mSpacing;
        }
    }

    /**
     * Empty here, so the filled dot only jumps on onPageSelected, while the library's
     * CircleNavigator slides it between dots as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
