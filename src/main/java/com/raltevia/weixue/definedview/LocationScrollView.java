/*
 * Scroll view that forwards every scroll change to a listener and also tracks the scroll
 * direction, notifying a second listener only when that direction flips. Direction tracking and
 * its callback run only while a ScrollChangedListener is set; the orientation listener alone
 * receives nothing. The latest direction can also be polled with getOrientation.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ScrollView;

public class LocationScrollView extends ScrollView {

    public static final int ORIENTATION_UP = 1;//上滑
    public static final int ORIENTATION_DOWN = 2;//下滑
    private int ORIENTATION_CHANGED_MIN_SPAN = 10;
    private ScrollChangedListener mScrollChangedListener;
    private ScrollOrientationChangedListener mScrollOrientationChangedListener;
    /**
     * Starts at 0, which matches neither constant, so the first tracked scroll always fires the
     * orientation callback.
     */
    private int scrollOrientation = 0;


    public LocationScrollView(Context context) {
        super(context);
    }

    public LocationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    public void setOnScrollOrientationChangedListener(ScrollOrientationChangedListener mScrollOrientationChangedListener) {
        this.mScrollOrientationChangedListener = mScrollOrientationChangedListener;
    }

    /**
     * 获取最新滚动方向
     */
    public int getOrientation() {
        return scrollOrientation;
    }

    public void setGestureDetector(GestureDetector mGesture) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 方法触发时，l、t为scroll最新位置，后两个参数为旧位置
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            int orientation = 0;//滑动方向 1上滑，2下滑

            // Moving toward the top, or being at it, counts as down. For example, oldt 100 to t 80
            // gives ORIENTATION_DOWN, 100 to 120 gives ORIENTATION_UP, and t 0 always gives down.
            if (t < oldt || t <= 0) {
                orientation = ORIENTATION_DOWN;
            } else {
                orientation = ORIENTATION_UP;
            }

            if (scrollOrientation != orientation) {//滑动方向改变时通知
                scrollOrientation = orientation;
                if (mScrollOrientationChangedListener != null) {
                    mScrollOrientationChangedListener.onScrollOrientationChanged(scrollOrientation);
                }
            }

            // The plain scroll callback runs after any orientation callback for the same change.
            mScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangedListener {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface ScrollOrientationChangedListener {
        public void onScrollOrientationChanged(int orientation);
    }
}
