/*
 * Draws a square diagram: a circle split into four coloured quadrants by a white cross with arrow
 * images, a name at each end of the cross, and in each quadrant a bold label C1 to C4 over an area
 * name and a bracketed number. setDataNum stores the four arrays and requests a redraw;
 * onSizeChanged derives the circle and arrow rectangles from the width; onDraw paints in layers,
 * quadrants first and text last. Each array is read by index 0 to 3, and one with fewer than four
 * entries is not drawn.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

/**
 * 自动以课程管理占比
 */
public class DrawCourseManagerView extends View {

    public DrawCourseManagerView(Context context) {
        super(context);
        init();
    }

    public DrawCourseManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawCourseManagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * width and height both hold the view width; radius and circleMargin are derived from it in
     * onSizeChanged.
     */
    int width, height, circleMargin, radius;
    /**
     * Stroke width in pixels of the white cross lines.
     */
    int w_white = 25;
    /**
     * Text sizes in dp, converted with dp2px at draw time.
     */
    int textSize1 = 16, textSize2 = 20, textSize3 = 14;
    RectF rectF;
    Paint paint, linePaint;
    String[] shaftNames, numbers, areaNames;
    int[] areaColors;
    RectF rectFPicH, rectFPicV;
    Bitmap picArrowH, picArrowV;

