/*
 * Models one crop rectangle, kept in image coordinates (cropRect) and mirrored in screen
 * coordinates (drawRect) through a copy of the image matrix. A touch handler first calls getHit to
 * find which edges, or the inside, a screen point hits. It then feeds drag deltas to handleMotion,
 * which converts screen pixels to image pixels and moves or resizes the rect. The rect stays
 * inside imageRect and no smaller than MIN_SIZE. Each move or resize recomputes drawRect and
 * invalidates the owning view.
 */
package com.raltevia.weixue.filebrowser;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * 裁剪框：图片坐标里的框（cropRect），按图片矩阵（matrix）画到屏幕（drawRect）。
 * 拖动框内移动，拖边缘改大小；框外变暗。
 */
public class CropRect {

    /** getHit 的结果：框外、左、右、上、下边，框内 */
    public static final int GROW_NONE = 1;
    /**
     * Bit flags: GROW_NONE is a base bit in every result, so a top-left corner hit is 1|2|8 = 11,
     * while MOVE replaces the value entirely.
     */
    public static final int GROW_LEFT_EDGE = 2;
    public static final int GROW_RIGHT_EDGE = 4;
    public static final int GROW_TOP_EDGE = 8;
    public static final int GROW_BOTTOM_EDGE = 16;
    public static final int MOVE = 32;

    /** 正在做的拖动 */
    public enum DragMode {
        None, Move, Grow
    }

    /** 最小边长（图片像素） */
    static final float MIN_SIZE = 25f;
    /** 触到边缘的距离（屏幕像素） */
    static final float HYSTERESIS = 20f;

    private final View context;
    public Matrix matrix;
    public Rect drawRect;
    public RectF cropRect;
    public boolean focused;
    private RectF imageRect;
    private boolean hidden;
    private boolean maintainAspectRatio;
    private float initialAspectRatio;
    private boolean circle;
    private DragMode mode = DragMode.None;
    private final Paint focusPaint = new Paint();
    private final Paint noFocusPaint = new Paint();
    private final Paint outlinePaint = new Paint();

    public CropRect(View context) {
        this.context = context;
    }

    /**
     * @param m               图片到屏幕的矩阵
     * @param imageRect       图片的范围
     * @param cropRect        初始框（图片坐标）
     * @param circle          画成圆形
     * @param maintainAspect  改大小时保持宽高比
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspect) {
        // The matrix is copied, so later changes to the view's matrix reach this rect only if
        // matrix is reassigned and refresh is called. The passed cropRect is kept rather than
        // copied, and moves and resizes change it.
        this.matrix = new Matrix(m);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspect;
        this.circle = circle;
        // Fixes the ratio that growBy keeps for every later resize; a 400x200 rect gives 2.
        this.initialAspectRatio = cropRect.width() / cropRect.height();
        this.drawRect = computeLayout();
        focusPaint.setARGB(125, 50, 50, 50);
        noFocusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
    }

    public boolean hasFocus() {
        return focused;
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setMode(DragMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            context.invalidate();
        }
    }

    /** 框在图片里的整数范围（裁剪用） */
    public Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    /** 矩阵变了：重算屏幕上的框 */
    public void refresh() {
        drawRect = computeLayout();
    }

    /** 屏幕上 (x, y) 落在框的哪里 */
    public int getHit(float x, float y) {
        Rect r = computeLayout();
        int retval = GROW_NONE;
        // An edge counts when the point is within HYSTERESIS screen pixels of it, and only inside
        // the rect's span padded by the same amount; two edges can combine into a corner.
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        // Inside the rect with no edge nearby means MOVE, which drops the GROW_NONE bit.
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /** 按 edge（getHit 的结果）处理屏幕上的一段拖动 */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        if (edge == GROW_NONE) {
            return;
        }
        if (edge == MOVE) {
            // Screen deltas are scaled by the crop size over the drawn size: a 400-pixel rect
            // drawn 200 wide turns a 10-pixel drag into 20.
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
            return;
        }
        // Zeroes the axis that the grabbed edges don't control, so dragging only the left edge
        // ignores vertical motion.
        if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
            dx = 0;
        }
        if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
            dy = 0;
        }
        float xDelta = dx * (cropRect.width() / r.width());
        float yDelta = dy * (cropRect.height() / r.height());
        // Left and top flip the sign so that dragging them outward grows the rect; growBy changes
        // opposite sides equally, which keeps the center fixed.
        growBy((((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1) * xDelta,
                (((edge & GROW_TOP_EDGE) != 0) ? -1 : 1) * yDelta);
    }

    private void moveBy(float dx, float dy) {
        Rect invalRect = new Rect(drawRect);
        cropRect.offset(dx, dy);
        // Pushes the rect back inside imageRect, first when it passed the left or top, then when
        // it passed the right or bottom.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        invalRect.union(drawRect);
        invalRect.inset(-10, -10);
        context.invalidate();
    }

    private void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            // With a fixed ratio the horizontal change decides the vertical one, so in a corner
            // drag dx wins and dy is recomputed.
            if (dx != 0) {
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // Caps growth at the image size: with an image 1000 wide, a rect 800 wide and dx 150, the
        // rect would reach 1100, so dx becomes 100 and the width 1000.
        if (dx > 0F && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2F;
            if (maintainAspectRatio) {
                dy = dx / initialAspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2F;
            if (maintainAspectRatio) {
                dx = dy * initialAspectRatio;
            }
        }
        r.inset(-dx, -dy);
        // Grows the rect evenly up to the minimum; with a fixed ratio the minimum height is
        // MIN_SIZE over the ratio, for example 12.5 for a ratio of 2.
        if (r.width() < MIN_SIZE) {
            r.inset(-(MIN_SIZE - r.width()) / 2F, 0F);
        }
        float heightCap = maintainAspectRatio ? (MIN_SIZE / initialAspectRatio) : MIN_SIZE;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        // Slides the rect back inside the image, one axis at a time, without changing its size.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0F);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0);
        }
        if (r.top < imageRect.top) {
            r.offset(0F, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0F, -(r.bottom - imageRect.bottom));
        }
        cropRect.set(r);
        drawRect = computeLayout();
        context.invalidate();
    }

    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        canvas.save();
        Path path = new Path();
        // An unfocused rect gets only a black outline; a focused one dims everything outside its
        // rect or circle.
        if (!hasFocus()) {
            outlinePaint.setColor(Color.BLACK);
            canvas.drawRect(drawRect, outlinePaint);
        } else {
            Rect viewDrawingRect = new Rect();
            context.getDrawingRect(viewDrawingRect);
            if (circle) {
                float width = drawRect.width();
                float height = drawRect.height();
                // The radius is half the width, so a rect that isn't square draws a circle that
                // doesn't match its height.
                path.addCircle(drawRect.left + (width / 2), drawRect.top + (height / 2), width / 2, Path.Direction.CW);
                outlinePaint.setColor(0xFFEF04D6);
            } else {
                path.addRect(new RectF(drawRect), Path.Direction.CW);
                outlinePaint.setColor(0xFFFF8A00);
            }
            // DIFFERENCE removes the crop shape from the clip, so only the area outside it is
            // dimmed; restoring first leaves the outline unclipped.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewDrawingRect, hasFocus() ? focusPaint : noFocusPaint);
            canvas.restore();
            canvas.drawPath(path, outlinePaint);
            return;
        }
        canvas.restore();
    }

    private Rect computeLayout() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        // Maps image coordinates to the screen with the stored matrix and rounds to whole pixels.
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
