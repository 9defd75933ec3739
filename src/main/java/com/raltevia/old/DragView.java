/*
 * Lets a floating container be dragged with translationX/Y and, on release, slides it sideways to
 * the nearer edge of its parent. onTouchEvent records the start on down and enters drag mode once
 * the finger passes the touch slop. While dragging it moves the view through moveTo, which clamps
 * to the parent, and on up it calls stickToSide.
 */
package com.raltevia.old;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮：拖动后松手靠到左右边；拖动结束的那次点击由 isDrag 判断忽略
 */
public class DragView extends FrameLayout {
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves during the drag, so view-local
     * coordinates would shift under the finger.
     */
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean isDrag;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 最近一次手势是不是拖动
     */
    public boolean isDrag() {
        return isDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this view's onTouchEvent, so child views never
        // receive touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example: with a slop of 24 px, moving 20 px right and 15 px down gives a
                // distance of 25, which starts the drag and drops the pressed look.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    stickToSide();
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the view inside the parent: with parent width 1080, left 900 and right 1000,
            // tx is held in [-900, 80], so 150 becomes 80.
            tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
            ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }

    private void stickToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getLeft() + getTranslationX() + getWidth() / 2f;
        // Example: parent width 1080, left 900, width 100 and translationX -600 give a centre of
        // 350, which is under 540, so the target is -900, flush with the left edge.
        float target = center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }
}
