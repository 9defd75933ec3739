/*
 * Builds a vertical popup menu item by item and shows it at a given position or centered under an
 * anchor. The constructor sets up an empty LinearLayout inside a focusable PopupWindow. addItem
 * then appends inflated item views separated by one-pixel lines, each tagged with its index and
 * wired to the single click listener passed in. The isDimss flag tracks whether the window is
 * closed, and show calls are ignored while it is open.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DensityUtils;

public class PopWindowMenu {

	private Context context;
	private LinearLayout view;
	private LayoutInflater inflater;
	private int width = 0;
	private PopupWindow popupWindow;
	/**
	 * True while the popup is closed; both show methods set it false, and dismiss or the dismiss
	 * listener set it back to true.
	 */
	private boolean isDimss;
	private float itemTextSize;
	private int itemTextColor;
	private int resID;
	private View.OnClickListener onClickListener;

	public PopWindowMenu(int width, Context context, View.OnClickListener onClickListener) {
		this(width, R.drawable.mm_title_functionframe, context, onClickListener);
	}

	public PopWindowMenu(int width, int resID, Context context, View.OnClickListener onClickListener) {
		this.resID = resID;
		this.context = context;
		this.onClickListener = onClickListener;
		// The width argument goes through DensityUtils.dip2px before it sizes both the layout and
		// the window.
		this.width = DensityUtils.dip2px(context, width);
		init();
	}

	private void init() {
		inflater = LayoutInflater.from(context);
		isDimss = true;
		itemTextSize = context.getResources().getDimension(R.dimen.size_3);
		itemTextColor = context.getResources().getColor(R.color.color_3);
		view = new LinearLayout(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		view.setBackgroundResource(resID);
		view.setGravity(Gravity.CENTER);
		view.setOrientation(LinearLayout.VERTICAL);
		popupWindow = new PopupWindow(view, width,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// Resets the flag when the window closes by an outside touch or the back key; otherwise
		// later show calls would be ignored.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				isDimss = true;
			}
		});
	}

	public void show(View parent, int gravity, int x, int y) {
		if (isDimss) {
			popupWindow.showAtLocation(parent, gravity, x, y);
			isDimss = false;
		}
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// Centers the popup horizontally under the anchor, e.g. an anchor 100 px wide and a menu
		// 300 px wide give (100 - 300) / 2 = -100. The anchor must already be measured, or its
		// width reads as 0.
		int xoffs = (anchor.getMeasuredWidth() - width) / 2;
		
		if (isDimss) {
			popupWindow.showAsDropDown(anchor, xoffs, yoff);
			isDimss = false;
		}
	}

	public int getWidth() {
		return popupWindow.getWidth();
	}

	public int getHeight() {
		return popupWindow.getHeight();
	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// The flag is reset even when the window was not showing.
		isDimss = true;
	}

	/**
	 * A divider goes before every item except the first, so n items give 2n - 1 children. The
	 * index is stored as the view tag so the shared click listener can tell items apart; an iconID
	 * of 0 or a promptIconID of 0 or below leaves the layout's default image.
	 */
	public void addItem(int index, int iconID, int promptIconID, String text) {
		if (view.getChildCount() > 0) {
			View lineView = new View(context);
			lineView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1));
			lineView
					.setBackgroundColor(context.getResources().getColor(R.color.gl_background));
			view.addView(lineView);
		}
		View btn = inflater.inflate(R.layout.pop_menu_item_layout, null);
		if (iconID != 0) {
			ImageView iconImg = (ImageView) btn.findViewById(R.id.item_icon);
			iconImg.setImageResource(iconID);
		}
		if (promptIconID > 0) {
			ImageView promptIconImg = (ImageView) btn.findViewById(R.id.item_prompt_icon);
			promptIconImg.setImageResource(promptIconID);
		}
		btn.setTag(index);
		btn.setOnClickListener(onClickListener);
		TextView titleTv = (TextView) btn.findViewById(R.id.item_text);
		titleTv.setText(text);
		view.addView(btn);
	}

}
