/*
 * Static helpers that build GradientDrawable backgrounds: a rounded solid fill, per-corner radii,
 * a rounded multi-colour gradient, and a rounded fill with a stroke. Single radius values go
 * through DensityUtil.dp2px. Per-corner radii and the stroke width are passed to GradientDrawable
 * as given.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.raltevia.core.tools.DensityUtil;

/**
 * func 生成背景色
 */
public class DrawableUtil {

    public static GradientDrawable createGradient(Context context, float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(context, radius));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * GradientDrawable takes eight values here, an x and a y radius for each corner clockwise from
     * top-left, all in pixels, so callers must convert from dp themselves.
     */
    public static GradientDrawable createGradientRadii(Context context, float[] radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 生成圆角渐变背景
     *
     * @param context      上下文
     * @param radius       圆角大小(dp)
     * @param gradientType 渐变类型
     * @param angle        渐变方向
     * @param colors       渐变颜色
     * @return 渐变背景
     */
    public static GradientDrawable createGradient(Context context, float radius, int gradientType, GradientDrawable.Orientation angle,
                                                  int[] colors) {
        // gradientType selects linear, radial or sweep; the orientation applies to the linear
        // case.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(context, radius));
        drawable.setColors(colors);
        drawable.setGradientType(gradientType);
        drawable.setOrientation(angle);
        return drawable;
    }

    public static GradientDrawable createGradientStroke(Context context, float radius, int color, int strokeSize, int
            strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(context, radius));
        drawable.setColor(color);
        // strokeSize is in pixels, unlike the radius, which is converted.
        drawable.setStroke(strokeSize, strokeColor);
        return drawable;
    }
}
