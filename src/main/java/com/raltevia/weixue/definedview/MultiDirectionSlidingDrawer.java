/*
 * Frame that shows or hides all its children at once. It starts closed, so onFinishInflate hides
 * the inflated children; animateToggle flips the state with no animation, sets every child's
 * visibility to match and calls the one listener for the new state.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 抽屉：打开时显示里面的内容，收起时隐藏；animateToggle 切换并通知打开或收起的监听
 */
public class MultiDirectionSlidingDrawer extends FrameLayout {

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    /**
     * True while the children are VISIBLE; only animateToggle changes it.
     */
    private boolean mOpened;
    private OnDrawerOpenListener mOpenListener;
    private OnDrawerCloseListener mCloseListener;

    public MultiDirectionSlidingDrawer(Context context) {
        super(context);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // mOpened is still false here, so all inflated children start GONE.
            getChildAt(i).setVisibility(mOpened ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mCloseListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    /** 切换是立即完成的，所以从不处于移动中 */
    public boolean isMoving() {
        return false;
    }

    public void animateToggle() {
        mOpened = !mOpened;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(mOpened ? View.VISIBLE : View.GONE);
        }
        // Exactly one listener is called per toggle, chosen by the new state; a null listener is
        // skipped.
        if (mOpened && mOpenListener != null) {
            mOpenListener.onDrawerOpened();
        } else if (!mOpened && mCloseListener != null) {
            mCloseListener.onDrawerClosed();
        }
    }
}
