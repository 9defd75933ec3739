package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
