/*
 * Provides a freehand drawing surface that paints finger strokes onto an offscreen bitmap the size
 * of the default display and shows that bitmap in onDraw. Each touch down starts a new Path with a
 * fresh Paint; moves extend it with quadratic curves through midpoints, and up finishes it and
 * hands it to DrawHelper, which wraps the same canvas, to save. mOriginaBitmap keeps the base
 * image, either blank or one supplied through setBitmap, so undo can rebuild mBitmap from it and
 * have the helper redraw. The pen size and color setters take effect only at the next stroke.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.raltevia.weixue.entity.DrawCommand;
import com.raltevia.weixue.utils.DrawHelper;

public class GraffitView extends View implements DrawCommand {
    private static final float TOUCH_TOLERANCE = 4;
    private Bitmap mOriginaBitmap, mBitmap;//原始图片，绘制图片
    private Canvas mCanvas;
    private Paint mPaint;
    private Path mPath;
    private float mX, mY;//临时点坐标
    private Context mContext;

    private boolean mIsMove;

    private DrawHelper helper;

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    private int mPaintWidth = 8;
    private int pathColor = Color.parseColor("#565656");

    public void setPenSize(int penSize) {
        mPaintWidth = penSize;
    }

    public void setPenColor(int penColor) {
        pathColor = penColor;
    }

    public GraffitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public GraffitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GraffitView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        if (mBitmap == null) {
            // Creates a display-sized ARGB_8888 drawing layer; at 1080x1920 that is 1080*1920*4 =
            // 8,294,400 bytes.
            mBitmap = Bitmap.createBitmap(wm.getDefaultDisplay().getWidth(),
                    wm.getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888);
        }

        // A copy of the still-empty layer becomes the base that undo restores.
        mOriginaBitmap = Bitmap.createBitmap(mBitmap);

        // The canvas and the helper share mBitmap, so whatever the helper draws lands in the
        // bitmap onDraw shows.
        mCanvas = new Canvas(mBitmap);
        helper = new DrawHelper(mCanvas);
        mPaint = initPaint(pathColor, mPaintWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        }
    }

    private Paint initPaint(int color, int paintWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 防止边缘锯齿
        paint.setDither(true); // 抗抖动
        paint.setColor(color);// 画笔颜色
        paint.setStyle(Paint.Style.STROKE);// 描边
        paint.setStrokeJoin(Paint.Join.ROUND);// 拐角
        paint.setStrokeCap(Paint.Cap.ROUND);// 形状
        paint.setStrokeWidth(mPaintWidth);// 画笔宽度
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        mIsMove = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                // The paint is rebuilt on every down, so setPenSize and setPenColor apply from the
                // next stroke and earlier strokes keep their own paint.
                mPaint = initPaint(pathColor, mPaintWidth);
                // 每次down下去重新new一个Path
                // Path：几何路径，保存线条，提供quadTo()、lineTo()绘制贝塞尔曲线
                mX = x;
                mY = y;
                mPath.moveTo(x, y);
                helper.draw(new DrawHelper.DrawAction(mPaint, mPath));
                Log.d("lzy", "draw start");
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mIsMove = true;
                Log.d("lzy", "draw moving");
                // 当两点间距离不小于4时取贝塞尔曲线中间点作为操作点
                float dx = Math.abs(x - mX);
                float dy = Math.abs(y - mY);
                // Moves under 4 px on both axes are skipped, and mX, mY stay put so small moves
                // add up. Example: from (10,10), a move to (20,14) adds a curve with control point
                // (10,10) ending at (15,12), and (20,14) becomes the new previous point.
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                    mX = x;
                    mY = y;
                    helper.draw(new DrawHelper.DrawAction(mPaint, mPath));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(mX, mY);
                // 由于取两点间中间点作为操作点，最后一点没有执行，所以在这补上
                // commit the path to our offscreen
                helper.draw(new DrawHelper.DrawAction(mPaint, mPath));
                // The finished stroke is both drawn and handed to helper.save with the same paint
                // and path.
                helper.save(new DrawHelper.DrawAction(mPaint, mPath));

                Log.d("lzy", "draw up");
                invalidate();
                break;
        }

        // Down and up reach this with mIsMove false and return true; returning true for the down
        // is what lets the view receive the following move and up events.
        if (mIsMove) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    /**
     * 撤销某一步操作
     * 具体操作是，
     * 首先还原图片为原始覆盖绘制路径得到的图片
     * 其次从撤销列表中获取路径对象重新绘制
     * 最后刷新画面
     */
    @Override
    public void unDoExcute() {
        // A fresh copy is taken, so the base image itself is never painted on and can be restored
        // again by later undos.
        mBitmap = Bitmap.createBitmap(mOriginaBitmap);
        // 重新设置画布，相当于清空画布
        mCanvas.setBitmap(mBitmap);
        helper.undo();
        helper.redraw();

        invalidate();
    }

    /**
     * 供外界传递对象进画板使用
     *
     * @param bitmap
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. The image is scaled with filtering to the display size,
        // ignoring its aspect ratio: a 540x960 image on a 1080x1920 display doubles both ways,
        // while a square one is stretched.
        if (bitmap != null) {
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            mOriginaBitmap = bitmap;
            mOriginaBitmap = Bitmap.createScaledBitmap(mOriginaBitmap, wm
                            .getDefaultDisplay().getWidth(),
                    wm.getDefaultDisplay().getHeight(), true);
            // Strokes go onto a copy, leaving the scaled image as the base that undo returns to.
            mBitmap = Bitmap.createBitmap(mOriginaBitmap);
            mCanvas.setBitmap(mBitmap);
            invalidate();

        }
    }

}
