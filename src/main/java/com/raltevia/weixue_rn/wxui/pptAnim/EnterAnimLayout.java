/*
 * Draws its children through the registered Anim while an animation runs. startAnim drives rate
 * from 0 to 1 and redraws on each frame, and dispatchDraw lets the Anim change the canvas before
 * the children draw.
 */
package com.raltevia.weixue_rn.wxui.pptAnim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放进场动画的容器：绘制子 View 前交给 Anim 按进度处理画布
 */
public class EnterAnimLayout extends FrameLayout {
    private Anim anim;
    /**
     * Starts at 1 so children draw normally before any animation runs and after it finishes.
     */
    private float rate = 1f;

    public EnterAnimLayout(Context context) {
        super(context);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAnim(Anim anim) {
        this.anim = anim;
    }

    void startAnim(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (anim != null && rate < 1f) {
            // Save and restore confine the Anim's canvas changes to the children, so nothing drawn
            // after this is clipped or moved.
            canvas.save();
            anim.handleCanvas(canvas, rate);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
