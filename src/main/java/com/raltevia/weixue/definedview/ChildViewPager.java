/*
 * A ViewPager that keeps horizontal swipes for itself while it has more than one child, by asking
 * its parent not to intercept on press and move. It also treats a release within 5 pixels of the
 * press point as a single tap and hands it to an optional listener instead of the pager's own
 * handling. The press position is recorded on ACTION_DOWN and read back on ACTION_UP.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {
    /**
     * Press position in view coordinates, written on ACTION_DOWN and compared on ACTION_UP.
     */
    PointF downPoint = new PointF();

    PointF curP = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        boolean b = true;
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downPoint.x = paramMotionEvent.getX();
                this.downPoint.y = paramMotionEvent.getY();
                // With a single child there is nothing to page to, so the parent is still allowed
                // to take the gesture.
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return super.onTouchEvent(paramMotionEvent);
                }
                break;
            case MotionEvent.ACTION_UP:
                float distant = PointF.length(paramMotionEvent.getX() - downPoint.x, paramMotionEvent.getY()
                        - downPoint.y);
                // Example: press at (100,50) and release at (102,53) gives a distance of about
                // 3.6, so it is a tap and super never sees this UP; release at (103,54) gives
                // exactly 5, which falls through to normal paging.
                if (distant < 5) {
                    onSingleTouch();
                    return b;
                }
                break;
        }
        return super.onTouchEvent(paramMotionEvent);
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();

    }

    /**
     * May stay null; onSingleTouch checks before calling it.
     */
    OnSingleTouchListener onSingleTouchListener;

    public void onSingleTouch() {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(
            OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

}
