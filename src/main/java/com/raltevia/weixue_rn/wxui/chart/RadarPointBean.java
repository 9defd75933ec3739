/*
 * Hit region for one radar dimension: a circular sector given by a center, a radius, a start angle
 * and a sweep in degrees.
 */
package com.raltevia.weixue_rn.wxui.chart;

/**
 * 雷达图上一个维度的点击区域：以圆心为顶点、沿该维度轴线展开的扇形
 */
public class RadarPointBean {
    private final float centerX;
    private final float centerY;
    private final float radius;
    private final float startAngle;
    private final float sweepAngle;

    public RadarPointBean(float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /**
     * 点 (x, y) 是否落在这个扇形里
     */
    public boolean isIn(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        // Points farther than radius from the center are outside whatever their angle.
        if (Math.hypot(dx, dy) > radius) {
            return false;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        // On screen coordinates, where y grows downward, atan2 gives degrees clockwise from the +x
        // axis; the double modulo maps the difference from startAngle into [0, 360), so a start of
        // 330 and a touch at 10 degrees give an offset of 40.
        double offset = ((angle - startAngle) % 360 + 360) % 360;
        return offset <= sweepAngle;
    }
}
