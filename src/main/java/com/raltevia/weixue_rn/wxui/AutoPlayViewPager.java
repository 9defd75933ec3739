/*
 * ViewPager that turns its own pages on a main-thread timer. setCount arms a repeating task. A
 * finger held down pauses it, and lifting the finger restarts it. Attaching to the window restarts
 * it and detaching stops it. The task reschedules itself only while there is more than one page.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动翻页的轮播：setCount 之后每隔几秒翻到下一页，到最后一页回到第一页
 */
public class AutoPlayViewPager extends ViewPager {
    private static final long INTERVAL = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int count;
    /**
     * Wraps around with modulo: with count 3, page 2 goes to (2 + 1) % 3 = 0, the first page. Once
     * count is 1 or less, the task stops rescheduling.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoPlayViewPager(Context context) {
        super(context);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页数，多于一页时开始自动翻页
     */
    public void setCount(int count) {
        this.count = count;
        // Pending posts are removed first, so repeated setCount calls don't stack several timers.
        stopImageTimerTask();
        if (count > 1) {
            handler.postDelayed(nextTask, INTERVAL);
        }
    }

    public void stopImageTimerTask() {
        handler.removeCallbacks(nextTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopImageTimerTask();
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && count > 1) {
            // Lifting the finger, or a cancelled gesture, restarts a full-interval wait; the
            // earlier ACTION_DOWN already removed any pending post.
            handler.postDelayed(nextTask, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (count > 1) {
            stopImageTimerTask();
            handler.postDelayed(nextTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the handler keeps no pending task that would go on turning a view
        // that is off screen.
        stopImageTimerTask();
        super.onDetachedFromWindow();
    }
}
