/*
 * A linear layout that takes drawable states from its children, with no background of its own,
 * leaving the background to XML or the caller.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WxTextInputLayout2 extends LinearLayout {

    public WxTextInputLayout2(Context context) {
        this(context, null);
    }

    public WxTextInputLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxTextInputLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to super, so the three-argument form behaves like the
        // two-argument one.
        super(context, attrs);

        setAddStatesFromChildren(true);
    }
}
