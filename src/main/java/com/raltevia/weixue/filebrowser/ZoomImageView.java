/*
 * Displays a bitmap through a matrix built from two parts. A base matrix fits and centers the
 * image in the view, and a supplementary matrix holds the user's zoom and pan. Every change
 * rebuilds the displayed matrix as base followed by supplementary and applies it with
 * setImageMatrix. resetBase waits for layout while the view has no width, and each layout
 * recomputes the base matrix for the current bitmap. zoomTo clamps zoom to the range 1 to MAX_ZOOM
 * and then recenters, so no empty margin shows along an axis where the image is larger than the
 * view.
 */
package com.raltevia.weixue.filebrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放、平移的图片：基础矩阵把图按比例放进视图居中，附加矩阵记录用户的缩放和平移
 */
public class ZoomImageView extends AppCompatImageView {

    /** 最大放大倍数（相对基础大小） */
    static final float MAX_ZOOM = 4f;

    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    /**
     * Holds one deferred resetBase call; a second call made before layout replaces the first.
     */
    private Runnable onLayoutRunnable;

    public ZoomImageView(Context context) {
        super(context);
        // The matrix scale type is needed, otherwise ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The field is cleared before running, so a resetBase that defers again stores its new
        // runnable instead of having it wiped.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        // Recomputed on every layout so a size change keeps the image fitted; the user's zoom in
        // suppMatrix is kept.
        if (bitmap != null) {
            computeBaseMatrix(bitmap, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Kept for center and onLayout, which need the bitmap's size.
        this.bitmap = bm;
    }

    /** 去掉图片和缩放 */
    public void clear() {
        setImageBitmap(null);
        suppMatrix.reset();
        baseMatrix.reset();
    }

    /** 换图后重算基础矩阵；resetSupp 为 true 时去掉用户的缩放和平移 */
    public void resetBase(final Bitmap bm, final boolean resetSupp) {
        // Before layout the width is 0 and no fit scale can be computed, so the call is replayed
        // from onLayout.
        if (getWidth() <= 0) {
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    resetBase(bm, resetSupp);
                }
            };
            return;
        }
        this.bitmap = bm;
        if (bm != null) {
            computeBaseMatrix(bm, baseMatrix);
        } else {
            baseMatrix.reset();
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** 图到视图的矩阵（基础 × 附加） */
    protected Matrix getImageViewMatrix() {
        // The same instance is refilled on every call, so a returned matrix changes when this
        // method is called again.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** 用户缩放的倍数 */
    protected float getScale() {
        suppMatrix.getValues(values);
        // Reads only the X scale of the user matrix, where 1 means the fitted size. This class
        // only ever scales uniformly, so the value stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.min(Math.max(scale, 1f), MAX_ZOOM);
        // Example: at scale 2, zooming to 3 gives a delta of 1.5, applied around the given point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /** 在 durationMs 毫秒内缩放到 scale */
    protected void zoomToAnimated(final float scale, final float centerX, final float centerY, final float durationMs) {
        final float start = getScale();
        // The scale changes linearly per millisecond. Example: going from 1 to 3 over 200 ms gives
        // a step of 0.01, so after 100 ms the target is 2.
        final float step = (scale - start) / durationMs;
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float elapsed = Math.min(durationMs, System.currentTimeMillis() - startTime);
                zoomTo(start + step * elapsed, centerX, centerY);
                // Each frame reposts itself on the main thread until the full duration has passed.
                // The last frame uses the clamped elapsed time, so it lands exactly on scale.
                if (elapsed < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    protected void postTranslate(float dx, float dy) {
        // Only changes the matrix; callers must apply it afterwards, as panBy and center do.
        suppMatrix.postTranslate(dx, dy);
    }

    protected void panBy(float dx, float dy) {
        // Pans without recentering, so margins may show until center is called.
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** 图比视图小的方向居中，比视图大的方向不留空边 */
    protected void center(boolean horizontal, boolean vertical) {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // Example: with a view 1000 high and an image 600 high whose top is at 300, deltaY
                // is 200 - 300 = -100, which moves the top to 200.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                // When the image is taller than the view, a gap at the top or bottom is closed by
                // moving that edge to the view's edge.
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    private void computeBaseMatrix(Bitmap bm, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bm.getWidth();
        float h = bm.getHeight();
        matrix.reset();
        // Leaves the identity matrix when either the view or the bitmap has no size.
        if (viewWidth <= 0 || viewHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        // Fits the whole image but never enlarges it more than three times. Example: a 1080x1920
        // view and a 200x100 bitmap give ratios of 5.4 and 19.2, both capped at 3, so the image
        // becomes 600x300 and is translated by (240, 810).
        float scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f));
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }
}
