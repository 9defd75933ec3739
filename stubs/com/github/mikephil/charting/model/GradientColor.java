// Stand-in for MPAndroidChart's GradientColor: a bar's start and end colour (taken, not drawn).
package com.github.mikephil.charting.model;

public class GradientColor {
    public GradientColor(int startColor, int endColor) {
    }
}
