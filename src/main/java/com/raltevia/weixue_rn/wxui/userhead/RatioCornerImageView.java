/*
 * Clips an image view to a rounded rectangle, with a separate radius for each corner, and can set
 * its height from its width by a fixed ratio. Radii and ratio come from XML attributes in init.
 * onMeasure turns the ratio into an exact height. onLayout caches the final size, and onDraw uses
 * that size to build the clip path before the image is drawn.
 */
package com.raltevia.weixue_rn.wxui.userhead;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltevia.weixue_rn.R;

public class RatioCornerImageView extends AppCompatImageView {

    /** 上方两个角	 */
    private int leftTopRadius, rightTopRadius;
    /** 下方两个角	 */
    private int leftBottomRadius, rightBottomRadius;

    /**
     * Shared radius from rcRadius; any corner left at the default takes this value.
     */
    private int radius;
    private int defaultRadius = 0;
    /**
     * Width-to-height ratio; 0 means the height is measured normally.
     */
    private float mRatio = 0;

    /**
     * Cached in onLayout; onDraw reads them to build the clip path.
     */
    float width, height;
    private Context context;


    /**
     * This constructor skips init, so every radius and the ratio stay 0. The clip then covers the
     * whole view, and there is no ratio unless setRatio is called.
     */
    public RatioCornerImageView(Context context) {
        super(context);
        this.context = context;
    }

    public RatioCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // Below API 18, clipPath does not work on a hardware-accelerated canvas, so the view draws
        // in software there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioCornerImageView);
        radius = ta.getDimensionPixelOffset(R.styleable.RatioCornerImageView_rcRadius, defaultRadius);

        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.RatioCornerImageView_rcLeftTopRadius, defaultRadius);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.RatioCornerImageView_rcRightTopRadius, defaultRadius);

        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.RatioCornerImageView_rcRightBottomRadius, defaultRadius);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.RatioCornerImageView_rcLeftBottomRadius, defaultRadius);

        mRatio = ta.getFloat(R.styleable.RatioCornerImageView_rcRatio, 0f);

        // A corner that still equals defaultRadius (0) takes rcRadius, and so does a corner set
        // explicitly to 0. Example: rcRadius 8 and rcLeftTopRadius 12 give a top-left radius of 12
        // and 8 for the other three corners.
        if (defaultRadius == leftTopRadius) leftTopRadius = radius;
        if (defaultRadius == rightTopRadius) rightTopRadius = radius;
        if (defaultRadius == rightBottomRadius) rightBottomRadius = radius;
        if (defaultRadius == leftBottomRadius) leftBottomRadius = radius;

        ta.recycle(); // 回收
    }

    /**
     * Used at the next measure pass.
     */
    public void setRatio(float mRatio) {
        this.mRatio = mRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (mRatio != 0) {
            // Example: a width of 300 with a ratio of 1.5 gives an exact height of 200. The
            // incoming height spec is replaced, and the width spec passes through unchanged.
            int height = (int) (width / mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int maxLeft = Math.max(leftTopRadius, leftBottomRadius);
        int maxRight = Math.max(rightTopRadius, rightBottomRadius);
        int minWidth = maxLeft + maxRight;
        int maxTop = Math.max(leftTopRadius, rightTopRadius);
        int maxBottom = Math.max(leftBottomRadius, rightBottomRadius);
        int minHeight = maxTop + maxBottom;

        // The path is built only when the two largest radii fit side by side across the width, and
        // when the largest top and bottom radii fit within the height with room to spare. Example:
        // all radii 10 and a size of 100×50 give minimums of 20 and 20, so the view is clipped.
        if (width >= minWidth && height > minHeight) {
            Path path = new Path();
            // Traced clockwise from the end of the top-left corner. Each corner is a quadratic
            // curve whose control point is the rectangle's own corner, so the corners are close to
            // quarter circles but not exact ones.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);

            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);

            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);

            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
