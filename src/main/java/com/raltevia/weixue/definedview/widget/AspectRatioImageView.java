package com.raltevia.weixue.definedview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.raltevia.weixue.R;

/**
 * Aspect ratio image view is an ImageView with a fixed aspect ratio.
 * <p/>
 * The view will always maintains the aspect ratio according to the given aspect ratio value. e.g. you can give aspect
 * ratio 0.5 to say: image width : image height = 2 : 1
 * <p/>
 * You may specify "resizeByWidth = false" to adjust image width, either the width or height should be wrap_content or
 * match_parent according to which aspect should be disrespect for.
 */
public class AspectRatioImageView extends ImageView {

	/**
	 * Height-over-width ratio when resizing by width, width-over-height otherwise.
	 */
	private final float ratio;

	private final boolean resizeByWidth;

	public AspectRatioImageView(Context context) {
		this(context, null);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
		// Only an attribute value of 1, which is also the default, sizes height from width; any
		// other value sizes width from height.
		resizeByWidth = ta.getInt(R.styleable.AspectRatioImageView_arResize, 1) == 1;
		float ratio = ta.getFloat(R.styleable.AspectRatioImageView_arRatio, 1.0f);
		// A zero or negative ratio falls back to 1.0, so the derived side is never zero or
		// negative.
		this.ratio = ratio <= 0 ? 1.0f : ratio;
		ta.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (resizeByWidth) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Height is width times ratio, rounded up: a width of 300 with ratio 0.5 gives an
			// exact height of 150.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(width * ratio), MeasureSpec.EXACTLY);
		} else {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Width is height times ratio: a height of 200 with ratio 0.5 gives an exact width of
            // 100.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)Math.ceil(height * ratio), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
