// Stand-in for MPAndroidChart's BarChart: holds bar data (drawn plainly).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Setters here are empty; groupBars does nothing without data, where the library throws, and
 * otherwise reassigns entry x values in place without redrawing.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) return;
        float barWidth = mData.getBarWidth();
        float groupWidth = mData.getGroupWidth(groupSpace, barSpace);
        for (int j = 0; j < mData.getDataSetCount(); j++) {
            List<BarEntry> values = ((BarDataSet) mData.getDataSetByIndex(j)).getValues();
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2f + j * (barWidth + barSpace) + (barWidth + barSpace) / 2f);
            }
        }
    }
}
