/*
 * Declares a loading indicator that keeps every behaviour of AVLoadingIndicatorView and only
 * forwards each of the three standard view constructors to it.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class WxloadingView extends AVLoadingIndicatorView {
    public WxloadingView(Context context) {
        super(context);
    }

    public WxloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxloadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
