/*
 * Shows at most the first five items of a list as horizontal bars of their learning counts, with
 * each item's title as its category label. prepare, run from every constructor, fixes the axis and
 * legend styling; setSourseData builds or refreshes the single bar data set and installs a label
 * formatter over the same trimmed list. Entries are placed in reverse order and the formatter
 * reverses its lookup the same way, so each bar keeps its own title.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;

import java.util.ArrayList;
import java.util.List;

/**
 * com.raltevia.weixue_rn.vp.company.home.view
 */
public class CourseLearningChartView extends HorizontalBarChart{

    public CourseLearningChartView(Context context) {
        super(context);
        prepare();
    }

    public CourseLearningChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public CourseLearningChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare();
    }

    private void prepare(){

        setDrawBarShadow(false);
        setDrawValueAboveBar(true);

        getDescription().setEnabled(false);

        setNoDataText("无数据");

        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false);

        setDrawGridBackground(false);
        // rightAxis is getAxisLeft() and is disabled; rightAxis2 further down is getAxisRight(),
        // the visible value axis. The bars are drawn against the left axis, so both start at zero.
        YAxis rightAxis = getAxisLeft();
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1f);
        // Starting the category axis at -0.5 leaves room for the bar at x 0, whose half width is
        // 0.3.
        xAxis.setAxisMinimum(-0.5f);

        YAxis rightAxis2 = getAxisRight();
        rightAxis2.setDrawAxisLine(true);
        rightAxis2.setDrawGridLines(true);
        rightAxis2.setAxisMinimum(0f);
        Legend l = getLegend();
        l.setEnabled(false);
    }

    /**
     * Holds the trimmed list the formatter reads; with more than five input items it is a subList
     * view, so later changes to the source list show through.
     */
    List<HttpCourseLearningChart> mList ;

    public void setSourseData(List<HttpCourseLearningChart> sourselist){
        if (!Pub.isListExists(sourselist)){
            setData(null);
            return;
        }

        // Only the first five items are kept, e.g. indices 0 to 4 of an eight-item list.
        if (sourselist.size() > 5){
            mList = sourselist.subList(0,5);
        }else {
            mList = sourselist;
        }

        List<BarEntry> yList = new ArrayList<>();
        for (int  i = 0 ; i < mList.size(); i++){
            // x index i takes item size-1-i: with three items, x 0 shows item 2 and x 2 shows item
            // 0, so the first item gets the highest index.
            float yiData = Pub.getInt(mList.get(mList.size() - 1 - i).getLearning_num());
            yList.add(new BarEntry(i * 1f, yiData));
        }

        // When a data set already exists its values are swapped in place and both data and chart
        // are notified so ranges are recomputed; otherwise, including after setData(null), a new
        // data set is built.
        if (getData() != null && getData().getDataSetCount() > 0) {
            ((BarDataSet)getData().getDataSetByIndex(0)).setValues(yList);
            getData().notifyDataChanged();
            notifyDataSetChanged();
        } else {
            BarDataSet dataSetAll = new BarDataSet(yList, "课程学习人数");
            dataSetAll.setDrawIcons(false);
            // 设置颜色
            dataSetAll.setColor(0xFF56D398);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSetAll);

            BarData data = new BarData(dataSets);

            // Bar width 0.6 of one x unit leaves a 0.4 gap between neighbouring bars.
            data.setValueTextSize(10f);
            // 设置宽度
            data.setBarWidth(0.6f);
            setData(data);
        }

        // One label per bar; with granularity 1 they fall on whole x values.
        getXAxis().setLabelCount(mList.size());
        // 设置标题
        getXAxis().setValueFormatter(new MyXFormatter310(mList));

        // Pads the x range by half a bar width on each side so the outer bars are not cut off.
        setFitBars(true);
        // Value labels show whole counts, e.g. 7.0 as 7.
        getData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return String.valueOf((int)v);
            }
        });
    }

    /**
     * Does the same reversed title lookup as MyXFormatter310 through the IAxisValueFormatter
     * interface, which also receives the axis; setSourseData installs MyXFormatter310.
     */
    @Deprecated
    public class MyXFormatter implements IAxisValueFormatter {

        private List<HttpCourseLearningChart> mValues;

        public MyXFormatter(List<HttpCourseLearningChart> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int position = (int) value;
            return position >= 0 && position < mValues.size() ? mValues.get(mValues.size() - 1 - position).getTitle() : "";
        }
    }

    public class MyXFormatter310 extends ValueFormatter {

        private List<HttpCourseLearningChart> mValues;

        public MyXFormatter310(List<HttpCourseLearningChart> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value) {
            // The cast truncates toward zero, so with five items values from -0.99 to 4.99 map to
            // indices 0 to 4, while 5 or above, or -1 or below, give an empty label.
            int position = (int) value;
            return position >= 0 && position < mValues.size() ? mValues.get(mValues.size() - 1 - position).getTitle() : "";
        }

    }

}
