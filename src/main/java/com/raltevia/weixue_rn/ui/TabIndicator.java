/*
 * Builds one bottom-tab item in code: an icon box with an unread badge pinned to its top-right
 * corner, and a label below it. The label text and icon come from android:text and
 * android:drawableTop in XML and are read once in init. setCurrentFocus switches the selected
 * state and label colour, and setUnread controls the badge.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;

/**
 * 底部导航的一个页签：图标、文字、未读角标。
 * 图标和文字取布局里的 android:drawableTop 和 android:text；选中时图标取选中状态、文字变主色。
 */
public class TabIndicator extends LinearLayout {
    /**
     * The order here matters: index 0 is text and index 1 is drawableTop, which match the
     * getText(0) and getDrawable(1) calls.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableTop};
    private ImageView ivTab;
    private TextView tvTab;
    private TextView tvTabUnRead;

    public TabIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout iconLayout = new FrameLayout(context);
        ivTab = new ImageView(context);
        // The icon is a fixed 24dp square centred in a 36x28dp box, which leaves room for the
        // badge at the top-right corner.
        iconLayout.addView(ivTab, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density), Gravity.CENTER));
        tvTabUnRead = new TextView(context);
        tvTabUnRead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvTabUnRead.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvTabUnRead.setGravity(Gravity.CENTER);
        tvTabUnRead.setMinWidth((int) (14 * density));
        tvTabUnRead.setBackgroundResource(R.drawable.button_halfround_red1_board_on);
        tvTabUnRead.setVisibility(GONE);
        iconLayout.addView(tvTabUnRead, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(iconLayout, new LayoutParams((int) (36 * density), (int) (28 * density)));
        tvTab = new TextView(context);
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(tvTab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // Skipped when the view is built from code without attributes, which leaves an empty
            // label and no icon.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            tvTab.setText(a.getText(0));
            Drawable icon = a.getDrawable(1);
            if (icon != null) {
                ivTab.setImageDrawable(icon);
            }
            // recycle returns the TypedArray to the framework, so it must not be read after this
            // call.
            a.recycle();
        }
        setCurrentFocus(false);
    }

    public void setCurrentFocus(boolean focus) {
        setSelected(focus);
        // Setting the icon's selected state lets a state-list drawable switch to its selected
        // image.
        ivTab.setSelected(focus);
        tvTab.setTextColor(ContextCompat.getColor(getContext(), focus ? R.color.main : R.color.gray1));
    }

    /**
     * 未读数，0 时隐藏角标
     */
    public void setUnread(int count) {
        // Counts above 99 show as "99+". Zero or a negative count hides the badge, but its text is
        // still updated.
        tvTabUnRead.setText(count > 99 ? "99+" : String.valueOf(count));
        tvTabUnRead.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public TextView getTvTabUnRead() {
        return tvTabUnRead;
    }
}
