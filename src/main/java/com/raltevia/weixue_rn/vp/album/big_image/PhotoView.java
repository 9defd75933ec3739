/*
 * Image view that draws its drawable through a matrix built from two parts: a base matrix that
 * fits and centres the drawable in the view, and a user matrix that gathers pinch zoom, two-finger
 * rotation, double-tap zoom and drag. Until enable() is called, touches go to the normal ImageView
 * handling. After that, each event passes through the scale detector, the rotation tracker and the
 * gesture detector in that order. A new drawable or a size change rebuilds the base matrix and
 * clears the user matrix, so zoom never carries over between images.
 */
package com.raltevia.weixue_rn.vp.album.big_image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：enable()之后双指缩放、旋转，双击放大/还原，放大后拖动；单击仍是点击
 */
public class PhotoView extends AppCompatImageView implements OnRotateListener {

    /**
     * Upper bound for mScale; onScale keeps mScale between 1 and this value.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mUserMatrix = new Matrix();
    /**
     * Base followed by user, rebuilt by applyMatrix after every change to either part.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private boolean isEnable;
    /**
     * Zoom level from scale gestures and double tap, starting at 1 (fitted); rotation and drag do
     * not change it.
     */
    private float mScale = 1f;
    /**
     * NaN means there is no previous angle, so the first two-finger sample only sets a baseline
     * and does not rotate.
     */
    private float mLastAngle = Float.NaN;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so mScale times factor stays in [1, 4]. Example: with mScale 3
                // and a detector factor of 1.5, the cap 4/3 gives about 1.333 and mScale becomes
                // 4. With mScale 1.2 and a factor of 0.5, the floor 1/1.2 gives about 0.833 and
                // mScale becomes 1.
                float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
                mScale *= factor;
                mUserMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so the click listener does not run on
                // the first tap of a double tap.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to the fitted view; otherwise zoom 2x around the tapped
                // point.
                if (mScale > 1f) {
                    reset();
                } else {
                    mScale = DOUBLE_TAP_SCALE;
                    mUserMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size the scroll is not consumed. The distances are the previous
                // position minus the current one, hence the negation below.
                if (mScale <= 1f) {
                    return false;
                }
                mUserMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void enable() {
        isEnable = true;
    }

    @Override
    public void onRotate(float degrees, float focusX, float focusY) {
        mUserMatrix.postRotate(degrees, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        trackRotation(event);
        mGestureDetector.onTouchEvent(event);
        // 放大时不让ViewPager抢走拖动
        if (getParent() != null) {
            // While zoomed or with two fingers down, the parent may not steal the move; at fit
            // size with one finger, a pager parent can still swipe.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 两指连线转过的角度交给onRotate
     */
    private void trackRotation(MotionEvent event) {
        // Fewer than two pointers, or a finger lifting, drops the baseline so the next two-finger
        // angle is not compared against a stale one.
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            mLastAngle = Float.NaN;
            return;
        }
        // Angle in degrees of the line from pointer 0 to pointer 1, in the range -180 to 180 from
        // atan2.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (!Float.isNaN(mLastAngle)) {
            // Rotates by the change since the last move, about the midpoint between the two
            // fingers.
            onRotate(angle - mLastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
        mLastAngle = angle;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调到这里，那时矩阵还没建
        if (mUserMatrix != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        mScale = 1f;
        mUserMatrix.reset();
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int w = getWidth();
        int h = getHeight();
        // With no drawable, a zero view size or no intrinsic size (ColorDrawable reports -1), the
        // base stays identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // 居中完整显示
            float s = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
            // Example: a 1080x1920 view and a 2000x1000 image give s = min(0.54, 1.92) = 0.54. The
            // scaled image is 1080x540, so the translate is (0, 690).
            mBaseMatrix.postScale(s, s);
            mBaseMatrix.postTranslate((w - d.getIntrinsicWidth() * s) / 2f, (h - d.getIntrinsicHeight() * s) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Base first, then user, so gestures act in view coordinates on the already fitted image.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mUserMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
