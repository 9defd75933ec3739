package com.raltevia.weixue_rn.wxui.pptAnim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EnterAnimLayout extends FrameLayout {
    public EnterAnimLayout(Context context) {
        super(context);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
