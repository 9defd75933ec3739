/*
 * A popup as wide as the display and 57dp tall holding six color checkboxes that act as one
 * single-choice picker. Each click clears every box, stores the color mapped to the clicked box's
 * id, and re-checks that box. getColor returns the latest choice. Callers open it with
 * showAsDropDown and can read the color in the dismiss listener they register.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;

public class ColorDigestPopUtil implements View.OnClickListener {

    PopupWindow popupWindow;
    CheckBox checkBlack, checkBlue, checkGreen, checkRed, checkPink,
            checkOrange;
    /**
     * Starts at the same value the black box maps to, matching checkBlack being checked in the
     * constructor.
     */
    int checkColor = Color.parseColor("#565656");

    public ColorDigestPopUtil(Context context) {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.digest_color_layout, null);

        int width = ((WindowManager) (context
                .getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()
                .getWidth();

        // dp to px with rounding: at density 2.0 this is 57*2+0.5 = 114.5, giving 114; at 1.5 it
        // gives 86.
        int height = (int) (57 * context.getResources().getDisplayMetrics().density + 0.5f);

        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setTouchable(true);
        // A background drawable is needed for outside touches to dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        checkBlack = (CheckBox) view.findViewById(R.id.check_black);
        checkBlue = (CheckBox) view.findViewById(R.id.check_blue);
        checkGreen = (CheckBox) view.findViewById(R.id.check_green);
        checkRed = (CheckBox) view.findViewById(R.id.check_red);
        checkPink = (CheckBox) view.findViewById(R.id.check_pink);
        checkOrange = (CheckBox) view.findViewById(R.id.check_orange);
        checkBlack.setChecked(true);
        checkBlack.setOnClickListener(this);
        checkBlue.setOnClickListener(this);
        checkGreen.setOnClickListener(this);
        checkRed.setOnClickListener(this);
        checkPink.setOnClickListener(this);
        checkOrange.setOnClickListener(this);

    }

    private void clearCheck() {
        checkBlack.setChecked(false);
        checkBlue.setChecked(false);
        checkGreen.setChecked(false);
        checkRed.setChecked(false);
        checkPink.setChecked(false);
        checkOrange.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // Clearing all boxes first gives radio-button behaviour. A click on the already-checked
        // box, which CheckBox itself toggles off, ends checked again through the setChecked below.
        clearCheck();
        // An id outside these six leaves the previous color in place.
        switch (v.getId()) {
            case R.id.check_black:
                checkColor = Color.parseColor("#565656");
                break;
            case R.id.check_red:
                checkColor = Color.parseColor("#e53e53");
                break;
            case R.id.check_blue:
                checkColor = Color.parseColor("#29b5ef");
                break;
            case R.id.check_green:
                checkColor = Color.parseColor("#07c43f");
                break;
            case R.id.check_pink:
                checkColor = Color.parseColor("#d44b8c");
                break;
            case R.id.check_orange:
                checkColor = Color.parseColor("#ffc259");
                break;
        }
        ((CheckBox) v).setChecked(true);

    }

    public void showAsDropDown(View anchor, int xoff, int ydff) {
        popupWindow.showAsDropDown(anchor, xoff, ydff);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public int getColor() {
        return checkColor;
    }

}
