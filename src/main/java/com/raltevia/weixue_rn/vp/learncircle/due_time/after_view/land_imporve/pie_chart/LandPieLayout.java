/*
 * Wraps an MPAndroidChart PieChart set up as a non-interactive donut with no labels, values or
 * legend, and feeds it integer or float slice values. setPieChartDatas picks a palette by checking
 * whether every value is zero, then delegates to the int-array setPieChartData. That method builds
 * one data set, falls back to a single placeholder slice when the sum is not positive, and
 * redraws. A float path does the same with the fixed colorData palette. A separate container can
 * hold tip rows built from WxPieItemModel, but init hides it.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.pie_chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LandPieLayout extends FrameLayout {
    /**
     * Palette for the float path; index 5 doubles as the fallback color when the float values sum
     * to zero or less.
     */
    private int[] colorData = new int[]{0xFF56D398, 0xFF5086E0, 0xFFFFB64D, 0xFFE736C4, 0xFFF03153, 0xFFCCCCCC};
    /**
     * Used when every int value is zero, so a chart with no data is drawn in one neutral color.
     */
    private int[] mGrayColor = {0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA};
    /**
     * Used for any non-zero int data; with two entries the first slice takes the first color and
     * the second slice takes the second.
     */
    private int[] mHelpColor = {0xFF21E5B5, 0xFF0E9EFF};

    private PieChart mChart;
    private LinearLayout container;

    public LandPieLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LandPieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LandPieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.wx_pie_layout, this);
        mChart = (PieChart) UIUtil.dom(this, R.id.wx_pie_layout_chart);
        container = (LinearLayout) UIUtil.dom(this, R.id.wx_pie_layout_ll);
        container.setVisibility(View.GONE);
        initPieChart();
    }

    /**
     * Touch is disabled, so rotation and per-tap highlighting have no gesture to respond to. The
     * second setRotationAngle call wins, leaving the start angle at 20 degrees. The final call
     * draws the all-zero gray state, so a placeholder shows before real data arrives.
     */
    private void initPieChart() {
        mChart.setUsePercentValues(true);
        Description description =  new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setRotationEnabled(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(1f);
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(false);
        mChart.setRotationAngle(0);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDrawMarkers(false);
        mChart.setRotationAngle(20);
        mChart.setRotationEnabled(true);
        mChart.getLegend().setEnabled(false);
        Legend mLegend = mChart.getLegend();
        mLegend.setFormSize(12f);
        mLegend.setXEntrySpace(2f);
        mLegend.setYEntrySpace(2f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setTextColor(getResources().getColor(R.color.black1));
        mLegend.setForm(Legend.LegendForm.SQUARE);
        setPieChartDatas("0人\n总人数", 0);

    }

    /**
     * Null is ignored so the previous center text stays; an empty string is applied and clears it.
     */
    public void setCenterText(String centerText) {
        if (centerText != null) {
            mChart.setCenterText(centerText);
        }
    }

    /**
     * For example, (0, 0) or an empty array selects mGrayColor, and (3, 0) selects mHelpColor.
     */
    public void setPieChartDatas(String centerText,int... datas) {
        if (isEmptyArrays(datas)) {
            setPieChartData(centerText, mGrayColor, datas);
        }else {
            setPieChartData(centerText, mHelpColor , datas);
        }
    }

    /**
     * Counts zero entries and compares the count with the length, so null, a zero-length array and
     * an all-zero array all count as empty.
     */
    private boolean isEmptyArrays(int... datas) {
        if ( null == datas ) {
            return true;
        }

        int count = 0;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] == 0) {
                count++;
            }
        }
        return count == datas.length;
    }

    @Deprecated
    public void setPieChartData(int data1, int data2) {
    }

    public void setPieChartData(float data1, float data2) {
        setPieChartData(new float[]{data1, data2});
    }

    /**
     * The center text is applied inside the loop, so it takes effect only when datas has at least
     * one element. A sum of zero or less replaces the entries with one entry of 1 colored with
     * color[1], so the color array needs at least two items. Otherwise the whole array is applied
     * as slice colors by index. Values are hidden and any highlight is cleared before the redraw.
     */
    public void setPieChartData(String centerText,int[] color, int[] datas) {
        List<PieEntry> entries = new ArrayList<>();
        int totalCount = 0; int itemCount = 0;
        if ( null != datas ) {
            for (int i = 0; i < datas.length; i++) {
                entries.add(new PieEntry(datas[i]));
                totalCount += datas[i];
                setCenterText(centerText);
            }
        }
        PieDataSet set = new PieDataSet(entries, null);
        // itemCount stays 0 here, so slices are drawn with no gap, unlike the 2f used by the float
        // path.
        set.setSliceSpace(itemCount);
        set.setSelectionShift(5);
        if ( totalCount <= 0) {
            PieEntry pieEntry = new PieEntry(1);
            entries.clear();
            entries.add(pieEntry);
            set.setColor(color[1]);
        }else {
            set.setColors(color);
        }

        PieData data = new PieData(set);
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Same flow as the int version but with no center text and no palette choice: colorData is
     * used, slices get a 2f gap, and a non-positive sum collapses to one slice in colorData[5].
     */
    public void setPieChartData(float[] datas) {
        List<PieEntry> entries = new ArrayList<>();
        float totalCount = 0;
        if ( null != datas ) {
            for (int i = 0; i < datas.length; i++) {
                entries.add(new PieEntry(datas[i]));
                // The total is kept as a float, so fractional values such as 0.4 + 0.4 add up.
                totalCount+=datas[i];
            }
        }
        PieDataSet set = new PieDataSet(entries, null);
        set.setSliceSpace(2f);
        set.setSelectionShift(5);
        if ( totalCount <= 0) {
            PieEntry pieEntry = new PieEntry(1);
            entries.clear();
            entries.add(pieEntry);
            set.setColor(colorData[5]);
        }else {
            set.setColors(colorData);
        }

        PieData data = new PieData(set);
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 给表格旁边添加提示
     */
    @Deprecated
    public void setPieChartTip(List<WxPieItemModel> tip) {
        // Existing rows are removed first, so repeated calls replace the tips rather than append
        // to them.
        this.container.removeAllViews();
        if (!Pub.isListExists(tip)) {
            return;
        }
        for (int i = 0; i < tip.size(); i++) {
            WxPieItemLayout itemView = new WxPieItemLayout(getContext());
            itemView.getDot().setVisibility(tip.get(i).isShowDot() ? View.VISIBLE : View.GONE);
            // A secondColor of 0, which is the model's default, leaves the dot background as
            // inflated.
            if (tip.get(i).getSecondColor() != 0) {
                itemView.setViewBack(tip.get(i).getSecondColor());
            }
            itemView.setText(tip.get(i).getFirst(), tip.get(i).getSecord());
            // Each row fills the container's width (MATCH_PARENT) and wraps its content height.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            this.container.addView(itemView);
        }
    }

    public PieChart getmChart() {
        return mChart;
    }



}
