/*
 * Draws a grouped bar chart with two bars per HttpSituationPractice item, one for its enroll count
 * and one for its finish count, labelled below by student name. prepare sets up the marker, legend
 * and axes at construction. initChartData stores the list in mList, which the x-axis formatter
 * reads, then either refills the existing two data sets or creates them, groups the bars and sets
 * the horizontal zoom. Labels can only be formatted after initChartData has stored a non-empty
 * list.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpSituationPractice;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员学习统计
 *
 */
public class StudentLearningChartView extends BarChart implements OnChartValueSelectedListener {

    List<HttpSituationPractice> mList;

    public StudentLearningChartView(Context context) {
        super(context);
        prepare(context);
    }

    public StudentLearningChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        prepare(context);
    }

    public StudentLearningChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        prepare(context);
    }

    public void prepare(Context context) {

        // Registers this view as selection listener; both callbacks at the end of the class are
        // empty, so a tap only highlights a bar and shows the marker.
        setOnChartValueSelectedListener(this);

        getDescription().setEnabled(false);
        setNoDataText("无数据");
        setPinchZoom(false);
        setDrawBarShadow(false);
        setDrawGridBackground(false);


        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(this); // For bounds control
        setMarker(mv); // Set the marker to the chart


        // 图例样式
        Legend l = getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);    // 图例在图表中的垂直方向的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);    // 图例在图表中的水平方向的位置
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);    // 图例的排列方向，水平方向和垂直方向
        l.setDrawInside(false);    // 设置图例是否在图表里面
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(80f);    // 每个挨着的图例标签之间的水平方向的距离
        l.setTextSize(12f); // 字体大小


        // X轴样式
        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);// 设置图表x轴的显示间隔，在这里x轴的间隔为1
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// x轴位于底部
        // Centred labels sit in the middle of each bar group rather than at its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);// 不设置网格线
        xAxis.setDrawAxisLine(false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The index is clamped into 0..size-1, so labels outside the data repeat the first
                // or last student's name.
                int index = (int) value;
                if (index < 0) {
                    index = 0;
                }
                if (index >= mList.size()) {
                    index = mList.size() - 1;
                }

                String name = mList.get(index % mList.size()).getStudent_name();
                // Names longer than four characters are cut to their first four.
                if (name.length()>4){
                    name = name.substring(0,4);
                }
                return name;
            }
        });


        YAxis leftAxis = getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);    // 是否绘制y轴网格线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);    // 标签位置

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);    // 不设置右边y轴


    }

    public void initChartData(List<HttpSituationPractice> mList) {
        // An empty or null list clears the chart data and leaves mList unchanged.
        if (!Pub.isListExists(mList)) {
            setData(null);
            return;
        }
        this.mList = mList;

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();

        // Both data sets use index i as x and carry the whole item as entry data; groupBars later
        // shifts the x positions.
        for (int i = 0; i < mList.size(); i++) {
            // y1y2不同
            values.add(new BarEntry(i, Pub.getInt(mList.get(i).getEnroll_num()), mList.get(i)));
            values2.add(new BarEntry(i, Pub.getInt(mList.get(i).getFinish_num()), mList.get(i)));
        }

        // Once data exists its first two sets are reused and only their values swapped, so the
        // colours and legend labels set in the else branch persist; this expects the existing data
        // to hold two BarDataSets.
        if (getData() != null && getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            getData().notifyDataChanged();
            notifyDataSetChanged();
        } else {
            BarDataSet set1;
            int color = 0xff56d398;
            int color2 = 0xffff773a;
            set1 = new BarDataSet(values, "共报课程");
            set1.setColor(color);
            BarDataSet set2;
            set2 = new BarDataSet(values2, "已学课程");
            set2.setColor(color2);
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new LargeValueFormatter());
            setData(data);
        }

        // barWidth also goes in as the group-space argument of getGroupWidth and groupBars, so
        // each group spans 2 × (0.3 + 0.05) + 0.3 = 1.0 x units and group i runs from i to i + 1.
        float barWidth = 0.3f;
        float barSpace = 0.05f;

        getBarData().setBarWidth(barWidth);
        getBarData().setValueTextSize(10f);

        getXAxis().setAxisMinimum(0);
        // With 10 students the x axis runs from 0 to 10, one unit per group, matching the
        // granularity of 1.
        getXAxis().setAxisMaximum(0 + getBarData().getGroupWidth(barWidth, barSpace) * mList.size());
        groupBars(0, barWidth, barSpace);

        getAxisLeft().setAxisMinimum(0f);

        Matrix matrix = new Matrix();
        // Scales horizontally by size/5, so ten students give 2x and about five groups fit in the
        // width; refresh replaces the touch matrix, so each call sets the zoom rather than adding
        // to it.
        matrix.postScale((float) mList.size() / 5.0F, 1);
        getViewPortHandler().refresh(matrix, this, false);

        invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
