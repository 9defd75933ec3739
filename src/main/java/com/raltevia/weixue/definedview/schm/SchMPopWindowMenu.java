/*
 * Builds a vertical menu of icon buttons and shows it in a PopupWindow anchored below a view. Both
 * constructors convert the dp width to pixels and prepare the LinearLayout container, using either
 * a caller-chosen or the default background. addItem appends buttons tagged with their id that
 * share one click listener, so callers tell items apart by tag. show builds a new PopupWindow only
 * while isDimss is true, and the dismiss listener or dismiss() sets it back, so show calls made
 * while the menu is open do nothing. getWidth, getHeight and dismiss need show to have run first,
 * since popupWindow starts null.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DensityUtils;

public class SchMPopWindowMenu {

    private LinearLayout view;
    private PopupWindow popupWindow;
    private int width = 0;
    private android.view.View.OnClickListener onClickListener;
    private Context context;
    /**
     * True while no menu is on screen; it gates show.
     */
    private boolean isDimss = true;

    public SchMPopWindowMenu(int width, int bgRes, Context context, android.view.View.OnClickListener onClickListener) {
        this.context = context;
        // Held in pixels; show uses it to line the menu's right edge up with the anchor.
        this.width = DensityUtils.dpToPx(context, width);
        this.onClickListener = onClickListener;
        view = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.width,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(bgRes);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public SchMPopWindowMenu(int width, Context context, android.view.View.OnClickListener onClickListener) {
        this.context = context;
        this.width = DensityUtils.dpToPx(context, width);
        this.onClickListener = onClickListener;
        view = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.width,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.schmpopwindowshape);
        view.setOrientation(LinearLayout.VERTICAL);
    }


    public void show(View locationView,int type,int offsetMinusRightDp,int offsetDownDp){
        if(isDimss) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background is what lets outside touches dismiss a PopupWindow on older
            // Android versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shifts left by how much wider the menu is than the anchor, then right by the dp
            // offset, e.g. a 120px menu, a 40px anchor and offset 0 give -80.
            int offsetMinusRight = -(width - locationView.getMeasuredWidth()) + DensityUtils.dpToPx(context, offsetMinusRightDp);
            int offsetDown = DensityUtils.dpToPx(context, offsetDownDp);
            popupWindow.showAsDropDown(locationView, offsetMinusRight, offsetDown);
            // These flags are set after showing, so the update() call below is what applies them
            // to the open window.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isDimss = true;
                }
            });
            popupWindow.update();
            isDimss = false;
        }
    }

    public int getWidth(){
        return popupWindow.getWidth();
    }

    public int getHeight(){
        return popupWindow.getHeight();
    }

    public void dismiss(){
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        isDimss = true;
    }

    public void addItem(int id ,int iconRes,String title){
        Button mOption = new Button(context);
        mOption.setText(title);
        // The id goes into the tag, since every button shares the one listener and the listener
        // has only the view to go on.
        mOption.setTag(Integer.valueOf(id));
        // Padding, drawable padding and the margins below are raw pixels, while the height is
        // converted from 30dp.
        mOption.setPadding(0,9, 0, 9);
        mOption.setBackgroundDrawable(null);
        mOption.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mOption.setCompoundDrawablePadding(8);
        mOption.setTextSize(14);
        mOption.setOnClickListener(onClickListener);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context,30.0F));
        mLayoutParams.setMargins(20,10, 20, 10);
        view.addView(mOption,mLayoutParams);
    }
}
