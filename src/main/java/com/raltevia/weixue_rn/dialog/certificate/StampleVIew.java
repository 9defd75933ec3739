/*
 * Draws a round seal made of a stroked ring, a filled five-point star at its centre, characters
 * spread along an arc inside the ring, and a fixed caption near the bottom. Each onDraw paints
 * onto a fresh bitmap of the view's size and then copies it to the screen canvas. drawRing must
 * run first, because it sets the shared centre and radius fields from which the star, arc text and
 * caption sizes are derived. Seal styleable attributes set the colours and ring stroke, and
 * setCircleText replaces the arc text at run time.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.weixue_rn.R;

/**
 * 印章view
 */
public class StampleVIew extends View {
    // 圆环线宽
    private float circleStrokeWidth;

    // 圆环颜色
    private int circleColor;
    //    大圆半径
    private float circleRadius;
    //    圆的中心点
    private int centre;

    // 文字颜色
    private int scaleTextColor;

    // 文字大小
    private float textSize;

    //弧形内文本
    private String circleText;
    //    圆形内的间隔
    private float textPadding;

    /**
     * Degrees, measured clockwise from the positive x axis as on Android canvases, where the first
     * character's arc begins; 150 lies below and to the left of the centre.
     */
    private int startAngle = 150;
    /**
     * Ring radius in pixels, recomputed by drawRing on every draw.
     */
    private int radius;

    public StampleVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs, defStyleAttr);
    }

    public StampleVIew(Context context) {
        this(context, null);
    }

    public StampleVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(AttributeSet attrs, int defStyleAttr) {
        // Pixel defaults are text size 20, stroke 10 and radius 7. circleText stays null if its
        // attribute is absent, and drawText then skips the text until it is set.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Seal, defStyleAttr, 0);
        circleText = typedArray.getString(R.styleable.Seal_sealCircleText);
        textSize = typedArray.getDimension(R.styleable.Seal_sealTextSize, 20);
        scaleTextColor = typedArray.getColor(R.styleable.Seal_sealScaleTextColor, getResources().getColor(R.color.red1));
        circleStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.Seal_sealCircleStrokeWidth,10);
        circleColor = typedArray.getColor(R.styleable.Seal_sealCircleColor, getResources().getColor(R.color.red1));
        circleRadius = typedArray.getDimensionPixelSize(R.styleable.Seal_sealCircleRadius,7);
        // Releases the TypedArray; the values needed were already copied into fields above.
        typedArray.recycle();
    }
    public void setCircleText(String circletext){
        circleText = circletext;
        // Schedules onDraw so the new text appears; null or empty text makes drawText skip the arc
        // characters.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // createBitmap throws for a zero width or height, so the view needs a laid-out size before
        // it is drawn.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        // 初始化canvas
        Canvas canvas1 = new Canvas(bitmap);
        Paint paint = new Paint();

        // 绘制大圆
        drawRing(canvas1, paint);
        // 绘制五角星
        drawStar(canvas1);
        // 绘制文本
        drawText(canvas1);
        // 绘制标签
        drawLabel(canvas1);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }
    private void drawRing(Canvas canvas, Paint paint) {
        // The width alone sets the centre, which is used for both x and y, so the drawing fits a
        // square view. With width 200 and stroke 10 the centre is 100 and the radius 95, which
        // keeps the stroke's outer edge on the view's edge.
        centre = canvas.getWidth()/2;

        radius = (int) (centre - circleStrokeWidth / 2);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStrokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);
    }

    private void drawStar(Canvas canvas) {
        // 画五角星
        int centreX = centre;
        int centreY = centre;
        //五角星大圆半径
        float radius = (float) ((this.radius / 2) * 0.5);
        // P1 and P2 sit 72 degrees either side of the top point, and P3 and P4 sit 36 degrees
        // either side of the bottom, giving five points 72 degrees apart on one circle.
        float trRad = (float) Math.toRadians(72);
        float pentRad = (float) Math.toRadians(36);
        float x0 = centreX;
        float y0 = centreY - radius;
        float x1 = (float) (centreX - radius * Math.sin(trRad));
        float y1 = (float) (centreY - radius * Math.cos(trRad));
        float x2 = (float) (centreX + radius * Math.sin(trRad));
        float y2 = (float) (centreY - radius * Math.cos(trRad));
        float x3 = (float) (centreX - radius * Math.sin(pentRad));
        float y3 = (float) (centreY + radius * Math.cos(pentRad));
        float x4 = (float) (centreX + radius * Math.sin(pentRad));
        float y4 = (float) (centreY + radius * Math.cos(pentRad));
        // Joining every second vertex, P0 to P4 to P1 to P2 to P3, traces the star shape rather
        // than a pentagon.
        Path path = new Path();
        //1.将起始点移动到P0位置
        path.moveTo(x0, y0);
        //2.画直线到P4位置
        path.lineTo(x4, y4);
        //3.画直线到P1位置
        path.lineTo(x1, y1);
        //4.画直线到P2位置
        path.lineTo(x2, y2);
        //5.画直线到P3位置
        path.lineTo(x3, y3);
        //6.闭合路径，即从当前位置（P3），画线到起点（P0）
        path.close();
        Paint paint1 = new Paint();
        // The paint's default FILL style fills the star in the ring colour.
        paint1.setColor(circleColor);
        canvas.drawPath(path, paint1);
    }

    private void drawText(Canvas canvas) {
        // 画文字
        if (circleText == null || circleText.isEmpty()) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(scaleTextColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // Uses integer division, so radius 95 gives a text size of 23.
        paint.setTextSize(radius/4);
        // Characters share a 240 degree span, (180 - 150) * 2 + 180, split in integer steps by
        // length minus one. With 5 characters each step is 60, so arcs start at 150, 210, 270, 330
        // and 390. A single character takes a step of the whole span.
        float sweepAngle = ((180-startAngle)*2+180)/Math.max(1, circleText.length()-1);
        // 文字所在圆弧的外接矩形
        RectF rectF = new RectF(0, 0, centre*2, centre*2);
        for (int i = 0; i < circleText.length(); i++) {
            // 计算角度
            float angle = -startAngle - i * sweepAngle;
            Path path = new Path();
            path.addArc(rectF, -angle, sweepAngle);
            // Centre alignment places each character at the middle of its arc. It is then shifted
            // back along the path by radius/3 and down, toward the centre, by radius/3; radius 95
            // gives 31 pixels for both.
            canvas.drawTextOnPath(String.valueOf(circleText.charAt(i)), path, -radius/3, radius/3, paint);
        }

    }

    private void drawLabel(Canvas canvas) {

        Paint paint1 = new Paint();
        paint1.setTextSize((float) (radius/8));
        paint1.setColor(scaleTextColor);
        paint1.setTypeface(Typeface.DEFAULT_BOLD);
        paint1.setTextAlign(Paint.Align.CENTER);
        paint1.measureText("证书专用");
        // Centred horizontally, with its baseline at seven eighths of the height computed in
        // integers: height 200 gives 175. The text size is radius/8, so 11 for radius 95.
        canvas.drawText("证书专用", canvas.getWidth()/2, canvas.getHeight()/8*7, paint1);
    }
}
