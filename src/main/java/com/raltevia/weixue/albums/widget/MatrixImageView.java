/*
 * Displays a drawable through its own image matrix so it can be pinch-zoomed and panned. fitCenter
 * computes the base scale that fits the whole image and centres it. It reruns when the drawable or
 * view size changes, and a double tap calls it to undo zoom. Pinch scale is clamped between the
 * base scale and four times that. After each scale or pan, fixBounds keeps the image centred on
 * any axis where it is smaller than the view, with no empty edge on any axis where it is larger.
 */
package com.raltevia.weixue.albums.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、拖动的图片（相册预览页）：图先按比例放进视图居中；轻点一下通知 OnImageTapListener，双击还原
 */
public class MatrixImageView extends AppCompatImageView {

    /** 轻点图片 */
    public interface OnImageTapListener {
        void onImageTapped();
    }

    /**
     * Upper zoom limit as a multiple of baseScale, not of the drawable's own pixel size.
     */
    static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    /**
     * Fit scale from the last successful fitCenter; zoom never goes below it. It stays 1 until a
     * drawable and a non-zero size are both present.
     */
    private float baseScale = 1f;
    private OnImageTapListener tapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the wanted scale, then applies only its ratio to the current one. For
                // example, base 0.5, current 1.8 and factor 1.25 want 2.25, which is capped at
                // 2.0. postScale then gets 2.0/1.8 ≈ 1.11 about the pinch focus.
                float target = Math.max(baseScale, Math.min(current * factor, baseScale * MAX_SCALE));
                matrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At base scale the image is not moved, so the drag has no effect on it.
                if (currentScale() > baseScale) {
                    matrix.postTranslate(-dx, -dy);
                    fixBounds();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onImageTapped();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitCenter();
                return true;
            }
        });
    }

    public void setOnImageTapListener(OnImageTapListener listener) {
        this.tapListener = listener;
    }

    /** 是否已放大（放大时拖动归图片，不翻页） */
    public boolean isZoomed() {
        // The 1% margin stops float rounding after a pinch back down from counting as zoomed.
        return currentScale() > baseScale * 1.01f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits each time a new drawable arrives, such as when the loader delivers the bitmap.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, this keeps the ViewPager from taking the drag as a page swipe; at base
        // scale the parent can still intercept.
        if (isZoomed() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // No fit can be computed without a drawable, a laid-out size and a known width. The early
        // return also covers calls made while the superclass constructor runs, before matrix is
        // assigned.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. For example, a 2000×1000 image in a
        // 1000×1600 view gives min(0.5, 1.6) = 0.5, so it is drawn at 1000×500 and offset 550
        // down.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        // Reads only the x scale. Every scale here is applied equally to both axes, so that value
        // stands for both.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 图比视图小的方向居中，比视图大的方向不留空边 */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // When the image is narrower than the view, it is centred; otherwise the edge that has
        // left a gap is pulled in. For example, in a 1000-wide view, an image spanning 100..1300
        // moves by -100.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
