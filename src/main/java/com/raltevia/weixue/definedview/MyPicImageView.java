/*
 * Shows one picture that can be zoomed and panned through an image matrix built from two parts: a
 * fixed base matrix and a supplementary matrix that every zoom and translate step changes.
 * setImageByUrl starts the load through ImageLoader2. When the bitmap is set, setImageBitmap works
 * out a fitting scale from the image and screen sizes, zooms to it about the screen centre and
 * shifts the image to the middle. Zoom calls keep the target between mMinZoom and mMaxZoom, turn
 * it into a relative factor and re-centre the image; the timed variants repeat those calls on the
 * Handler. The context must be an Activity, because sizes come from its window's display.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;

public class MyPicImageView extends ImageView {
	static final float SCALE_RATE = 1.25F;
	private static final String TAG = "ImageViewTouchBase";
	private Context cx;
	private FileLoader.FileLoadedListener callback;
	private String url;
	protected Matrix mBaseMatrix = new Matrix();
	protected Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	private final float[] mMatrixValues = new float[9];
	protected Bitmap image = null;
	/**
	 * Portrait content area set in init: the shorter display side is always stored as the width.
	 */
	int contentWidth, contentHeight;
	int mThisWidth = -1;
	int mThisHeight = -1;
	/**
	 * Limits on the absolute scale that zoomTo enforces; getValue overwrites mMinZoom on every
	 * read.
	 */
	float mMaxZoom = 3.0F;
	float mMinZoom = 0.1F;
	protected Handler mHandler = new Handler();

	public MyPicImageView(Context context) {
		super(context);
		cx = context;
		init();
	}

	public MyPicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cx = context;
		init();
	}

	public MyPicImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		cx = context;
		init();
	}

	/**
	 * 绘制前居中；绘制出错时重新加载图片
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// The image is re-centred before every draw. If any step throws, super.onDraw is skipped
		// and the image is requested again with the URL and listener stored by setImageByUrl.
		try {
			float targetWidth = imageWidth * getScale();
			float targetHeight = imageHeight * getScale();
			if (targetWidth > ((Activity) cx).getWindowManager()
					.getDefaultDisplay().getWidth()) {
				center(true, true);
			} else {
				center(true, true);
			}
			super.onDraw(canvas);
		} catch (Exception e) {
			ImageLoader2.loadImage(url, callback);
		}

	}

	/**
	 * Picks scaleRate by comparing the image width and height with the portrait content area. With
	 * a 720 by 1280 area, a 500 by 400 image has proportions 0.69 and 0.31, so it is enlarged by
	 * 1/0.69, about 1.44, to fill the width. A 300 by 200 image has both proportions under 0.5 and
	 * keeps 1.
	 */
	private void arithScaleRate() {
		double widthProportion = imageWidth / (double) contentWidth;
		double heightProportion = imageHeight / (double) contentHeight;

		// 等比放大缩小
		if (imageWidth < contentWidth && imageHeight < contentHeight) {// 宽高都小于显示区域的
			// 大于1/2的放大到显示区域,0.5<widthProportion<1
			if (widthProportion > 0.5D && heightProportion > 0.5D) {
				scaleRate = (float) (1 / (widthProportion > heightProportion ? widthProportion
						: heightProportion));
			} else if (widthProportion > 0.5D || heightProportion > 0.5D) {// 宽高有其中一边大于1/2的
				scaleRate = (float) (1 / (widthProportion > heightProportion ? widthProportion
						: heightProportion));
			} else {
				// 宽高都不大于1/2的不放大
				scaleRate = 1f;
			}
		} else if (imageWidth / (float) imageHeight > 2) {// 超宽
			// 如果图片高大于一半，根据Y轴放大。否则，不放大显示的大图。
			if (heightProportion > 0.5D) {
				// Example: a 2000 by 800 image in a 720 by 1280 area is more than twice as wide as
				// it is high, and its height proportion 0.625 is above half, so it scales by 1.6
				// to fill the height.
				scaleRate = (float) (1 / heightProportion);
			} else {
				scaleRate = 1f;
			}
		} else if (imageHeight / (float) imageWidth > 2) {// 超高
			if (widthProportion > 0.5D) {
				scaleRate = (float) (1 / widthProportion);
			} else {
				scaleRate = 1f;
			}
		} else {
			// Any other image that exceeds the area in some direction is fitted by its larger
			// proportion. For example, 1440 by 1280 in 720 by 1280 gives proportions 2 and 1, so
			// scaleRate is 0.5.
			scaleRate = (float) (1 / (widthProportion > heightProportion ? widthProportion
					: heightProportion));
		}
	}

	/**
	 * Fit factor that setImageBitmap zooms to; arithScaleRate overwrites it on each new bitmap.
	 */
	private float scaleRate;

	public float getScaleRate() {
		return scaleRate;
	}

	/**
	 * Source image size that arithScaleRate, layoutToCenter and onDraw read instead of the
	 * bitmap's own size, so it should be set before the bitmap arrives.
	 */
	private int imageWidth;

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	private int imageHeight;

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public Bitmap getBitmap() {
		return image;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// startTracking is needed so onKeyUp sees isTracking().
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back goes to scale 1 only when the image is magnified; in every other case the key gets
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.isTracking())
				&& (!(event.isCanceled())) && (getScale() > 1f)) {
			zoomTo(1f);
			handled = true;
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// The bitmap is stored first so that center can map it. Then the zoom about the screen
		// centre is applied relative to the current scale, and layoutToCenter shifts the image by
		// any screen margin that is left.
		super.setImageBitmap(bitmap);
		this.image = bitmap;
		arithScaleRate();
		zoomTo(scaleRate, EnLargePicActivity.screenWidth / 2f, EnLargePicActivity.screenHeight / 2f);
		layoutToCenter();
	}

	/**
	 * Maps the bitmap bounds through the combined matrix and translates it. A side smaller than
	 * the view is centred, and a larger side is moved to close any gap at its edges. For example,
	 * a mapped width of 400 at left 0 in a 720 view gives deltaX 160.
	 */
	protected void center(boolean horizontal, boolean vertical) {
		if (this.image == null) {
			return;
		}
		float deltaX = 0.0F;
		float deltaY = 0.0F;

		Matrix m = getImageViewMatrix();

		RectF rect = new RectF(0.0F, 0.0F, this.image.getWidth(),
				this.image.getHeight());
		m.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		int viewHeight;
		int viewWidth;
		if (vertical) {
			viewHeight = getHeight();
			if (height < viewHeight)
				deltaY = (viewHeight - height) / 2.0F - rect.top;
			else if (rect.top > 0.0F)
				deltaY = -rect.top;
			else if (rect.bottom < viewHeight)
				deltaY = getHeight() - rect.bottom;
		}
		if (horizontal) {
			viewWidth = getWidth();
			if (width < viewWidth)
				deltaX = (viewWidth - width) / 2.0F - rect.left;
			else if (rect.left > 0.0F)
				deltaX = -rect.left;
			else if (rect.right < viewWidth)
				deltaX = viewWidth - rect.right;
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The display size is swapped in landscape, so contentWidth is always the shorter side. The
	 * cast throws unless the context is an Activity.
	 */
	private void init() {
		WindowManager localWindowManager = ((Activity) cx)
				.getWindowManager();
		Display localDisplay = localWindowManager.getDefaultDisplay();
		contentWidth = localDisplay.getWidth();
		contentHeight = localDisplay.getHeight();
		if (contentWidth > contentHeight) {
			contentWidth = localDisplay.getHeight();
			contentHeight = localDisplay.getWidth();
		}

		// With a zero display size the fit scale starts at 1 and the scale type stays as it was;
		// otherwise MATRIX is set so the image matrix takes effect.
		if ((contentWidth == 0) || (contentHeight == 0)) {
			this.scaleRate = 1.0F;
		} else {
			setScaleType(ImageView.ScaleType.MATRIX);
		}
	}

	/**
	 * 将图片放至居中用！
	 */
	public void layoutToCenter() {
		// Shifts the image by half of each spare screen margin, worked out from the stored image
		// size times the current scale; a side that overflows the screen gets no shift. For
		// example, an image 500 wide at scale 1.2 on a 720 screen moves right by 60.
		float targetWidth = imageWidth * getScale();
		float targetHeight = imageHeight * getScale();

		WindowManager localWindowManager = ((Activity) cx)
				.getWindowManager();
		Display localDisplay = localWindowManager.getDefaultDisplay();

		float currentX = localDisplay.getWidth() - targetWidth;
		float currentY = localDisplay.getHeight() - targetHeight;
		float tx = 0;
		float ty = 0;
		if (currentX > 0) {
			tx = currentX / 2;
		}
		if (currentY > 0) {
			ty = currentY / 2;
		}
		postTranslate(tx, ty);
		setImageMatrix(getImageViewMatrix());
	}

	protected float getValue(Matrix matrix, int whichValue) {
		matrix.getValues(this.mMatrixValues);
		// Every read also resets the lower zoom limit to half the screen width over the image
		// width, for example 360 / 1200 = 0.3 on a 720 screen.
		mMinZoom = EnLargePicActivity.screenWidth / 2f / (float) imageWidth;
		return this.mMatrixValues[whichValue];
	}

	/**
	 * 获取缩放比例
	 */
	protected float getScale(Matrix paramMatrix) {
		return getValue(paramMatrix, Matrix.MSCALE_X);
	}

	/**
	 * 获取当前缩放大小
	 */
	protected float getScale() {
		// Only the supplementary matrix's x scale counts, so the base matrix never enters the
		// current scale.
		return getScale(this.mSuppMatrix);
	}

	protected Matrix getImageViewMatrix() {
		// Base first, then supplementary. The same Matrix object is reused and returned on every
		// call.
		this.mDisplayMatrix.set(this.mBaseMatrix);
		this.mDisplayMatrix.postConcat(this.mSuppMatrix);
		return this.mDisplayMatrix;
	}

	protected float maxZoom() {
		if (this.image == null) {
			return 1.0F;
		}

		float fw = this.image.getWidth() / (float) this.mThisWidth;
		float fh = this.image.getHeight() / (float) this.mThisHeight;
		float max = Math.max(fw, fh) * 4.0F;
		return max;
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		float oldScale = getScale();// previous scale

		// The limits apply to the absolute target, before it becomes a relative factor.
		if (scale > mMaxZoom) {
			scale = mMaxZoom;
		} else if (scale < mMinZoom) {
			scale = mMinZoom;
		}

		// postScale multiplies the current scale, so the target is divided by it first. Going from
		// 2 to 3 posts 1.5. The scale turns about the given centre, and center() then puts the
		// image back.
		scale /= oldScale;// 重新计算缩放倍数
		this.mSuppMatrix.postScale(scale, scale, centerX, centerY);// 进行缩放
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	protected void zoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
		// Animates linearly from the current scale to the target over durationMs, posting itself
		// to the Handler again until the time is up. Each step calls the limiting zoomTo with the
		// absolute in-between scale; going from 1 to 2 over 200 ms gives 1.25 after 50 ms.
		final float incrementPerMs = (scale - getScale()) / durationMs;
		final float oldScale = getScale();
		final long startTime = System.currentTimeMillis();
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);
				float target = oldScale + incrementPerMs * currentMs;
				zoomTo(target, centerX, centerY);

				if (currentMs < durationMs) {
					mHandler.post(this);
				}
			}
		});
	}

	/**
	 * Zooms about the middle of the view.
	 */
	protected void zoomTo(float scale) {
		float width = getWidth();
		float height = getHeight();

		zoomTo(scale, width / 2.0F, height / 2.0F);
	}

	/**
	 * The given point is panned to the view centre first, so the zoom then happens about that
	 * point.
	 */
	protected void zoomToPoint(float scale, float pointX, float pointY) {
		float cx = getWidth() / 2.0F;
		float cy = getHeight() / 2.0F;
		panBy(cx - pointX, cy - pointY);
		zoomTo(scale, cx, cy);
	}

	protected void zoomIn() {
		zoomIn(SCALE_RATE);
	}

	protected void zoomOut() {
		zoomOut(SCALE_RATE);
	}

	protected void zoomIn(float rate) {
		// The factor is multiplied in directly; this guard only stops further steps once mMaxZoom
		// has been reached.
		if ((getScale() >= this.mMaxZoom) || (this.image == null)) {
			return;
		}

		float cx = getWidth() / 2.0F;
		float cy = getHeight() / 2.0F;

		this.mSuppMatrix.postScale(rate, rate, cx, cy);
		setImageMatrix(getImageViewMatrix());
	}

	protected void zoomOut(float rate) {
		if (this.image == null) {
			return;
		}

		float cx = getWidth() / 2.0F;
		float cy = getHeight() / 2.0F;

		// A copy is scaled first as a trial. If shrinking would go below 1, the supplementary
		// matrix is reset to plain scale 1 about the view centre, which drops any earlier pan. For
		// example, 1.1 divided by 1.25 gives 0.88, so the scale snaps to 1.
		Matrix tmp = new Matrix(this.mSuppMatrix);
		tmp.postScale(1.0F / rate, 1.0F / rate, cx, cy);
		if (getScale(tmp) < 1F) {
			this.mSuppMatrix.setScale(1.0F, 1.0F, cx, cy);
		} else {
			this.mSuppMatrix.postScale(1.0F / rate, 1.0F / rate, cx, cy);
		}
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	public void postTranslate(float deltaX, float deltaY) {
		this.mSuppMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	float _dy = 0f;

	protected void postTranslateDur(final float dy, final float durationMs) {
		// _dy holds the offset applied so far, so each frame posts only the difference to the next
		// total. For example, dy 100 over 200 ms moves 25 by 50 ms and 25 more by 100 ms.
		_dy = 0F;
		final float incrementPerMs = dy / durationMs;
		final long startTime = System.currentTimeMillis();
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);
				postTranslate(0F, incrementPerMs * currentMs-_dy);
				_dy = incrementPerMs * currentMs;
				if (currentMs < durationMs) {
					mHandler.post(this);
				}
			}
		});
	}

	protected void panBy(float dx, float dy) {
		postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * 外部使用这个方法进行加载图片
	 */
	public void setImageByUrl(String url, FileLoader.FileLoadedListener callback) {
		// The URL and listener are kept so that onDraw can repeat the request after a drawing
		// failure.
		this.url = url;
		this.callback = callback;
		ImageLoader2.loadImage(url, callback);
	}
}
