/*
 * Provides a small white popup, 50 by 40 dp, holding one text view whose text and click listener
 * are set by the caller. It is focusable and dismisses on outside touches.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DensityUtils;

public class TextSelectPop extends PopupWindow {

	private Context mContext;
	private View conView;
	private TextView tv;

	public TextSelectPop(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		conView = LayoutInflater.from(mContext).inflate(
				R.layout.textselect_layout, null);
		tv = (TextView) conView.findViewById(R.id.text_select_tv);
		setWidth(DensityUtils.dpToPx(mContext, 50.0F));
		setHeight(DensityUtils.dpToPx(mContext, 40.0F));
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(conView);
	}

	public void setText(String text) {
		tv.setText(text);
	}

	public void setSelectListener(View.OnClickListener listener) {
		// A null listener is ignored, so any earlier listener stays in place.
		if (listener != null) {
			tv.setOnClickListener(listener);
		}
	}
}
