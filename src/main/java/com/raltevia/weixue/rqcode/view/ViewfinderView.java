/*
 * Draws the scanning overlay above a camera preview, using the framing rectangle from
 * CameraManager. Everything outside the frame is darkened. Inside it, the view draws either a
 * laser bitmap or, when none is set, green corner marks, a moving scan line and candidate result
 * points. The scanner adds points through addPossibleResultPoint. Each draw shows the newly
 * gathered points at full opacity and the previous set at half opacity, then swaps the
 * collections. While there is no bitmap, the view schedules its own redraw of the frame area every
 * 10 ms, which animates the scan line.
 */
package com.raltevia.weixue.rqcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.raltevia.weixue.R;
import com.raltevia.weixue.rqcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {
    /**
     * Static, so all instances share it, and each construction overwrites it.
     */
    private static float density;
    public float frameScale;
    private Paint paint;
    private Bitmap laserBitmap;
    private int scanLineY;
    private final int maskColor;
    private final int resultColor;
    private final int pointColor;
    private int cornerLength;
    private int frameBottom;
    boolean frameInitialized;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Corner marks are 20 dp long; at density 3 that is 60 pixels.
        this.cornerLength = (int) (20.0F * density);
        this.paint = new Paint();
        Resources resources = this.getResources();
        this.maskColor = resources.getColor(R.color.viewfinder_mask);
        this.resultColor = resources.getColor(R.color.result_view);
        this.pointColor = resources.getColor(R.color.possible_result_points);
        this.possibleResultPoints = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        if (frame != null) {
            // The scan line starts at the frame top the first time a rectangle is available; the
            // flag stops later draws from resetting it.
            if (!this.frameInitialized) {
                this.frameInitialized = true;
                this.scanLineY = frame.top;
                this.frameBottom = frame.bottom;
            }

            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // The mask uses resultColor while a laser bitmap is set and maskColor otherwise.
            this.paint.setColor(this.laserBitmap != null?this.resultColor:this.maskColor);
            // Four strips cover the areas above, left of, right of and below the frame. The side
            // strips end at bottom + 1, where the lower strip begins, so the strips meet without a
            // gap.
            canvas.drawRect(0.0F, 0.0F, (float) width, (float) frame.top, this.paint);
            canvas.drawRect(0.0F, (float) frame.top, (float) frame.left, (float) (frame.bottom + 1), this.paint);
            canvas.drawRect((float) (frame.right + 1), (float) frame.top, (float) width, (float) (frame.bottom + 1), this.paint);
            canvas.drawRect(0.0F, (float) (frame.bottom + 1), (float) width, (float) height, this.paint);
            if (this.laserBitmap != null) {
                this.paint.setAlpha(255);
                canvas.drawBitmap(this.laserBitmap, (float) frame.left, (float) frame.top, this.paint);
            } else {
                this.paint.setColor(Color.GREEN);
                this.paint.setStrokeWidth(3.0F);
                canvas.drawLine((float) frame.left, (float) frame.top, (float) (frame.left + this.cornerLength), (float) frame.top, this.paint);
                canvas.drawLine((float) frame.left, (float) frame.top, (float) frame.left, (float) (frame.top + this.cornerLength), this.paint);
                canvas.drawLine((float) frame.right, (float) frame.top, (float) (frame.right - this.cornerLength), (float) frame.top, this.paint);
                canvas.drawLine((float) frame.right, (float) frame.top, (float) frame.right, (float) (frame.top + this.cornerLength), this.paint);
                canvas.drawLine((float) frame.left, (float) frame.bottom, (float) frame.left, (float) (frame.bottom - this.cornerLength), this.paint);
                canvas.drawLine((float) frame.left, (float) frame.bottom, (float) (frame.left + this.cornerLength), (float) frame.bottom, this.paint);
                canvas.drawLine((float) frame.right, (float) frame.bottom, (float) (frame.right - this.cornerLength), (float) frame.bottom, this.paint);
                canvas.drawLine((float) frame.right, (float) frame.bottom, (float) frame.right, (float) (frame.bottom - this.cornerLength), this.paint);
                // The line moves 3 pixels per draw and wraps to the top at the frame bottom. In a
                // 300-pixel frame, one sweep takes about 100 draws, about one second at the 10 ms
                // redraw rate.
                this.scanLineY += 3;
                if (this.scanLineY >= frame.bottom) {
                    this.scanLineY = frame.top;
                }

                // The line image is stretched into a band 6 pixels tall, centered on scanLineY and
                // inset 5 pixels from each side; it is decoded from resources on every draw.
                canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.img_code_line), (Rect) null, new Rect(frame.left + 5, this.scanLineY - 3, frame.right - 5, this.scanLineY + 3), this.paint);
                Collection<ResultPoint> currentPossible = this.possibleResultPoints;
                Collection<ResultPoint> currentLast = this.lastPoints;
                // Points that arrive before the next draw go into a fresh set. The set just drawn
                // becomes lastPoints, so each point shows once large and then once small and
                // faded.
                if (currentPossible.isEmpty()) {
                    this.lastPoints = null;
                } else {
                    this.possibleResultPoints = new HashSet<>(5);
                    this.lastPoints = currentPossible;
                    this.paint.setAlpha(255);
                    this.paint.setColor(this.pointColor);
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are offset by the frame's top-left corner, so they are
                        // treated as relative to the framing rectangle.
                        canvas.drawCircle((float) frame.left + point.getX(), (float) frame.top + point.getY(), 6.0F, this.paint);
                    }
                }

                if (currentLast != null) {
                    this.paint.setAlpha(127);
                    this.paint.setColor(this.pointColor);
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle((float) frame.left + point.getX(), (float) frame.top + point.getY(), 3.0F, this.paint);
                    }
                }

                // Only the frame area is redrawn, so the mask outside it is not repainted each
                // tick. The loop stops once a laser bitmap is set or the framing rectangle is
                // null.
                this.postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
            }
        }

    }

    public void removeResultBitmap() {
        this.laserBitmap = null;
        this.invalidate();
    }

    /**
     * Points collect here until the next draw shows them and moves them into lastPoints.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        this.possibleResultPoints.add(point);
    }
}
