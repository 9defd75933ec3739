/*
 * A VideoView subclass that adds nothing of its own; its three constructors pass straight to
 * VideoView, so it can be built in code or inflated from XML with attributes and a default style.
 */
package com.raltevia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 播放视频的View（VideoView）
 */
public class WxVideoView extends VideoView {

    public WxVideoView(Context context) {
        super(context);
    }

    public WxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
