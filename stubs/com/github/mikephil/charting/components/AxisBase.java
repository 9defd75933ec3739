// Stand-in for MPAndroidChart's AxisBase: an axis' range, label count and formatter (taken, not drawn).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Every setter here is empty, so range, label count, granularity and formatter settings are
 * neither stored nor read back.
 */
public abstract class AxisBase extends ComponentBase {
    public void setValueFormatter(ValueFormatter f) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setGridLineWidth(float width) {
    }
}
