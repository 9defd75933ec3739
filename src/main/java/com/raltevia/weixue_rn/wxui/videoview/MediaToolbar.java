package com.raltevia.weixue_rn.wxui.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaToolbar extends FrameLayout {
    public MediaToolbar(Context context) {
        super(context);
    }

    public MediaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
