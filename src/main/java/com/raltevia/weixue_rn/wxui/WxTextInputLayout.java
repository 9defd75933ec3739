/*
 * A linear layout that takes drawable states such as focus from its children, so its
 * edittext_layout_select background reacts when a child edit text is focused.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raltevia.weixue_rn.R;

public class WxTextInputLayout extends LinearLayout {

    public WxTextInputLayout(Context context) {
        this(context, null);
    }

    public WxTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to super, so the style argument has no effect.
        super(context, attrs);

        setAddStatesFromChildren(true);
        setBackgroundResource(R.drawable.edittext_layout_select);
    }
}
