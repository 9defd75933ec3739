/*
 * Draws a line chart of a numeric series, with dashed grid lines, axis labels and a short
 * animation in which each point rises or falls to its value. setAdapter or setData fill the
 * interleaved values array, set the axis limits, compute start points and per-frame steps, then
 * request a redraw. onDraw reads the canvas size, derives pixels per unit and draws the axes and
 * grid. On the first frame it turns start points into pixels, and each later frame moves every
 * point one step, sleeps and redraws until the step count is reached. clear() leaves only the
 * background, and an empty or all-zero series shows a no-data message.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.weixue.adapter.TrendAdapter;
import com.raltevia.weixue.utils.DensityUtils;

import java.text.DecimalFormat;

public class TrendView extends View {
	/**
	 * Number of Y grid bands; calMaxValueYMore makes the Y top a whole multiple of the band size.
	 */
	private int DEFAULT_LEVEL = 4;
	/**
	 * Number of X intervals; labels are drawn at DEFAULT_WIDTH_LEVEL + 1 positions.
	 */
	private int DEFAULT_WIDTH_LEVEL = 5;
	private float minValueX;
	private float minValueY;
	private float maxValueX;
	private float maxValueY;
	private float screenWidth;
	private float screenHeight;

	/**
	 * Pixel margins between the canvas edges and the plot area; setContentPadding replaces them.
	 */
	private int LEFT_SAPCE = 40;
	private int BOTTOM_SAPCE = 20;
	private int TOP_SAPCE = 40;
	private int RIGHT_SAPCE = 50;
	/**
	 * Animation length and frame interval in ms; their quotient, 20, is both the frame count and
	 * the divisor for each step.
	 */
	private int DEFAULT_DURATION = 400;
	private int DEFAULT_INTERVAL = 20;
	private int DEFAULT_BG_COLOR = Color.WHITE;
	/**
	 * Gaps in pixels from the top and right edges where the axis lines and their arrowheads end.
	 */
	private int FITST_LITTER_TOP_SPACE = 10;
	private int FITST_LITTER_RIGHT_SPACE = 10;
	/**
	 * Holds {maxX, minX, maxY, minY} as passed in, or as parsed before the Y top is rounded; the
	 * float fields hold the limits used for drawing.
	 */
	private float[] limitValue = new float[0];
	/**
	 * Grid spacing in pixels and in value units, refilled by drawLitterEdg on every frame.
	 */
	float levelHeightPixel;
	float levelHeightValue;
	float levelWidthPixel;
	float levelWidthValue;
	/**
	 * Pixels per value unit on each axis, recomputed from the canvas size by initCell on every
	 * frame.
	 */
	private float cellX;
	private float cellY;
	private float cellHeight;
	/**
	 * Accepted configchanged values; any other non-empty string is dropped on the first draw
	 * without waiting.
	 */
	public static final String ORIENTATION_PORTRAIT ="ORIENTATION_PORTRAIT";
	public static final String ORIENTATION_LANDSCAPE  ="ORIENTATION_LANDSCAPE";

	private float canvasWidth;
	private float canvasHeight;
	/**
	 * Points interleaved as x0, y0, x1, y1 and so on; drawTrend skips a point whose y is -1.
	 */
	private float[] values = new float[0];
	private float[] centerValues = new float[0];
	/**
	 * Per-frame step for each coordinate, in value units until calPixelPerInterval scales it to
	 * pixels.
	 */
	private float[] pixelPerInterval = new float[0];
	private float[] pixelValues = new float[0];
	private int count = 0;
	private Paint mPaint;
	private Paint mTextPaint;
	private Paint mDashPaint;
	private Paint mEdgPaint;
	private Paint mCirclePaint;
	private Paint errorPaint;
	/**
	 * Flags read by onDraw: percent suffix on labels, a pending animation start, a pending
	 * orientation to wait for, the cleared state and whether there is data to chart.
	 */
	boolean isContainPercent = false;
	boolean firstDraw = true;
	String mConfigChanged = "";
	boolean clear = false;
	boolean isHasData = true;
	
	private TrendAdapter adapter;
	public TrendView(Context context, AttributeSet attrs) {
		// The context is cast to Activity to read the display size, so this view needs an Activity
		// context.
		super(context, attrs);
		getScreenWH(context);
		initTextPaint();
		initDashPaint();
		initEdgPaint();
		initPathPaint();
		initCirclePaint();
		initErrorPaint();
	}

	/**
	 * Screen size at construction; onDraw compares the canvas width with its shorter side to tell
	 * a landscape layout from a portrait one.
	 */
	private void getScreenWH(Context context) {
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
	}

	private void initTextPaint() {
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setStyle(Paint.Style.STROKE);
		mTextPaint.setColor(Color.parseColor("#3b3b3b"));
		mTextPaint.setStrokeWidth(1);
		mTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 8.0F));
	}

	private void initDashPaint() {
		mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mDashPaint.setStyle(Paint.Style.STROKE);
		mDashPaint.setColor(Color.parseColor("#a1a1a1"));
		mDashPaint.setStrokeWidth(1);
		// Dashes of 10 px on and 10 px off, used for the grid lines.
		DashPathEffect effect = new DashPathEffect(new float[] { 10, 10 }, 1);
		mDashPaint.setPathEffect(effect); 
	}

	private void initEdgPaint() {
		mEdgPaint = new Paint();
		mEdgPaint.setColor(Color.parseColor("#b1b1b1"));
		mEdgPaint.setAntiAlias(true);
		mEdgPaint.setStrokeWidth(2);
	}

	private void initPathPaint() {
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);
	}

	private void initCirclePaint() {
		mCirclePaint = new Paint();
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setStrokeWidth(2);
		mCirclePaint.setColor(Color.RED);
	}

	private void initErrorPaint(){
		errorPaint = new Paint();
		errorPaint.setAntiAlias(true);
		errorPaint.setStrokeWidth(2);
		errorPaint.setTextSize(80);
		errorPaint.setColor(Color.RED);
		errorPaint.setTextAlign(Paint.Align.CENTER);
	}
	
	public void setAdapter(TrendAdapter adapter){
		this.adapter = adapter;
		// The adapter must be non-null; it is kept so that drawLitterEdg takes X labels from it.
		setData(adapter.getData(), adapter.getConfig());
	}
	
	/**
	 * Margins are read only while drawing and this method does not invalidate, so they apply on
	 * the next redraw.
	 */
	public void setContentPadding(int left, int top, int right, int bottom){
		this.LEFT_SAPCE = left;
		this.TOP_SAPCE = top;
		this.RIGHT_SAPCE = right;
		this.BOTTOM_SAPCE = bottom;
	}
	
	/**
	 * The series becomes values with x equal to its index, and the Y maximum is then rounded up
	 * while the minimum is set to 0. Example: "3,7,5" gives {0,3,1,7,2,5} and maxValueX 3, one
	 * unit past the last x; maxValueY 7 becomes band 2 and top 8. A non-numeric entry makes
	 * parseFloat throw.
	 */
	private void setData(String data) {
		String[] mData = data.split(",");
		values = new float[2 * mData.length];
		limitValue = new float[4];
		maxValueX = mData.length;
		minValueX = 0;
		if (mData.length > 0) {
			maxValueY = Float.parseFloat(mData[0]);
			minValueY = Float.parseFloat(mData[0]);
		} else {
			maxValueY = 0;
			minValueY = 0;
		}
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < mData.length; i++) {
			values[2 * i] = i;
			values[2 * i + 1] = Float.parseFloat(mData[i]);
			sb.append("," + values[2 * i] + "," + values[2 * i + 1]);
			maxValueY = maxValueY > values[2 * i + 1] ? maxValueY
					: values[2 * i + 1];
			minValueY = minValueY > values[2 * i + 1] ? values[2 * i + 1]
					: minValueY;
		}
		limitValue[0] = maxValueX;
		limitValue[1] = minValueX;
		limitValue[2] = maxValueY;
		limitValue[3] = minValueY;
		calMaxValueYMore();
		initCenterValues();
		firstDraw = true;
		clear = false;
		invalidate();
	}
	
	/**
	 * The series counts as empty when the string is empty or every entry is exactly "0" as text,
	 * so "0.0" counts as data. Then only the no-data flag changes, and the previous values and
	 * clear state stay.
	 */
	public void setData(String data, String configchanged){
		String[] temp = data.split(",");
		boolean isShould = false;
		for(String s : temp){
			if(!s.equals("0")){
				isShould=true;
				break;
			}
		}
		if(data.equals("")||data.split(",").length==0||!isShould){
			isHasData = false;
			invalidate();
		}else{
			isHasData = true;
			this.mConfigChanged = configchanged;
			setData(data);
		}
	}
	
	public void setData(String data, String configchanged, boolean isContainsPercent){
		this.isContainPercent = isContainsPercent;
		setData(data, configchanged);
	}
	
	/**
	 * Rounds the axis top up to DEFAULT_LEVEL equal steps from 0. A max of 37 gives base 10, step
	 * ceil(37/40)*10 = 10 and top 40. A max of 100 counts as two digits, giving step 30 and top
	 * 120 rather than 400.
	 */
	private void calMaxValueYMore() {
		cellHeight = calCellHeightNum(maxValueY, calIntCount(maxValueY));
		maxValueY = cellHeight * DEFAULT_LEVEL;
		minValueY = 0;

	}

	/**
	 * Each point starts at its own x and at y = (maxValueY - minValueY) / 2, so it moves only
	 * vertically, and its step is the remaining distance over 20 frames. Example: range 0..8 and
	 * value 7 give start 4 and step (7 - 4) / 20 = 0.15.
	 */
	private void initCenterValues() {
		if (values != null) {
			centerValues = new float[values.length];
			pixelPerInterval = new float[values.length];
			for (int i = 0; i < values.length / 2; i++) {
				centerValues[2 * i] = values[2 * i];
				centerValues[2 * i + 1] = (maxValueY - minValueY) / 2;
				pixelPerInterval[2 * i] = 0;
				pixelPerInterval[2 * i + 1] = (values[2 * i + 1] - centerValues[2 * i + 1])
						/ (DEFAULT_DURATION / DEFAULT_INTERVAL);
			}
		}

	}

	/**
	 * Limits {maxX, minX, maxY, minY} and points are stored as given, with no rounding, and the
	 * arrays are kept by reference. The Y range is split into DEFAULT_LEVEL equal bands; for
	 * example, limits {10, 0, 100, 20} give bands of 20. The no-data flag and pending orientation
	 * are left unchanged.
	 */
	public void setData(float[] limitValue, float[] values) {
		initValue(limitValue, values);
		initCenterValues();
		cellHeight = (maxValueY - minValueY) / DEFAULT_LEVEL;
		firstDraw = true;
		clear = false;
		invalidate();
	}

	private void initValue(float[] limitValue, float[] values) {
		this.limitValue = limitValue;
		this.values = values;
		maxValueX = this.limitValue[0];
		minValueX = this.limitValue[1];
		maxValueY = this.limitValue[2];
		minValueY = this.limitValue[3];
	}

	/**
	 * Value coordinates become canvas pixels, with x growing right from the left margin and y
	 * growing up from the bottom margin. Example: canvas height 300, bottom margin 20, minY 0,
	 * cellY 30 and y 4 give 300 - 20 - 120 = 160.
	 */
	private float[] initPixelValues(float[] values) {
		float[] pixelValues = new float[0];
		if (values != null) {
			pixelValues = new float[values.length];
			for (int i = 0; i < values.length / 2; i++) {
				float pixelX = (values[2 * i] - minValueX) * cellX + LEFT_SAPCE;
				float pixelY = canvasHeight - BOTTOM_SAPCE - (values[2 * i + 1] - minValueY)
						* cellY;
				pixelValues[2 * i] = pixelX;
				pixelValues[2 * i + 1] = pixelY;
			}
		}
		return pixelValues;
	}

	private void initCanvasWH(Canvas canvas) {
		canvasWidth = canvas.getWidth();
		canvasHeight = canvas.getHeight();
	}

	private void initCell() {
		// Float division: equal max and min give Infinity rather than an exception. Example: a 400
		// px canvas with margins 40 and 50 and an X range of 3 gives about 103.3 px per unit.
		cellX = (canvasWidth - LEFT_SAPCE - RIGHT_SAPCE)
				/ (maxValueX - minValueX); // X轴每单元像素
		cellY = (canvasHeight - TOP_SAPCE - BOTTOM_SAPCE)
				/ (maxValueY - minValueY); // Y轴每单元像素
	}

	/**
	 * Draws the Y axis down from the top gap and the X axis out to the right gap. Each gets a
	 * one-sided arrowhead: a triangle 10 px along the axis and 6 px out, left of the Y tip and
	 * below the X tip. It is filled because mEdgPaint keeps the default fill style.
	 */
	private void drawEdg(Canvas canvas) {
		float[] lineY = new float[] { LEFT_SAPCE, FITST_LITTER_TOP_SPACE,
				LEFT_SAPCE, canvas.getHeight() - BOTTOM_SAPCE };
		float[] lineX = new float[] { LEFT_SAPCE,
				canvas.getHeight() - BOTTOM_SAPCE,
				canvas.getWidth() - FITST_LITTER_RIGHT_SPACE,
				canvas.getHeight() - BOTTOM_SAPCE };
		Path pathY = new Path();
		pathY.moveTo(LEFT_SAPCE, FITST_LITTER_TOP_SPACE);
		pathY.lineTo(LEFT_SAPCE, FITST_LITTER_TOP_SPACE + 10);
		pathY.lineTo(LEFT_SAPCE - 6, FITST_LITTER_TOP_SPACE + 10);
		Path pathX = new Path();
		pathX.moveTo(canvas.getWidth() - FITST_LITTER_RIGHT_SPACE,
				canvas.getHeight() - BOTTOM_SAPCE);
		pathX.lineTo(canvas.getWidth() - FITST_LITTER_RIGHT_SPACE - 10,
				canvas.getHeight() - BOTTOM_SAPCE);
		pathX.lineTo(canvas.getWidth() - FITST_LITTER_RIGHT_SPACE - 10,
				canvas.getHeight() - BOTTOM_SAPCE + 6);
		canvas.drawPath(pathY, mEdgPaint);
		canvas.drawPath(pathX, mEdgPaint);
		canvas.drawLines(lineY, mEdgPaint);
		canvas.drawLines(lineX, mEdgPaint);
		drawLitterEdg(canvas);
	}

	/**
	 * The dashed grid lines run from the plot top downward, and each is labelled maxValueY - i *
	 * cellHeight against the Y axis; with top 8 and band 2 the labels are 8, 6, 4 and 2. The
	 * bottom band edge coincides with the X axis, so it gets no dashed line and no label.
	 */
	private void drawLitterEdg(Canvas canvas) {
		levelHeightPixel = (canvasHeight - TOP_SAPCE - BOTTOM_SAPCE)
				/ DEFAULT_LEVEL;
		levelHeightValue = cellHeight;
		levelWidthPixel = (canvasWidth - LEFT_SAPCE - RIGHT_SAPCE)
				/ DEFAULT_WIDTH_LEVEL;
		levelWidthValue = (maxValueX - minValueX) / DEFAULT_WIDTH_LEVEL;
		for (int i = 0; i < DEFAULT_LEVEL; i++) {
			Path pathY = new Path();
			pathY.moveTo(LEFT_SAPCE, TOP_SAPCE + i * levelHeightPixel);
			pathY.lineTo(canvasWidth - FITST_LITTER_RIGHT_SPACE, TOP_SAPCE + i
					* levelHeightPixel);
			canvas.drawPath(pathY, mDashPaint);
			String strY = formatFloat((maxValueY - levelHeightValue * i));
			float strWidth = mTextPaint.measureText(strY);
			canvas.drawText(strY, LEFT_SAPCE - strWidth, TOP_SAPCE + i
					* levelHeightPixel + 5, mTextPaint);
		}
		// An adapter is asked for labels 0 through 5 whatever the data length, and each is centred
		// on its tick just below the axis, since fontMetrics.top is negative. Without an adapter
		// the labels are minValueX + i * levelWidthValue, so an X range of 3 prints 0, 0.6, 1.2,
		// 1.8, 2.4 and 3.
		for (int i = 0; i < DEFAULT_WIDTH_LEVEL + 1; i++) {
			if(adapter != null){
				float strWidth = mTextPaint.measureText(adapter.getLabel(i));
				canvas.drawText(adapter.getLabel(i), LEFT_SAPCE + i * levelWidthPixel -strWidth/2,
						canvasHeight - BOTTOM_SAPCE + -mTextPaint.getFontMetrics().top, mTextPaint);
			}else{
				canvas.drawText(formatFloat(minValueX + levelWidthValue * i), LEFT_SAPCE
						+ i * levelWidthPixel - 5, canvasHeight - BOTTOM_SAPCE
						+ 18, mTextPaint);
			}
			
		}
	}

	/**
	 * Draws a 5 px dot for each point and joins it to the next only when both y values differ from
	 * -1, so a -1 leaves a gap. values decides the test and pixelValues the position, so both must
	 * have the same length.
	 */
	private void drawTrend(Canvas canvas) {
		for (int i = 0; i < values.length / 2; i++) {
			if (values[2 * i + 1] != -1) {
				canvas.drawCircle(pixelValues[2 * i], pixelValues[2 * i + 1],
						5, mCirclePaint);
				if (i < values.length / 2 - 1
						&& values[2 * (i + 1) + 1] != -1) {
					canvas.drawLine(pixelValues[2 * i], pixelValues[2 * i + 1],
							pixelValues[2 * (i + 1)],
							pixelValues[2 * (i + 1) + 1], mPaint);
				}
			}

		}
	}

	/**
	 * Moves every coordinate one step per call until count reaches 20. Subtracting works because a
	 * target above the start gives a positive step and a smaller pixel y is higher on screen.
	 * Example: a step of 0.15 × cellY 30 is 4.5 px per frame, 90 px over 20 frames, which equals
	 * (7 - 4) × 30.
	 */
	private void calPixelValues() {
		if (count < DEFAULT_DURATION / DEFAULT_INTERVAL) {
			for (int i = 0; i < values.length; i++) {
				pixelValues[i] = pixelValues[i] - pixelPerInterval[i];
			}
			count++;
		}
	}

	/**
	 * Scales the steps in place with the cellY of the starting frame; it runs only under
	 * firstDraw, so each load scales them once.
	 */
	private void calPixelPerInterval() {
		for (int i = 0; i < pixelPerInterval.length; i++) {
			pixelPerInterval[i] = pixelPerInterval[i] * cellY;
		}
	}

	private void getCanvasWH(Canvas canvas) {
		initCanvasWH(canvas);
		initCell();
	}

	/**
	 * 
	 * @param isContainPercent
	 * 默认false，无百分号
	 */
	public void setContainPercent(boolean isContainPercent) {
		this.isContainPercent = isContainPercent;
	}

	/**
	 * Stays in effect until a setData call that loads values resets it; while data exists onDraw
	 * then paints only the background.
	 */
	public void clear() {
		clear = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(DEFAULT_BG_COLOR);
		// The axes and grid follow the current canvas size, while point pixels stay as they were
		// fixed when the animation started.
		getCanvasWH(canvas);
		if(!isHasData){
			canvas.drawText("没有数据", canvasWidth/2, canvasHeight/2, errorPaint);
		}else if (!clear) {
			drawEdg(canvas);
			// After an orientation change, this keeps redrawing until the canvas is laid out for
			// it: wider than the screen's short side (landscape) or no wider (portrait), read at
			// construction. Until then the axes show without the trend.
			if (!mConfigChanged.equals("")) {
				if (mConfigChanged.equals(ORIENTATION_LANDSCAPE)) {
					if (canvasWidth <= Math.min(screenWidth, screenHeight)) {
						invalidate();
						return;
					}
				} else if (mConfigChanged.equals(ORIENTATION_PORTRAIT)) {
					if (canvasWidth > Math.min(screenWidth, screenHeight)) {
						invalidate();
						return;
					}
				}
				// Cleared once the canvas matches, so later frames skip the check.
				mConfigChanged = "";
			}
			// With no points the frame returns after the axes and firstDraw stays set; otherwise
			// the points start at their start values and the steps become pixels.
			if (firstDraw) {
				if (values.length <= 0)
					return;
				pixelValues = initPixelValues(centerValues);
				calPixelPerInterval();
				firstDraw = false;
				count = 0;
			}
			calPixelValues();
			drawTrend(canvas);
			try {
				// Once all 20 steps have run the last frame stays, and later redraws show points
				// at their final pixels without animating. Otherwise the thread sleeps
				// DEFAULT_INTERVAL ms and requests the next frame; if that sleep is interrupted no
				// further frame is requested.
				if (count == DEFAULT_DURATION / DEFAULT_INTERVAL)
					return;
				Thread.sleep(DEFAULT_INTERVAL);
				invalidate();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private String formatFloat(float value) {
		// Keeps up to two decimals, so a sub-unit axis prints as 1, 0.75, 0.5, 0.25 and whole steps
		// print without a fraction.
		DecimalFormat df = new DecimalFormat("##0.##");
		// Percent mode only appends "%" and does not multiply the value by 100; other labels get a
		// trailing space.
		return isContainPercent ? (df.format(value) + "%") : (df
				.format(value) + " ");
	}

	/**
	 * In percent mode "12.5%" gives 0.125; a string without the suffix, or any string outside
	 * percent mode, is parsed as a plain float.
	 */
	private float percentToFloat(String value) {
		return isContainPercent && value.endsWith("%") ? Float.parseFloat(value
				.substring(0, value.length() - 1)) / 100 : Float
				.parseFloat(value);
	}

	/**
	 * Example: 0.125 gives "12.5%".
	 */
	private String floatToPercent(float value) {
		return value * 100 + "%";
	}

	/**
	 * Counts the digits of the integer part: 37 gives 2 and 999 gives 3, 100 alone is forced to 2,
	 * a value below 1 gives 1, and -5 gives 2 because the minus sign counts.
	 */
	private int calIntCount(float value) {
		return (int) value == 100 ? 2 : String.valueOf((int) value).length();
	}

	/**
	 * A value below 1 gives bands of 1/DEFAULT_LEVEL, so the axis runs 0..1. Otherwise the band is
	 * the smallest multiple of 10^(digits - 1) that covers the value in DEFAULT_LEVEL bands.
	 * Example: 250 gives base 100, ceil(250 / 400) = 1, band 100 and top 400.
	 */
	private float calCellHeightNum(float value, int intCount) {
		float num;
		if (value < 1) {
			return (float) 1 / DEFAULT_LEVEL;
		}
		double base = Math.pow(10, intCount - 1);
		num = (int) (base * Math.ceil(value / (DEFAULT_LEVEL * base)));
		return num;
	}
}
