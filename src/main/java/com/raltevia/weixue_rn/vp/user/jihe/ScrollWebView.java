/*
 * WebView that passes scroll offsets to an optional callback and reports its content height in
 * screen pixels.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能报告滚动位置和内容实际高度的 WebView
 */
public class ScrollWebView extends WebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new left and top offsets are passed on; the old offsets are dropped.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    /**
     * 内容高度（像素）
     */
    public int getMeasureContentHeight() {
        // Multiplies the content height by display density, and the cast truncates toward zero.
        // For example, 500 at density 2.0 gives 1000, and 333 at density 1.5 gives 499.5, which
        // becomes 499.
        return (int) (getContentHeight() * getResources().getDisplayMetrics().density);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }
}
