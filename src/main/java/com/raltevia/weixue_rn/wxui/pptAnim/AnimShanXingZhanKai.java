/*
 * Reveals content through a pie-shaped clip centred on the view, opening like a fan as progress
 * goes from 0 to 1. The circle's radius is the full diagonal, so at full progress the clip covers
 * every corner.
 */
package com.raltevia.weixue_rn.wxui.pptAnim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class AnimShanXingZhanKai extends Anim {

    Path path1 = new Path();
    RectF oval;

    public AnimShanXingZhanKai(EnterAnimLayout enterAnimLayout) {
        super(enterAnimLayout);
        //1.勾股定理：计算矩形对角线的长度
        float drawableR = (float) Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));

        //2.以屏幕中心点为圆心、对角线长度为半径，创建圆的外切正方形，作为RectF
        oval = new RectF(
                w / 2.0F - drawableR,
                h / 2.0F - drawableR,
                w + drawableR - w / 2.0F,
                h + drawableR - h / 2.0F);

    }

    @Override
    public void handleCanvas(Canvas canvas, float f) {
        path1.reset();
        //3.计算不同进度下，path1需要画的，扇形的范围
        path1.addArc(oval, 270 - 180 * f, 360 * f);
        // Joining the arc to the centre before closing turns it into a wedge instead of a
        // chord-cut segment.
        path1.lineTo(w / 2.0F, h / 2.0F);
        path1.close();
        canvas.clipPath(path1);
        canvas.save();
    }
}
