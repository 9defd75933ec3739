package com.raltevia.weixue_rn.wxui.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CourseShareView extends FrameLayout {
    public CourseShareView(Context context) {
        super(context);
    }

    public CourseShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
