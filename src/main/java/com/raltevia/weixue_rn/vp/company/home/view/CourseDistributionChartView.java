/*
 * Draws a line chart with two series over the same list items: the student count and the course
 * count of each item, placed by list position. prepare, run from every constructor, sets the
 * legend, axes and the text shown without data; setSouceData then builds the data, keeps the list
 * for the x-axis labels and zooms so roughly six points show at once. The label formatter reads
 * that kept list, so labels follow the most recent non-empty list passed in.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseDistribution;

import java.util.ArrayList;
import java.util.List;

/**
 * com.raltevia.weixue_rn.vp.company.home.view
 * 课程分布
 */
public class CourseDistributionChartView extends LineChart {

    public CourseDistributionChartView(Context context) {
        super(context);
        prepare(context);
    }

    public CourseDistributionChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public CourseDistributionChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare(context);
    }

    /**
     * Only styles the chart and sets no data, so until setSouceData supplies a list the no-data
     * text is shown.
     */
    public void prepare(Context context) {

        getDescription().setEnabled(false);

        setDrawGridBackground(false);

        // text shown when there is no data
        setNoDataText("无数据");

        // enable touch gestures
        setDragEnabled(true);


        Legend l = getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXOffset(0f);
        l.setYOffset(0f);
        l.setFormSize(12f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(80f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(11f);
        l.setTextColor(ContextCompat.getColor(context,R.color.black1));

        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // 倾斜度数
        xAxis.setLabelRotationAngle(-17);
        // 坐标的数量
        xAxis.setLabelCount(6);

        // 坐标的间距
        xAxis.setGranularity(1);
        // 坐标的大小
        xAxis.setTextSize(9f);
        // 坐标文字的颜色
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        // 启用坐标间距限制
        xAxis.setGranularityEnabled(true);
        // 重置X轴的文字以用来适应间距
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Labels may be asked for x values outside the data, so the value is truncated and
                // clamped into the list: with 8 items, 9.0 becomes 7 and -0.4 becomes 0.
                int position = Double.valueOf(v).intValue();
                if (position < 0){
                    position = 0 ;
                }
                if (position >= souceData.size()){
                    position = souceData.size() - 1 ;
                }
                String title = souceData.get(position % souceData.size()).getName();
                // Titles longer than four characters keep their first five, so a five-character
                // title is unchanged and "ABCDEFG" becomes "ABCDE".
                if (title.length() > 4){
                    title = title.substring(0,5);
                }
                return title ;
            }
        });

        YAxis leftAxis = getAxisLeft();
        // Five left-axis labels are a target, not forced, and granularity 1 keeps the steps whole,
        // matching the integer counts plotted.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setXOffset(5);
        leftAxis.setGranularity(1f);

        YAxis rightAxis = getAxisRight();
        // Only the left axis shows values; both series are plotted against it.
        rightAxis.setEnabled(false);
    }

    /**
     * Set only by setSouceData and read by the x-axis formatter; entry x values are indices into
     * it.
     */
    List<HttpCourseDistribution> souceData ;

    public void setSouceData(int type, List<HttpCourseDistribution> succlist){
        // A null or empty list clears the chart and returns before souceData is replaced, so the
        // earlier list stays.
        if (!Pub.isListExists(succlist)){
            setData(null);
            return;
        }

        souceData = succlist ;

        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < succlist.size(); i++) {
            // Each point's x is its list index, so point i of both series and label i refer to the
            // same item.
            values.add(new Entry(i, Pub.parseInt(succlist.get(i).getStudent_num())));
        }

        LineDataSet set1;
        // type 0 picks the first legend label; any other value picks the second.
        set1 = new LineDataSet(values, type == 0 ? "岗位人数(人)" : "职务人数(人)");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(0xFF56D398);
        set1.setColor(0xFF56D398);
        set1.setCircleColor(0xFF56D398);
        set1.setDrawValues(false);

        // The course series reuses the same indices, so its points line up vertically with the
        // student series.
        values = new ArrayList<>();
        for (int i = 0; i < succlist.size(); i++) {
            values.add(new Entry(i, Pub.parseInt(succlist.get(i).getCourse_num())));
        }

        LineDataSet set2;
        set2 = new LineDataSet(values, "课程门数(门)");
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(4.5f);
        set2.setHighLightColor(0xFFFF773A);
        set2.setColor(0xFFFF773A);
        set2.setCircleColor(0xFFFF773A);
        set2.setDrawValues(false);

        List<ILineDataSet> datasets = new ArrayList<>();
        datasets.add(set1);
        datasets.add(set2);
        LineData data = new LineData(datasets);

        setData(data);

        animateX(750);

        // Turns value drawing back on for both data sets, overriding the setDrawValues(false)
        // calls above; the formatter prints each value as a whole number, e.g. 12.0 as 12.
        getLineData().setDrawValues(true);
        getLineData().setValueTextSize(10f);
        getLineData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return String.valueOf((int)v);
            }
        });

        // scale the chart
        float zoom = (float)succlist.size() / 6;
        // Zooms the x axis by size/6 around the origin so about six points fit the width, e.g. 12
        // points give 2x. zoom scales the current matrix, so it starts from a new one and a later
        // call replaces the previous zoom.
        getViewPortHandler().refresh(new Matrix(), this, false);
        zoom(zoom, 1f, 0f, 0f);
    }

}
