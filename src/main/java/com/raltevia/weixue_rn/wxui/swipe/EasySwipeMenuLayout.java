/*
 * Stacks the visible content children top to bottom at full width and places the right menu just
 * past the right edge, at the content's height; a left swipe scrolls the whole layout to bring the
 * menu into view. A horizontal move beyond the touch slop is intercepted from the children.
 * onTouchEvent then follows the finger with the scroll clamped between 0 and the menu width. On
 * release, a Scroller settles the menu open or closed, and computeScroll applies each step.
 * Swiping stays off while disabled, or while the menu is missing or GONE.
 */
package com.raltevia.weixue_rn.wxui.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.raltevia.weixue_rn.R;

/**
 * 左滑露出右侧菜单（id 为 right 的子 View）的列表项；其余子 View 按竖直方向排在内容区
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private final Scroller scroller;
    private boolean canLeftSwipe = true;
    private View rightMenu;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        return rightMenu == null || rightMenu.getVisibility() == GONE ? 0 : rightMenu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The menu is looked up on every measure, so a menu added or removed later is picked up.
        rightMenu = findViewById(R.id.right);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == rightMenu) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            contentHeight += child.getMeasuredHeight();
        }
        if (rightMenu != null && rightMenu.getVisibility() != GONE) {
            // The menu chooses its own width, but its height is forced to the total content
            // height.
            measureChild(rightMenu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == rightMenu) {
                continue;
            }
            child.layout(0, top, width, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        if (rightMenu != null && rightMenu.getVisibility() != GONE) {
            // Placed off-screen to the right; a scrollX equal to its width reveals it fully.
            rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canLeftSwipe || menuWidth() == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once dragging starts, the parent, such as a scrolling list, is asked not to
                    // intercept, so it cannot take over the swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canLeftSwipe || menuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving 30px to the left raises scrollX by 30; the clamp keeps it
                // between closed (0) and fully open (the menu width).
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end: with a 200px menu, a scroll of 120 opens to 200 and a
                // scroll of 80 closes to 0.
                int end = getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                scroller.startScroll(getScrollX(), 0, end - getScrollX(), 0, 200);
                invalidate();
                dragging = false;
                return true;
            default:
                // Returning true, including on ACTION_DOWN, keeps the later events of the gesture
                // coming here.
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
