/*
 * Draws a single-line chart of HttpUserLearnChart points, one per list index, with x labels taken
 * from each point's title. prepare fixes the axes and gestures once at construction. setSouceData
 * stores the list in souceData, which the x-axis formatter reads, then builds the data set, sizes
 * the y axis and scrolls to the last point. Labels can only be formatted after setSouceData has
 * stored a non-empty list.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;

import java.util.ArrayList;
import java.util.List;

public class RecentJoinChartView extends LineChart {

    /**
     * Limits the initial horizontal zoom to the first non-empty setSouceData call, so later calls
     * keep the existing zoom instead of compounding it.
     */
    boolean isFirst = true;

    List<HttpUserLearnChart> souceData;

    public RecentJoinChartView(Context context) {
        super(context);
        prepare(context);
    }

    public RecentJoinChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        prepare(context);
    }

    public RecentJoinChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        prepare(context);

        // Only this constructor also turns touch on explicitly.
        setTouchEnabled(true);

    }


    public void prepare(Context context) {

        getDescription().setEnabled(false);
        setDrawGridBackground(false);
        setNoDataText("无数据");

        setScaleEnabled(false); // 缩放
        setDragEnabled(true); // 拖拽

        // X轴样式
        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);// 设置图表x轴的显示间隔，在这里x轴的间隔为1
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);// 不设置网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelRotationAngle(0);// 设置x轴文字倾斜角度
        xAxis.setLabelCount(6);// 标签数量
        xAxis.setGranularity(1); // 点间隔
        xAxis.setLabelRotationAngle(-45);
        xAxis.setTextSize(7);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The index is clamped into 0..size-1, so positions past either end repeat the
                // first or last title.
                int index = (int) value;
                if (index < 0) {
                    index = 0;
                }
                if (index >= souceData.size()) {
                    index = souceData.size() - 1;
                }

                String title = souceData.get(index % souceData.size()).getTitle();
                // Titles longer than eight characters are cut to their first eight.
                if (title.length() > 7) {
                    title = title.substring(0, 8);
                }
                return title;
            }
        });


        // 左边Y轴
        YAxis yAxis = getAxisLeft();
        yAxis.setLabelCount(6, false);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(true);    // 绘制y轴网格线
        yAxis.setDrawAxisLine(false);
        yAxis.setXOffset(5f);
        yAxis.setGranularity(1f);

        // 隐藏右边Y轴
        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

    }


    public void setSouceData(List<HttpUserLearnChart> souceData) {
        // An empty or null list clears the chart data and leaves souceData as it was.
        if (!Pub.isListExists(souceData)) {
            setData(null);
            return;
        }
        getLegend().setEnabled(false);
        this.souceData = souceData;
        ArrayList<Entry> entries = new ArrayList<>();
        float maxYValue = 0F;
        for (int i = 0; i < souceData.size(); i++) {
            // Each entry uses its list index as x and carries its source item; the loop also
            // tracks the largest value to size the y axis.
            Entry entry = new Entry(i, Pub.parseInt(souceData.get(i).getValue()), souceData.get(i));
            if (Pub.parseInt(souceData.get(i).getValue()) > maxYValue) {
                maxYValue = Float.parseFloat(souceData.get(i).getValue());
            }
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries, "岗位人数(人)");

        // 设置曲线的样式
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4.5f);
        int color = 0xff56d398;
        dataSet.setHighLightColor(color);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setDrawValues(false);

        // Leaves headroom above the top point: a maximum of 20 gives an axis top of 30, and
        // all-zero values get a fixed top of 10 so the axis still has a range.
        if (maxYValue == 0) {
            maxYValue = 10;
        } else {
            maxYValue *= 1.5;
        }

        getAxisLeft().setAxisMaximum(maxYValue);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(dataSet);
        setData(new LineData(iLineDataSets));
        animateX(750);
        getLineData().setDrawValues(true);
        getLineData().setValueTextSize(10);
        getLineData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // With 12 points the first zoom is 2x horizontally, leaving about six points across the
        // width to match the six x labels.
        float x = souceData.size() / 6f;
        if (isFirst) {
            zoom(x, 1, 0, 0);
            isFirst = false;
        }

        // Scrolls so the rightmost point, the last item of the list, is in view.
        moveViewToX(getXChartMax());
    }

}
