/*
 * An image view that zooms and pans like ZoomImageView and also draws a list of CropRect overlays,
 * keeping each rect's matrix in step with the image matrix as it zooms, pans and lays out. Touches
 * go one of two ways, based on the CropHelper set through setCropImage. While the helper is
 * waiting for a pick, the touch moves focus to the rect under the finger and lifting commits that
 * rect. Otherwise a touch drags or resizes the rect it hits. Helper c zooms so a rect fills about
 * 60% of the view, and b pans so a rect's drawn box stays within view bounds.
 */
package com.raltevia.weixue.filebrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ZoomImageView {
    /**
     * Last touch position; each move uses the difference from it as the drag delta.
     */
    float lastX;
    float lastY;
    /**
     * Hit code that getHit returned on touch-down for activeRect; it is passed to handleMotion on
     * each move.
     */
    int handleMode;

    public ArrayList<CropRect> cropRects = new ArrayList<CropRect>();
    /**
     * Rect being dragged: set on touch-down when a rect is hit and cleared on touch-up.
     */
    CropRect activeRect = null;

    private CropHelper cropConfig;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layout can change the image matrix, so each rect takes a fresh copy, and a focused rect is
     * zoomed again through c. All of this is skipped while FileBrowserDialog has no bitmap.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (FileBrowserDialog.getBitmap() != null) {
            Iterator<CropRect> iterator = cropRects.iterator();
            while (iterator.hasNext()) {
                CropRect hr = iterator.next();
                hr.matrix.set(getImageMatrix());
                hr.refresh();
                if (hr.focused) {
                    c(hr);
                }
            }
        }
    }

    /**
     * A zoom replaces the image matrix, so each rect copies the whole new matrix rather than
     * applying a delta.
     */
    @Override
    protected void zoomTo(float scale, float centerX, float centerY) {
        super.zoomTo(scale, centerX, centerY);
        Iterator<CropRect> iterator = cropRects.iterator();
        while (iterator.hasNext()) {
            CropRect hr = iterator.next();
            hr.matrix.set(getImageMatrix());
            hr.refresh();
        }
    }

    /**
     * A pan only shifts the image, so the same dx, dy is added to each rect's own matrix instead
     * of copying.
     */
    @Override
    protected void postTranslate(float dx, float dy) {
        super.postTranslate(dx, dy);
        for (int k = 0; k < this.cropRects.size(); k++) {
            CropRect hr = this.cropRects.get(k);
            hr.matrix.postTranslate(dx, dy);
            hr.refresh();
        }
    }

    /**
     * Clears focus on every rect first, so at most one rect ends up focused after each call.
     */
    private void handleTouch(MotionEvent event) {
        CropRect hcr;
        for (int i = 0; i < this.cropRects.size(); i++) {
            hcr = this.cropRects.get(i);
            hcr.setFocus(false);
            hcr.refresh();
        }
        // focus the first rect under the touch point (hit value 1 means outside)
        for (int i = 0; i < this.cropRects.size(); i++) {
            hcr = this.cropRects.get(i);
            if (hcr.getHit(event.getX(),event.getY()) == 1)
                continue;
            if (!hcr.hasFocus()) {
                hcr.setFocus(true);
                hcr.refresh();
            }
            break;
        }
        invalidate();
    }

    /**
     * Requires setCropImage to have been called first, since cropConfig is read without a null
     * check. While the helper is busy, the event is rejected and false is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean state = false;
        CropHelper crop = cropConfig;
        if (crop.busy) {
            return state;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (crop.waitingToPick) {
                    handleTouch(event);
                } else {
                    for (int i = 0; i < this.cropRects.size(); i++) {
                        CropRect hcr = this.cropRects.get(i);
                        int mode = hcr.getHit(event.getX(),event.getY());
                        if (mode == 1) {
                            continue;
                        }
                        this.handleMode = mode;
                        this.activeRect = hcr;
                        this.lastX = event.getX();
                        this.lastY = event.getY();
                        // hit value 32 means inside the rect
                        this.activeRect.setMode(mode == 32 ?
                                CropRect.DragMode.Move : CropRect.DragMode.Grow);
                        break;
                    }
                }
                break;
            // While picking, the first focused rect becomes the helper's selectedRect, every other
            // rect is hidden, the view zooms to it and picking ends. The early return skips the
            // centring below. If no rect is focused, handling falls through.
            case MotionEvent.ACTION_UP:
                if (crop.waitingToPick) {
                    for (int i = 0; i < this.cropRects.size(); i++) {
                        CropRect hcr = this.cropRects.get(i);
                        if (!hcr.hasFocus())
                            continue;
                        crop.selectedRect = hcr;
                        for (int j = 0; j < this.cropRects.size(); j++) {
                            if (j == i)
                                continue;
                            CropRect hcr2 = this.cropRects.get(j);
                            hcr2.setHidden(true);
                        }
                        c(hcr);
                        this.cropConfig.waitingToPick = false;
                        return true;
                    }
                } else if (this.activeRect != null) {
                    c(this.activeRect);
                    this.activeRect.setMode(CropRect.DragMode.None);
                }
                this.activeRect = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (crop.waitingToPick) {
                    handleTouch(event);
                } else if (this.activeRect != null) {
                    // The delta is measured from the previous event, and the last point is then
                    // updated, so each move applies only the newest step.
                    this.activeRect.handleMotion(this.handleMode, event.getX() - this.lastX,
                            event.getY() - this.lastY);
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    b(this.activeRect);
                }
                break;
        }
        // Centring runs after every up and move event, except the picking up-path that returned
        // early.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                center(true, true);
                break;
            case MotionEvent.ACTION_MOVE:
                center(true, true);
                break;
        }
        state = true;
        return state;
    }

    /**
     * A positive left means the box starts left of the view and a negative right means it runs
     * past the right edge, and the same holds for top and bottom. For example, with a view
     * spanning 0 to 1000 and a box spanning -50 to 300, left is 50, so the view pans right by 50.
     * With a box spanning 100 to 1080, left is 0 and right is -80, so it pans by -80.
     */
    private void b(CropRect cropRect) {
        Rect r = cropRect.drawRect;

        int left = Math.max(0, this.getLeft() - r.left);
        int right = Math.min(0, this.getRight() - r.right);
        int top = Math.max(0, getTop() - r.top);
        int bottom = Math.min(0, getBottom() - r.bottom);
        if (left == 0) {
            left = right;
        }
        if (top == 0) {
            top = bottom;
        }
        if ((left != 0) || (top != 0)) {
            panBy(left, top);
        }
    }

    /**
     * Target zoom is 60% of the view over the rect, capped by the tighter axis. For example, a
     * 1000x800 view, a 200x200 rect and scale 1 give z1 = 3 and z2 = 2.4, so the zoom is 2.4. The
     * change (2.4 - 1) / 2.4 is about 0.58, above 0.1, so it animates over 300. Zoom never drops
     * below 1, and b always runs afterwards.
     */
    private void c(CropRect cropRect) {
        Rect r = cropRect.drawRect;
        float width = r.width();
        float height = r.height();
        float z1 = getWidth() / width * .6F;
        float z2 = getHeight() / height * .6F;
        float zoom = Math.min(z1, z2);
        zoom *= getScale();
        zoom = Math.max(1F, zoom);
        if ((Math.abs(zoom - getScale()) / zoom) > .1) {
            // The crop rect is in image coordinates; mapPoints turns its centre into view
            // coordinates to use as the zoom pivot.
            float[] coordinates = { cropRect.cropRect.centerX(),
                    cropRect.cropRect.centerY() };
            getImageMatrix().mapPoints(coordinates);
            zoomToAnimated(zoom, coordinates[0], coordinates[1], 300F);
        }

        b(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.cropRects.size(); i++) {
            CropRect hcr = this.cropRects.get(i);
            hcr.draw(canvas);
        }
    }

    /**
     * Replaces every existing rect, so the view always holds exactly one after this call.
     */
    public void setCropRect(CropRect crop) {
        cropRects.clear();
        cropRects.add(crop);
        invalidate();
    }

    public void setCropImage(CropHelper crop) {
        cropConfig = crop;
    }

    /**
     * The default box is a square with sides four-fifths of the shorter side, centred, using the
     * size reported by FileBrowserDialog. For example, 1000x600 gives a side of 480, x = 260 and y
     * = 60, so the box runs from (260,60) to (740,540). The new rect starts focused, is zoomed to,
     * and then has its drag mode reset.
     */
    public void initCrop(Bitmap b) {
        this.setImageBitmap(b);
        resetBase(b, true);
        this.setImageMatrix(this.getImageViewMatrix());
        int width = FileBrowserDialog.getBitmapWidth();
        int height = FileBrowserDialog.getBitmapHeight();
        Rect imageRect = new Rect(0, 0, width, height);
        int cropWidth = Math.min(width, height) * 4 / 5;// 默认的选择框大小
        int x = (width - cropWidth) / 2;
        int y = (height - cropWidth) / 2;
        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropWidth);
        CropRect hri = new CropRect(this);
        hri.setup(this.getImageViewMatrix(), imageRect, cropRect, false, true);
        hri.setFocus(true);
        setCropRect(hri);
        c(hri);
        hri.setMode(CropRect.DragMode.None);
        center(true, true);
        this.invalidate();
    }
}
