/*
 * Lets the user paint highlight strokes over an image. setOriginBmp makes the given bitmap the
 * drawing target of mCanvas and, while drawing is enabled, keeps an untouched copy in
 * mOriginBitmap. Each touch step extends mPath, then drawAfresh repaints the whole target: the
 * copy, an optional inverse shade, and every color's path with its own paint. onDraw only copies
 * the target over white, and saveBitmap passes the target to DigestListener. Strokes are grouped
 * by color in colorPaths, and setPaintColor points mPath at that color's path.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.BitmapUtil;

import java.util.HashMap;
import java.util.Map;

public class DigestLayout extends View{


	public DigestLayout(Context context) {
		super(context);
		init();
	}

	public DigestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public DigestLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Moves shorter than this many pixels on both axes do not extend the path.
	 */
	private static final float TOUCH_TOLERANCE = 4;
	private Bitmap mOriginBitmap;
	private Bitmap mDrawBitmap;
	private Canvas mCanvas;
	private int paintSize = 25;

	private Paint mPaint;
	private Path mPath;
	private int windowWidth;
	private int windowHeight;
	private float mX, mY;
	boolean isChange;
	boolean isMove;
	DigestListener mDigestListener;

	
	private int shadePaintSize = 60;
	private Paint mShadePaint;

	private int shadeColor = Color.parseColor("#80ffffff");
	private int pathColor = Color.parseColor("#73ffcd34");

	private boolean shadeable = false;
	private Path inversePath;
	private boolean isNeedUpload;
	private boolean isCanDraw = true;
	
	private void init(){
		mOriginBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		mPath = new Path();
		inversePath = new Path(mPath);
		inversePath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		mCanvas = new Canvas();

		mPaint = initPaint(pathColor);

		mShadePaint = new Paint();
		mShadePaint.setAntiAlias(true);
		mShadePaint.setDither(true);
		mShadePaint.setColor(shadeColor);
		mShadePaint.setStyle(Paint.Style.STROKE);
		mShadePaint.setStrokeJoin(Paint.Join.ROUND);
		mShadePaint.setStrokeCap(Paint.Cap.ROUND);
		mShadePaint.setStrokeWidth(shadePaintSize);
	}

	private Paint initPaint(int color) {
		Paint mPaint;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(color);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(paintSize);
		return mPaint;
	}

	/**
	 * Each color gets one ColorPath on first use; later calls with the same color reuse it, so all
	 * strokes of a color pile up in one path.
	 */
	public void setPaintColor(int color) {
		pathColor = color;
		ColorPath path = new ColorPath(new Path(), pathColor);
		if (null == colorPaths.get(pathColor)) {
			colorPaths.put(pathColor, path);
		}
		mPath = colorPaths.get(pathColor).path;
		mPaint.setColor(color);
	}
	
	public void setDigestListener(DigestListener digestListener){
		mDigestListener = digestListener; 
	}
	
	/**
	 * Allocates an RGB_565 target of the given size; setOriginBmp recycles and replaces it.
	 */
	public void setWH(int windowWidth, int windowHeight){
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		mDrawBitmap = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.RGB_565);
	}
	
	/**
	 * 设置新图片
	 */
	public void setOriginBmp(Bitmap originBitmap) {
		// Paths are cleared before the swap so strokes made on the previous image do not appear on
		// the new one.
		mPath.reset();
		resetColorPaths();
		// The previous target is the bitmap passed to the last call, so the view owns each passed
		// bitmap and recycles it on the next call or in onDestroy.
		if (null != mDrawBitmap && !mDrawBitmap.isRecycled()) {
			mDrawBitmap.recycle();
			mDrawBitmap = null;
		}
		mDrawBitmap = originBitmap;
		// The copy is needed because strokes are drawn straight into the passed bitmap; drawAfresh
		// and reDraw repaint from this untouched copy.
		if (isCanDraw) {
			mOriginBitmap = Bitmap.createBitmap(originBitmap);
		}
		windowHeight = originBitmap.getHeight();
		windowWidth = originBitmap.getWidth();
		// mCanvas draws into the passed bitmap, so it must be mutable.
		this.mCanvas.setBitmap(mDrawBitmap);
		if (shadeable) {
			mCanvas.drawColor(shadeColor);
		}
		invalidate();
	}

	public void setShadeable(boolean shadeable) {
		this.shadeable = shadeable;
	}

	/**
	 * Erases all strokes by restoring the original image, reapplying the shade and emptying every
	 * color path.
	 */
	public void reDraw() {

		mCanvas.drawBitmap(mOriginBitmap, 0, 0, null);
		
		if (shadeable) {
			mCanvas.drawColor(shadeColor);
		}

		resetColorPaths();

		invalidate();
	}

	public void resetColorPaths() {
		for (Map.Entry<Integer, ColorPath> colorPath : colorPaths.entrySet()) {
			colorPath.getValue().path.reset();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// White is painted first, so any area the bitmap does not cover shows white.
		canvas.drawColor(0xFFFFFFFF);
		if (mDrawBitmap != null && !mDrawBitmap.isRecycled()) {
			canvas.drawBitmap(mDrawBitmap, 0, 0, null);
		}
	}
	
	/**
	 * Pairs a path with a paint built from its color and the stroke width current at creation.
	 */
	class ColorPath {

		public Path path;
		public int color;
		public Paint paint;

		public ColorPath(Path path, int color) {
			super();
			this.path = path;
			this.color = color;
			paint = initPaint(color);
		}

		@Override
		public boolean equals(Object o) {
			if (null == o) {
				return super.equals(o);
			} else {
				ColorPath colorPath = (ColorPath) o;
				if (color == colorPath.color) {
					return true;
				} else {
					return super.equals(o);
				}
			}
		}
	}
	/**
	 * Keyed by color int; HashMap order is undefined, so overlapping strokes of different colors
	 * may stack in any order.
	 */
	private Map<Integer, ColorPath> colorPaths = new HashMap<>();

	
	/**
	 * Rebuilds the whole image on every touch event, so the cost grows with the total length of
	 * all paths.
	 */
	private void drawAfresh() {
		inversePath = new Path(mPath);
		inversePath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		mCanvas.drawBitmap(mOriginBitmap, 0, 0, null);
		if (shadeable) {
			mCanvas.drawPath(inversePath, mShadePaint);
		}
		for (Map.Entry<Integer, ColorPath> colorPath : colorPaths.entrySet()) {
			mCanvas.drawPath(colorPath.getValue().path, colorPath.getValue().paint);
		}
	}

	private void touch_start(float x, float y) {
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
		drawAfresh();
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		// E.g. from (100,100) a move to (102,103) adds nothing; a move to (105,100) adds a quad
		// with control (100,100) ending at the midpoint (102.5,100).
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
		}
		drawAfresh();
	}

	private void touch_up() {
		// Ends the stroke at the last accepted point, which can lag the finger by up to the
		// tolerance.
		mPath.lineTo(mX, mY);
		drawAfresh();
	}
	
	public void saveBitmap(){
		if(isCanDraw){
			if(mDigestListener != null){
				mDigestListener.saveBitmap(mDrawBitmap, null);
			}
		}else{
			if(mDigestListener != null){
				mDigestListener.saveBitmap(mDrawBitmap, null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With drawing disabled, touches get the normal View handling and the image is left
		// untouched.
		if(!isCanDraw){
			return super.onTouchEvent(event);
		}
		isMove = false;
		isChange = false;
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		// Returning true for DOWN is what keeps the MOVE and UP events of the gesture coming.
		case MotionEvent.ACTION_DOWN:
			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			isMove = true;
			touch_move(x, y);
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			touch_up();
			invalidate();
			break;
		}
		if(isMove){
			return super.onTouchEvent(event);
		}else{
			return true;
		}
	}
	
	public interface DigestListener{
		/**
		 * This class always passes null as the second argument.
		 */
		void saveBitmap(Bitmap bitmap, Bitmap defaultBitmap);
	}

	public void setIsCanDraw(boolean isCanDraw) {
		this.isCanDraw = isCanDraw;
	}

	public boolean isNeedUpload() {
		return isNeedUpload;
	}

	public void setNeedUpload(boolean needUpload) {
		isNeedUpload = needUpload;
	}
	
	/**
	 * Call only once the view is finished: the canvas is nulled and both bitmaps are recycled, so
	 * later drawing cannot work.
	 */
	public void onDestroy(){
		
		mCanvas = null;
		BitmapUtil.recycleBitmap(mDrawBitmap);
		BitmapUtil.recycleBitmap(mOriginBitmap);
		mDrawBitmap = null;
	}
}