    protected void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);

        rectF = new RectF();
        rectFPicH = new RectF();
        rectFPicV = new RectF();

        // Arrow images are decoded once here and stretched into rectFPicH and rectFPicV on each
        // draw.
        picArrowH = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_arrow_horizontal);
        picArrowV = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_arrow_vertival);
    }

    /**
     * Index order for areaColors, areaNames and numbers is top-right, top-left, bottom-left,
     * bottom-right; for shaftNames it is top, bottom, right, left. The arrays are kept by
     * reference.
     */
    public void setDataNum(String[] shaftNames, String[] numbers, String[] areaNames, int[] areaColors) {
        this.shaftNames = shaftNames;
        this.numbers = numbers;
        this.areaNames = areaNames;
        this.areaColors = areaColors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height reuses the width argument, so the view is laid out square.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        // height copies the width, so all geometry below assumes a square.
        height = getWidth();

        // Example: width 600 gives radius (300 * 0.72) = 216 and circleMargin 84, so the circle
        // fills 72% of the width with equal margins.
        radius = (int) ((width / 2) * 0.72);
        circleMargin = width / 2 - radius;

        rectF.set(circleMargin, circleMargin, width - circleMargin, width - circleMargin);
        // Each arrow strip is 22 px thick, centred on its axis, and reaches 30 px past the circle
        // at both ends; with width 600 the horizontal one spans x 54 to 546 and y 289 to 311.
        rectFPicH.set(circleMargin - 30, height / 2 - 11, width - circleMargin + 30, height / 2 + 11);
        rectFPicV.set(width / 2 - 11, circleMargin - 30, width / 2 + 11, height - circleMargin + 30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Angles run clockwise from three o'clock, so 270 to 360 is the top-right quadrant, then
        // top-left, bottom-left and bottom-right.
        if (areaColors != null && areaColors.length >= 4) {
            paint.setColor(areaColors[0]);
            canvas.drawArc(rectF, 270, 90, true, paint);
            paint.setColor(areaColors[1]);
            canvas.drawArc(rectF, 180, 90, true, paint);
            paint.setColor(areaColors[2]);
            canvas.drawArc(rectF, 90, 90, true, paint);
            paint.setColor(areaColors[3]);
            canvas.drawArc(rectF, 0, 90, true, paint);
        }
        // The cross is drawn over the quadrants to separate them, and the arrows after it so they
        // sit on top.
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(w_white);
        canvas.drawLine(circleMargin, height / 2, width - circleMargin, height / 2, linePaint);
        canvas.drawLine(width / 2, circleMargin, width / 2, height - circleMargin, linePaint);

        canvas.drawBitmap(picArrowH, null, rectFPicH, paint);
        canvas.drawBitmap(picArrowV, null, rectFPicV, paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(dp2px(getContext(), textSize1));
        paint.setTextAlign(Paint.Align.CENTER);
        if (shaftNames != null && shaftNames.length >= 4) {
            // The top name's baseline sits one text size down so it is not clipped; the others sit
            // textSize1 / 4 dp (integer 4) from their edges, and right and left alignment pin the
            // side names to the view's edges.
            canvas.drawText(shaftNames[0], width / 2, dp2px(getContext(), textSize1), paint);
            canvas.drawText(shaftNames[1], width / 2, height - dp2px(getContext(), textSize1 / 4), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(shaftNames[2], width, height / 2 + dp2px(getContext(), textSize1 / 4), paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(shaftNames[3], 0, height / 2 + dp2px(getContext(), textSize1 / 4), paint);
        }

        paint.setColor(Color.WHITE);
        paint.setTextSize(dp2px(getContext(), textSize2));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Each quadrant's text is centred (radius + 20) / 2 px in from the circle's edge: with
        // width 600 that is 118, so C1 sits at x 398, y 202. The lower labels are raised 46 px so
        // the label, name and number stack stays inside the lower quadrants.
        canvas.drawText("C1", width - (circleMargin + (radius + 20) / 2), circleMargin + (radius + 20) / 2, paint);
        canvas.drawText("C2", circleMargin + (radius + 20) / 2, circleMargin + (radius + 20) / 2, paint);
        canvas.drawText("C3", circleMargin + (radius + 20) / 2, height - (circleMargin + (radius + 20) / 2 + 46), paint);
        canvas.drawText("C4", width - (circleMargin + (radius + 20) / 2), height - (circleMargin + (radius + 20) / 2 + 46), paint);

        paint.setTextSize(dp2px(getContext(), textSize3));
        paint.setTypeface(Typeface.DEFAULT);
        if (areaNames != null && areaNames.length >= 4) {
            // In the upper quadrants names sit 46 px below the C labels; in the lower ones the
            // name takes the centre spot and the label sits 46 px above it.
            canvas.drawText(areaNames[0], width - (circleMargin + (radius + 20) / 2), circleMargin + (radius + 20) / 2 + 46, paint);
            canvas.drawText(areaNames[1], circleMargin + (radius + 20) / 2, circleMargin + (radius + 20) / 2 + 46, paint);
            canvas.drawText(areaNames[2], circleMargin + (radius + 20) / 2, height - (circleMargin + (radius + 20) / 2), paint);
            canvas.drawText(areaNames[3], width - (circleMargin + (radius + 20) / 2), height - (circleMargin + (radius + 20) / 2), paint);
        }

        if (numbers != null && numbers.length >= 4) {
            // An empty value is shown as (0); each number sits 40 px below its name.
            canvas.drawText(String.format("(%s)", Pub.isStringEmpty(numbers[0]) ? "0" : numbers[0]), width - (circleMargin + (radius + 20) / 2), circleMargin + (radius + 20) / 2 + 86, paint);
            canvas.drawText(String.format("(%s)", Pub.isStringEmpty(numbers[1]) ? "0" : numbers[1]), circleMargin + (radius + 20) / 2, circleMargin + (radius + 20) / 2 + 86, paint);
            canvas.drawText(String.format("(%s)", Pub.isStringEmpty(numbers[2]) ? "0" : numbers[2]), circleMargin + (radius + 20) / 2, height - (circleMargin + (radius + 20) / 2 - 40), paint);
            canvas.drawText(String.format("(%s)", Pub.isStringEmpty(numbers[3]) ? "0" : numbers[3]), width - (circleMargin + (radius + 20) / 2), height - (circleMargin + (radius + 20) / 2 - 40), paint);
        }

    }

    /**
     * Truncates the scaled value: density 2.5 and 16 dp give 40 px, and 14.5 dp at density 1 gives
     * 14.
     */
    public static int dp2px(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }


}
