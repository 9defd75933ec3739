/*
 * Base for slide entry animations. The constructor registers the instance with its
 * EnterAnimLayout, replacing any earlier one, and records the layout's size at that moment, so w
 * and h are 0 if it is created before layout.
 */
package com.raltevia.weixue_rn.wxui.pptAnim;

import android.graphics.Canvas;

/**
 * 课件进场动画：子类按进度（0~1）裁剪画布
 */
public abstract class Anim {
    protected final EnterAnimLayout view;
    protected final float w;
    protected final float h;

    public Anim(EnterAnimLayout view) {
        this.view = view;
        this.w = view.getWidth();
        this.h = view.getHeight();
        view.setAnim(this);
    }

    public abstract void handleCanvas(Canvas canvas, float rate);

    public void startAnimation(long duration) {
        view.startAnim(duration);
    }
}
