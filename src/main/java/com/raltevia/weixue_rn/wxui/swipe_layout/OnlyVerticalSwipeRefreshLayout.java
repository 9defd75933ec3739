/*
 * Lets a swipe-to-refresh container hand horizontal drags to its children instead of treating them
 * as pull gestures. For each gesture it remembers where the finger first went down. Once the
 * sideways distance from that point passes the system touch slop, it stops intercepting for the
 * rest of that gesture.
 */
package com.raltevia.weixue_rn.wxui.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float prevX;
    /**
     * Smallest movement in pixels that counts as a drag, scaled for the device's screen density.
     */
    private int touchSlop;
    /**
     * Set once a gesture turns sideways. It stays true until the next ACTION_DOWN, so later
     * vertical moves in the same gesture are not intercepted either.
     */
    private boolean declined;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                // Each new gesture starts undecided.
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动超过阈值后不再拦截，交给子控件处理
                float toRealMove = Math.abs(event.getX() - prevX);
                // Example: with a slop of 16 px, a move 20 px to the side of the down point sets
                // declined. Every later MOVE in that gesture then returns false at once.
                if (declined || toRealMove > touchSlop) {
                    declined = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
