/*
 * Draws a round-rectangle or circle background sized to a given view. It fills the whole bounds
 * with the edge paint and, when borders are on, draws a smaller inner shape in the inner paint
 * inset by the edge widths, leaving a ring in the edge color. The size comes from the view's first
 * pre-draw pass, and radii and edge widths are set in dp and converted to pixels with the view's
 * context. Setters return this so calls can be chained, as ShapeDrawableFactory does.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewTreeObserver;

import com.raltevia.weixue.utils.DensityUtils;

/**
 * <p>
 * 正方形，长方形背景弧度
 * 控制各个角的弧度
 * 控制边框大小
 */
public class ShapeDrawbleV2 extends Drawable {

    /**
     * Raw pixel inset used until setEdgWidth is called with borders enabled; it is not converted
     * from dp.
     */
    private static final int DEFAULT_EDHWIDTH = 5;

    private static final int DEFAULT_HEIGHT = 0;
    private static final int DEFAULT_WIDHT = 0;

    private Context context;
    private Paint p;
    private Paint innerP;

    /**
     * Stays 0 until the first pre-draw of the view, so any drawing before that uses a zero-sized
     * shape.
     */
    private int width = DEFAULT_WIDHT;
    private int height = DEFAULT_HEIGHT;

    private boolean isEdging = false;//是否启用边框

    private float left = DEFAULT_EDHWIDTH;
    private float top = DEFAULT_EDHWIDTH;
    private float right = DEFAULT_EDHWIDTH;
    private float bottom = DEFAULT_EDHWIDTH;

    private float top_left_r;
    private float top_right_r;
    private float bottom_left_r;
    private float bottom_right_r;
    private boolean isCircle;

    boolean hasMeasured = false;

    public ShapeDrawbleV2(View view, float r, boolean isEdging) {
        initPaint();
        // Must run before the radius conversions below, because dp2px needs the context that
        // getViewWH stores.
        getViewWH(view);
        top_left_r = dp2px(r);
        top_right_r = dp2px(r);
        bottom_left_r = dp2px(r);
        bottom_right_r = dp2px(r);
        this.isEdging = isEdging;
    }

    private void initPaint() {
        p = new Paint();
        p.setColor(Color.YELLOW);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(3f);

        innerP = new Paint();
        innerP.setColor(Color.WHITE);
        innerP.setStrokeJoin(Paint.Join.ROUND);
        innerP.setStrokeCap(Paint.Cap.ROUND);
        innerP.setStrokeWidth(3);
    }

    private void getViewWH(View view) {
        if (view == null) throw new NullPointerException("生成圆角背景，需要传递要设置背景的视图");
        context = view.getContext();
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        // Size is taken once, at the first pre-draw; the listener is then removed, so later size
        // changes are ignored. Returning true lets drawing go on.
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                    hasMeasured = true;
                }
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }

    public ShapeDrawbleV2 setRadius(float r) {
        top_left_r = dp2px(r);
        top_right_r = dp2px(r);
        bottom_left_r = dp2px(r);
        bottom_right_r = dp2px(r);
        invalidateSelf();
        return this;
    }

    public ShapeDrawbleV2 setRadius(float tLeft, float tRight, float bRight, float bLeft) {
        top_left_r = dp2px(tLeft);
        top_right_r = dp2px(tRight);
        bottom_left_r = dp2px(bLeft);
        bottom_right_r = dp2px(bRight);
        invalidateSelf();
        return this;
    }

    public ShapeDrawbleV2 setEdgWidth(float ew) {
        if (isEdging) {
            // Ignored when borders are off, so the inner shape's inset stays at the default.
            left = top = right = bottom = dp2px(ew);
            invalidateSelf();
        }
        return this;
    }

    public ShapeDrawbleV2 setEdgWidth(float ewl, float ewt, float ewr, float ewb) {
        if (isEdging) {
            left = dp2px(ewl);
            top = dp2px(ewt);
            right = dp2px(ewr);
            bottom = dp2px(ewb);
            invalidateSelf();
        }
        return this;
    }


    public ShapeDrawbleV2 setEdgColor(int cor) {
        p.setColor(cor);
        invalidateSelf();
        return this;
    }

    public ShapeDrawbleV2 setInnerColor(int cor) {
        innerP.setColor(cor);
        invalidateSelf();
        return this;
    }

    public ShapeDrawbleV2 setCircle(boolean circle) {
        isCircle = circle;
        return this;
    }

    private void drawRect(Canvas canvas) {
        // 设置一组圆角半径(2个)，从左上角开始顺时针
        float[] outerRadii = new float[]{top_left_r, top_left_r,    //-- top left radius
                top_right_r, top_right_r,  //-- top right radius
                bottom_right_r, bottom_right_r,  //-- bottom right radius
                bottom_left_r, bottom_left_r}; //-- bottom left radius
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        roundRectShape.resize(width, height);
        roundRectShape.draw(canvas, p);
    }

    private void drawEdg(Canvas canvas) {
        float[] outerRadii = new float[]{top_left_r, top_left_r,    //-- top left radius
                top_right_r, top_right_r,  //-- top right radius
                bottom_right_r, bottom_right_r,  //-- bottom right radius
                bottom_left_r, bottom_left_r}; //-- bottom left radius
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        // Worked example: a 200 x 80 px view with 6 px edges gives a 188 x 68 inner shape drawn at
        // (6, 6), leaving a 6 px ring of the edge color.
        roundRectShape.resize(width - left - right, height - top - bottom);
        // Saving and restoring the canvas keeps the translation from affecting anything drawn
        // after this shape.
        int saveCount = canvas.save();
        canvas.translate(left, top);
        roundRectShape.draw(canvas, innerP);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void draw(Canvas canvas) {
        //圆点
        if (isCircle) {
            // Uses half the measured width as the radius on every draw, with integer division, so
            // a width of 101 gives 50. The value goes through the same dp conversion as other
            // radii.
            setRadius(width / 2);
        }
        if (isEdging) {
            // 绘制形状
            drawRect(canvas);
            //绘制内部
            drawEdg(canvas);
        } else {
            drawRect(canvas);
        }
    }


    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    private float dp2px(float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
