/*
 * Sets up an MPAndroidChart radar chart and draws one filled series from an int array. init sets
 * the web colours, hides the y labels and the legend, starts the entry animation and installs an x
 * formatter that cycles a fixed five-name array. setValueFormatter replaces that formatter, and
 * setData builds the single data set.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.raltevia.weixue_rn.R;

import java.util.ArrayList;

/**
 *  雷达图
 *  使用：setData()
 */
public class WxRadarChart extends RadarChart {
    public WxRadarChart(Context context) {
        super(context);
        init(context);
    }

    public WxRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Exposes the base class's protected x-axis renderer to outside callers.
     */
    public XAxisRendererRadarChart getmXAxisRenderer() {
        return mXAxisRenderer;
    }
    void init(Context context){
        // Every constructor runs this. The animate call below starts its 1400 ms eased animation
        // here, before any data exists, and setData does not animate again.
        getDescription().setEnabled(false);



        setWebLineWidth(1f);
        setWebColor(ContextCompat.getColor(getContext(), R.color.main));
        setWebLineWidthInner(1f);
        setWebColorInner(Color.LTGRAY);
        setWebAlpha(100);

        // animate calls invalidate()...
        animateXY(
                1400, 1400,
                Easing.EaseInOutQuad, Easing.EaseInOutQuad);

        XAxis xAxis = getXAxis();

        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        final YAxis yAxis = getYAxis();
        // Five y-axis steps are computed even though their labels are hidden, so they only set the
        // spacing of the web's inner rings.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setDrawLabels(false);
        Legend l = getLegend();
        l.setEnabled(false);

        final String[] mActivities = new String[]{"Burger", "Steak", "Salad", "Pasta", "Pizza"};
        // 自定义X轴数据显示
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis index i maps to name i, wrapping after five, so value 6 gives the second
                // name.
                return mActivities[(int) value % mActivities.length];
            }
        });

    }

    /**
     * Replaces the five-name default; the new formatter receives each spoke's axis index.
     */
    public void setValueFormatter(ValueFormatter valueFormatter){
        XAxis xAxis = getXAxis();
        xAxis.setValueFormatter(valueFormatter);
    }

    /**
     * Each int becomes one spoke in array order, so intData[i] sits on axis index i and takes
     * label i from the current formatter.
     */
    public void setData(int[] intData, String name){

        ArrayList<RadarEntry> entries = new ArrayList<>();

        for (int i = 0; i < intData.length; i++) {
            entries.add(new RadarEntry(intData[i]));
        }

        RadarDataSet dataSet = new RadarDataSet(entries, name);
        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.main));
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(180);
        dataSet.setLineWidth(2f);
        dataSet.setDrawHighlightCircleEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        RadarData data = new RadarData(sets);

        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.rgb(60, 65, 82));
        // Turns the legend back on after init disabled it, so the series shows under name.
        getLegend().setEnabled(true);
        // Resolves to RadarChart.setData(RadarData), replacing any earlier series.
        setData(data);

        invalidate();
    }

}
