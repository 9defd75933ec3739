/*
 * Shows a popup for picking one of six sizes. The constructor inflates the layout, sizes the popup
 * to the display width and 57 dp tall, and shows option one as selected. Clicks on each option and
 * on its surrounding LinearLayout all reach onClick. onClick resets all six backgrounds, then
 * highlights the chosen option and stores its size, from 16 to 36 in steps of 4, in pixSize for
 * getPixSize.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;

public class DigestPopUtil implements View.OnClickListener{

	PopupWindow popupWindow;
	CheckedTextView checkOne;
	CheckedTextView checkTwo;
	CheckedTextView checkThree;
	CheckedTextView checkFour;
	CheckedTextView checkFive;
	CheckedTextView checkSix;
	/**
	 * Stays 0 until an option is tapped, even though option one is drawn as selected from the
	 * start.
	 */
	int pixSize = 0;
    final int pixOne = 16;
    final int pixTwo = 20;
    final int pixThree = 24;
    final int pixFour = 28;
    final int pixFive = 32;
    final int pixSix = 36;
	Context mContext;
	
	public DigestPopUtil(Context context) {
		super();
		mContext = context;
		popupWindow = new PopupWindow(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.digest_pix_layout, null);
		
		// Display width in pixels, so the popup spans the screen.
		int w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Converts 57 dp to pixels with rounding, e.g. density 2.0 gives 114.5, truncated to 114;
		// density 1.5 gives 86.
		int dip = (int) (57 * dm.density + 0.5f);
		popupWindow.setWidth(w);
		popupWindow.setHeight(dip);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
		// A non-null background is what lets outside touches dismiss the popup on older Android
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
        checkOne = (CheckedTextView) contentView.findViewById(R.id.check_one);
        checkTwo = (CheckedTextView) contentView.findViewById(R.id.check_two);
        checkThree = (CheckedTextView) contentView.findViewById(R.id.check_three);
        checkFour = (CheckedTextView) contentView.findViewById(R.id.check_four);
        checkFive = (CheckedTextView) contentView.findViewById(R.id.check_five);
        checkSix = (CheckedTextView) contentView.findViewById(R.id.check_six);
		checkOne.setBackgroundResource(R.drawable.check_one_selected);
		LinearLayout llCheckOne = (LinearLayout) contentView.findViewById(R.id.ll_check_one);
		LinearLayout llCheckTwo = (LinearLayout) contentView.findViewById(R.id.ll_check_two);
		LinearLayout llCheckThree = (LinearLayout) contentView.findViewById(R.id.ll_check_three);
		LinearLayout llCheckFour = (LinearLayout) contentView.findViewById(R.id.ll_check_four);
		LinearLayout llCheckFive = (LinearLayout) contentView.findViewById(R.id.ll_check_five);
		LinearLayout llCheckSix = (LinearLayout) contentView.findViewById(R.id.ll_check_six);
		// Both the container and the inner view get the listener, so a tap anywhere on an option
		// reaches onClick.
		llCheckOne.setOnClickListener(this);
		llCheckTwo.setOnClickListener(this);
		llCheckThree.setOnClickListener(this);
		llCheckFour.setOnClickListener(this);
		llCheckFive.setOnClickListener(this);
		llCheckSix.setOnClickListener(this);
		checkOne.setOnClickListener(this);
		checkTwo.setOnClickListener(this);
		checkThree.setOnClickListener(this);
		checkFour.setOnClickListener(this);
		checkFive.setOnClickListener(this);
		checkSix.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Log.d("dev", "draw start");
		// Each case matches both the container's id and the inner view's id, so they behave the
		// same.
		switch (view.getId()) {
		case R.id.ll_check_one:
		case R.id.check_one:
			// Resetting all six first leaves exactly one option highlighted.
			clearSelected();
			checkOne.setBackgroundResource(R.drawable.check_one_selected);
			pixSize = pixOne;
			break;
		case R.id.ll_check_two:
		case R.id.check_two:
			clearSelected();
			checkTwo.setBackgroundResource(R.drawable.check_two_selected);
			pixSize = pixTwo;
			break;
		case R.id.ll_check_three:
		case R.id.check_three:
			clearSelected();
			checkThree.setBackgroundResource(R.drawable.check_three_selected);
			pixSize = pixThree;
			break;
		case R.id.ll_check_four:
		case R.id.check_four:
			clearSelected();
			checkFour.setBackgroundResource(R.drawable.check_four_selected);
			pixSize = pixFour;
			break;
		case R.id.ll_check_five:
		case R.id.check_five:
			clearSelected();
			checkFive.setBackgroundResource(R.drawable.check_five_selected);
			pixSize = pixFive;
			break;
		case R.id.ll_check_six:
		case R.id.check_six:
			clearSelected();
			checkSix.setBackgroundResource(R.drawable.check_six_selected);
			pixSize = pixSix;
			break;
		default:
			break;
		}
	}
	
	private void clearSelected() {
	    checkOne.setBackgroundResource(R.drawable.round_one_layout);
	    checkTwo.setBackgroundResource(R.drawable.round_two_layout);
	    checkThree.setBackgroundResource(R.drawable.round_three_layout);
	    checkFour.setBackgroundResource(R.drawable.round_four_layout);
	    checkFive.setBackgroundResource(R.drawable.round_five_layout);
	    checkSix.setBackgroundResource(R.drawable.round_six_layout);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
		popupWindow.setOnDismissListener(dismissListener);
	}
	
	/**
	 * Anchors the popup below v, shifted by the x and y offsets in pixels.
	 */
	public void showPopView(View v, int x, int y){
		popupWindow.showAsDropDown(v, x, y);
	}
	
	public int getPixSize(){
		return pixSize;
	}
}
