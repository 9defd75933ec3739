/*
 * A FrameLayout that wraps a solid pie chart from the MPAndroidChart library and draws counts or
 * amounts as slices. init inflates the chart's layout, reads the optional pieType attribute and
 * then sets the chart up as a static pie with no labels, values, legend or touch. Each public
 * setter turns its values into one PieDataSet, picks a colour palette, hands the data to the chart
 * and redraws it. When the values are null or sum to zero or less, a single full slice is drawn
 * instead, so the chart never appears blank.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.raltevia.weixue_rn.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CaseNoHolePieLayout extends FrameLayout {

    /**
     * This is created once in init, and every setter writes into it, so the setters only work
     * after construction.
     */
    private PieChart mChart;

    /**
     * This palette is used only by the float setter: the slices take its colours, and index 5
     * fills the disc when there is no data.
     */
    @Deprecated
    private int[] colorData = new int[]{0xFF56D398, 0xFF5086E0, 0xFFFFB64D, 0xFFE736C4, 0xFFF03153, 0xFFCCCCCC};
    /**
     * These palettes serve the integer setters. Index 0 colours the first slice, and index 1
     * colours the second slice and also the whole disc when the values sum to zero or less.
     */
    private int[] mJoinColor = new int[]{0xFF21E5B5,0xffeaeaea};
    private int[] mNotJoinColor = new int[]{0xFF0E9EFF,0xffeaeaea};


    private int mType;
    public CaseNoHolePieLayout(Context context) {
        super(context);
        init(context,null);
    }

    public CaseNoHolePieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CaseNoHolePieLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }


    /**
     * The layout is inflated first, so the chart exists before attributes are read and before
     * initPieChart sets it up.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_case_no_hole_wx_pie_layout, this);
        mChart = UIUtil.dom(this, R.id.wx_pie_layout_chart);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CaseNoHolePieLayout);
            // -1 when the attribute is absent. Without attrs, mType stays 0.
            mType = array.getInt(R.styleable.CaseNoHolePieLayout_pieType, -1);
            array.recycle();
        }
        initPieChart();
    }

    private void initPieChart(){
        mChart.setUsePercentValues(true);
        Description d = new Description();
        d.setText("");
        mChart.setDescription(d);
        mChart.setRotationEnabled(true);
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("");
        mChart.setDrawHoleEnabled(false);//设置是否显示空心
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(1f);
        // Touch is off, so the chart can't be spun or tapped even though rotation is enabled.
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);

        mChart.setDrawEntryLabels(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDrawMarkers(false);
        mChart.setRotationEnabled(true);
        // The legend is turned off here, so the styling applied to it below shows only if it is
        // turned back on.
        mChart.getLegend().setEnabled(false);
        Legend l = mChart.getLegend();
        l.setFormSize(12f);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);

        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setTextColor(getResources().getColor(R.color.black1));
        l.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * A null text is ignored and the old centre text stays; an empty string clears it.
     */
    public void setCenterText(String text){
        if (text != null) {
            mChart.setCenterText(text);
        }
    }

    /**
     * For example, (3, 1) draws a 75% slice in the first join colour and a 25% slice in the
     * second; (0, 0) draws one full disc in the second colour.
     */
    public void setPieChartDatas(int... values){
        setPieChartData("", mJoinColor, values);
    }

    public void setNotJoinPieChartDatas(int... values){
        setPieChartData("", mNotJoinColor, values);
    }

    private boolean isEmptyArrays(int... values){
        if (values == null) {
            return true;
        }
        int valueE = 0;
        for (int i = 0;i < values.length;i ++) {
            if (values[i] == 0) {
                valueE++;
            }
        }
        return valueE == values.length;
    }

    public void setPieChartData(float payed,float finish){
        setPieChartData(new float[]{payed,finish});
    }

    /**
     * One entry is made per value, in input order, while the values are summed. A null array, or a
     * sum of zero or less, replaces the entries with one entry of 1 coloured colorData[1], so
     * colorData needs at least two colours. Slices are drawn with no gap between them.
     */
    public void setPieChartData(String chartName,int[] colorData,int[] values){
        int sumData = 0;
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                entries.add(new PieEntry(values[i]));
                sumData += values[i];
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        if (sumData <= 0) {
            PieEntry pieEntry = new PieEntry(1f);
            entries.clear();
            entries.add(pieEntry);
            dataSet.setColor(colorData[1]);
        } else {
            dataSet.setColors(colorData);
        }

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * This works like the integer setter, with the same single-slice fallback, but the sum is a
     * float, slices have a gap of 2, and colours come from the six-colour palette.
     */
    public void setPieChartData(float[] values){
        // sumData is a float, so fractional values such as 0.4 and 0.4 add up and are drawn.
        float sumData = 0;
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                entries.add(new PieEntry(values[i]));
                sumData += values[i];
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        if (sumData <= 0) {
            PieEntry pieEntry = new PieEntry(1f);
            entries.clear();
            entries.add(pieEntry);
            dataSet.setColor(colorData[5]);
        } else {
            dataSet.setColors(colorData);
        }

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Deprecated
    public void setPieChartData(int payed,int finish){

    }

}
