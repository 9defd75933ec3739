/*
 * Sets up an MPAndroidChart bar chart for percentage ratios and fills it from HttpSituation lists.
 * All three constructors call init, which fixes the styling: a bottom x-axis at unit granularity,
 * a left axis pinned to 0–100 with a "%" suffix, and no right axis, grid or legend. setData(List)
 * turns each item's ratio into a bar at x = index and labels that x with the item's name, reusing
 * the first existing data set when there is one. setData(HttpSituationOnline) builds a fixed
 * four-item list and passes it on.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpSituation;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpSituationOnline;

import java.util.ArrayList;
import java.util.List;

public class WxColumnChart extends BarChart {

    public WxColumnChart(Context context) {
        super(context);
        init(context);
    }

    public WxColumnChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxColumnChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so charts built from code or from XML get the same
     * axes and description settings.
     */
    private void init(Context context) {

        setHighlightFullBarEnabled(true);
        // 设置是否可以显示数据 true表示数据将显示在bar的顶部
        setDrawValueAboveBar(true);
        setTouchEnabled(true);
        setDragEnabled(true);
        // 设置是否可以缩放
        setScaleEnabled(true);
        setPinchZoom(true);
        Description description = getDescription();
        description.setEnabled(true);
        description = new Description();
        description.setText("");
        setDescription(description);

        setDrawBarShadow(false);
        setDrawValueAboveBar(true);

        // MPAndroidChart draws value labels only while the visible entry count stays under this
        // limit, so short lists show their percentages.
        setMaxVisibleValueCount(60);

        setDrawGridBackground(false);

        //设置x轴属性
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, which the label formatter in setData
        // needs in order to index the list.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        //设置y轴属性
        YAxis leftAxis = getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(8, false);
        //y轴标签位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置最小值
        leftAxis.setAxisMinimum(0f);
        //设置最大值
        leftAxis.setAxisMaximum(100f);

        //设置值格式化  根据需要进行数据的格式化（百分比）
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Appends "%" to the raw float, so 50 shows as "50.0%" because float concatenation
                // keeps the decimal.
                return value + "%";
            }
        });

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);

        getAxisRight().setEnabled(false);

        getLegend().setEnabled(false);

    }

    /**
     * 设置图表信息
     */
    public void setData(List<HttpSituation> listDatas) {

        // Each item becomes one bar at x = i, so bar position and list index always match, and an
        // empty list yields no bars. The ratio goes through Pub.getFloat with 0f as its second
        // argument.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++)
            yVals1.add(new BarEntry(i, Pub.getFloat(listDatas.get(i).getRatio(), 0f)));

        XAxis XAXD = this.getXAxis();

        XAXD.setLabelRotationAngle(45f);
        XAXD.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Finds the item by the x value cast to int, so x 2.0 shows the third item's name.
                return listDatas.get((int)value).getName();
            }
        });

        // If the chart already holds a data set, its values are replaced in place and both the
        // data and the chart are told to recompute, so the colour and bar width set on the first
        // call persist. Otherwise a new set is built.
        if (this.getData() != null &&
                this.getData().getDataSetCount() > 0) {
            this.getData().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    return entry.getY() + "%";
                }
            });
            BarDataSet set1 = (BarDataSet) this.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            this.getData().setValueFormatter(new MyValueFormatter(2));
            this.getData().notifyDataChanged();
            this.notifyDataSetChanged();

        } else {
            BarDataSet barDataSetlist = new BarDataSet(yVals1, "");
            barDataSetlist.setColor(ColorTemplate.MATERIAL_COLORS[0]);

            ArrayList<IBarDataSet> dataSet = new ArrayList<IBarDataSet>();
            dataSet.add(barDataSetlist);

            BarData data = new BarData(dataSet);
            data.setValueFormatter(new MyValueFormatter(2));
            data.setValueTextSize(10f);
            // Bar width is measured in x units, so with bars one unit apart a width of 0.9 leaves
            // a 0.1 gap.
            data.setBarWidth(0.9f);
            // Resolves to BarChart.setData(BarData), not to this class's list overload.
            this.setData(data);
        }
        invalidate();
    }

    /**
     * Null is ignored, so the chart keeps what it showed. Otherwise the bars come in a fixed order
     * at x 0 to 3: lecture attendance rate, completion rate, course-assessment participation, then
     * practice participation.
     */
    public void setData(HttpSituationOnline httpSituationInfoOnline) {
        if (httpSituationInfoOnline == null) {
            return;
        }
        List<HttpSituation> list = new ArrayList<>();
        HttpSituation situation1 = new HttpSituation("听课率", httpSituationInfoOnline.getHandle_ratio());
        HttpSituation situation2 = new HttpSituation("完成率", httpSituationInfoOnline.getFinish_ratio());
        HttpSituation situation3 = new HttpSituation("课程评估参与度", httpSituationInfoOnline.getAssessment_ratio());
        HttpSituation situation4 = new HttpSituation("练习参与度", httpSituationInfoOnline.getPractice_ratio());
        list.add(situation1);
        list.add(situation2);
        list.add(situation3);
        list.add(situation4);

        setData(list);
    }
}
