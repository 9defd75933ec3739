/*
 * Draws enroll numbers per HttpSituationPractice item as bars labelled with student names, built
 * the same way as UICourseBarChart. The differences are that roughly three x-axis labels are
 * requested and the bars cycle through three colours. Constructors run prepare for the fixed
 * styling. initChartData stores the list in mList for the x-axis formatter, sets the left-axis
 * scale, and then either builds the data set or swaps the entries of the existing one.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.MyMarkerView;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpSituationPractice;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as its own selection listener, but both callbacks are empty.
 */
public class UICourseLearnBarChart extends BarChart implements OnChartValueSelectedListener{

    /**
     * Items last passed to initChartData; bar i stands for mList.get(i), and the x-axis formatter
     * reads names from here.
     */
    List<HttpSituationPractice> mList;

    public UICourseLearnBarChart(Context context) {
        super(context);
        prepare(context);
    }

    public UICourseLearnBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public UICourseLearnBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare(context);
    }

    /**
     * Runs from every constructor, sets only appearance and adds no data, so the chart shows its
     * no-data text until initChartData runs.
     */
    public void prepare(Context context){
        this.setOnChartValueSelectedListener(this);
        this.getDescription().setEnabled(false);
        this.setNoDataText("无数据");
        this.setPinchZoom(false);
        this.setScaleEnabled(false);

        this.setDrawBarShadow(false);
        this.setDrawGridBackground(false);
        MyMarkerView markerView = new MyMarkerView(context, R.layout.custom_marker_view);
        markerView.setChartView(this);
        this.setMarker(markerView);

        Description description = this.getDescription();
        description.setEnabled(false);
        Legend l = this.getLegend();
        // The legend is off, so the alignment, offset and text settings after this line do not
        // show.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setXEntrySpace(6f);
        l.setTextSize(12f);

        // 横坐标
        XAxis xAxis = this.getXAxis();
        // Grid lines on this axis are turned off below, so this width has no visible effect.
        xAxis.setGridLineWidth(3);
        // About three labels are requested rather than one per bar, so with many bars only some
        // names are drawn.
        xAxis.setLabelCount(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Truncates the axis position to a list index, e.g. 1.0 gives item 1; negative
                // positions get no label.
                int index = (int) value;
                if(index < 0) return "";
                // Positions past the end are clamped to the last item, which keeps the modulo
                // below in range.
                if(index >= mList.size()){

                    index = mList.size()-1;
                }
                String name = mList.get(index%mList.size()).getStudent_name();
                // Names are cut to their first four characters to fit under the bars.
                if(name.length() > 4){

                    name = name.substring(0,4);
                }
                return name;
            }
        });

        // 纵坐标
        YAxis leftAxis = this.getAxisLeft();
        // The formatter set further down replaces this one.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceTop(5);
        // Forced 5 labels. initChartData lowers this to 2 while every count is below 3.
        leftAxis.setLabelCount(5, true);
        // The axis always starts at zero, so bar heights compare from a common base.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Whole values drop the ".0" as text; fractional gridline values keep their fraction.
                String num = ""+value;
                if(num.length() == 0) return num;
                if(value != (int) value) return num;
                return num.substring(0,num.indexOf("."));
            }
        });

        YAxis rightAxis = this.getAxisRight();
        rightAxis.setEnabled(false);

    }


    /**
     * Clears the chart when Pub.isListExists rejects the list, leaving mList as it was. Otherwise
     * it builds one entry per item at x = index and rescales the left axis from the largest enroll
     * number.
     */
    public void initChartData(List<HttpSituationPractice> lists){

        if(!Pub.isListExists(lists)){

            this.setData(null);
            return;
        }

        mList = lists;

        ArrayList<BarEntry> entries = new ArrayList<>();
        float max = 0;
        for(int i=0; i<lists.size(); i++){

            // Bar height is the enroll number as an int, and max keeps the largest value for
            // scaling.
            int num = Pub.getInt(lists.get(i).getEnroll_num());
            if(Pub.parseInt(lists.get(i).getEnroll_num()) > max) max = Float.parseFloat(lists.get(i).getEnroll_num());
            BarEntry entry = new BarEntry(i, num);
            entries.add(entry);

        }

        YAxis leftAxis = this.getAxisLeft();
        // With all counts below 3, asking for 2 unforced labels avoids a crowded run of fractional
        // steps.
        if(max < 3){
            getAxisLeft().setLabelCount(2);
        }else{
            getAxisLeft().setLabelCount(5, true);
        }

        // The axis top is 1.5 times the largest count. For example, max 2 gives a top of 3, and
        // max 8 gives 12 with forced labels at 0, 3, 6, 9 and 12.
        leftAxis.setAxisMaximum(max*1.5f);
        // When data already exists, only the entries of the first data set change, so the colours
        // from the first build stay.
        if (this.getData() != null && this.getData().getDataSetCount() > 0) {

            BarDataSet set = (BarDataSet) this.getData().getDataSetByIndex(0);
            set.setValues(entries);
            this.getData().notifyDataChanged();
            notifyDataSetChanged();
        } else {

            BarDataSet set = new BarDataSet(entries, "");
            set.setColor(0xFF56D398);

            int color1 = Color.parseColor("#21e5b5");
            int color2 = Color.parseColor("#0e9eff");
            int color3 = Color.parseColor("#ffb64d");

            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(color1, color1));
            gradientColors.add(new GradientColor(color2, color2));
            gradientColors.add(new GradientColor(color3, color3));

            // Three flat colours, applied by bar index and wrapping, so bar 3 reuses the first
            // colour.
            set.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new LargeValueFormatter());
            this.setData(data);
            // Pads the x range by half a bar on each side so the end bars are fully drawn.
            this.setFitBars(true);
        }

        invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
