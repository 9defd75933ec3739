package com.raltevia.weixue_rn.wxui.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class EasySwipeMenuLayout extends ViewGroup {
    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
