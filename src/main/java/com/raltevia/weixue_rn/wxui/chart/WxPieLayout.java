/*
 * Hosts a ring-shaped PieChart with a column of legend rows beside it, both inflated from one
 * layout. The setPieChartData overloads turn numbers into slices coloured from colorData in order,
 * and fall back to a single grey ring when the total is not usable. setPieChartTip and
 * setPieChartDegree rebuild the rows, giving row i the marker drawable at the same index of
 * viewData so rows and slices match. The two halves are separate calls, so callers must pass their
 * data in the same order to keep the colours aligned.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import com.raltevia.weixue_rn.model.httpmodel.company.HttpDegree;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxPieLayout extends FrameLayout{

    private PieChart mChart;
    private LinearLayout container;

    public WxPieLayout(Context context) {
        super(context);
        init(context);
    }

    public WxPieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxPieLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        View.inflate(context, R.layout.wx_pie_layout, this);
        mChart = (PieChart) UIUtil.dom(this,R.id.wx_pie_layout_chart);
        container = (LinearLayout) UIUtil.dom(this,R.id.wx_pie_layout_ll);
        initPieChart();
    }
    /**
     * Slice colours in slice order, reused cyclically by MPAndroidChart past the sixth slice. The
     * last entry also colours the empty-data placeholder ring.
     */
    private int[] colorData = new int[]{
            0xFF56D398, 0xFF5086E0, 0xFFFFB64D, 0xFFE736C4, 0xFFF03153, 0xFFCCCCCC
    };
    /**
     * Row marker drawables, index-aligned with colorData so row i's marker matches slice i.
     */
    private int[] viewData = new int[]{
            R.drawable.button_halfround_on,R.drawable.button_halfround_on_blue,R.drawable.wx_pie_item_3,R.drawable.wx_pie_item_4,R.drawable.wx_pie_item_5,R.drawable.wx_pie_item_6
    };

    /**
     * Touch is disabled, so taps neither rotate nor highlight the chart. Entry labels and values
     * are hidden, which leaves the colours and the rows to identify slices. It ends by drawing the
     * empty placeholder, so the view never starts blank.
     */
    private void initPieChart() {
        mChart.setUsePercentValues(true); //设置value是否用显示百分比,默认为false
        Description description = new Description();  //This Object is Description
        description.setText(""); //设置pieChart图表的描述
        mChart.setDescription(description);
        mChart.setRotationEnabled(true); // 设置pieChart图表是否可以手动旋转
        mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // A hole of 58% of the radius inside a 61% translucent circle leaves a thin pale band
        // around the centre text.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(false);
        mChart.setRotationAngle(0);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDrawMarkers(false);
        mChart.setRotationAngle(20);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);

        mChart.getLegend().setEnabled(false);
        Legend l = mChart.getLegend();
        l.setFormSize(12);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);
        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setTextColor(getResources().getColor(R.color.black1));

        l.setForm(Legend.LegendForm.SQUARE);
        setPieChartData(0,0);
    }

    /**
     * 设置中间文字
     * @param content
     */
    public void setCenterText(String content){
        // Null is ignored and keeps the current centre text; an empty string clears it.
        if(content!=null){
            mChart.setCenterText(content);
        }
    }

    /**
     *设置饼状图图表（没有Center文本）
     * @param data1
     * @param data2
     */
    public void setPieChartData( int data1,int data2){
        // Two-slice shortcut; (0, 0) gives the grey placeholder.
        setPieChartData(new int[]{data1,data2});
    }
    /**
     *设置饼状图图表（没有Center文本）
     * @param data1
     * @param data2
     */
    public void setPieChartData( float data1,float data2){
        setPieChartData(new float[]{data1,data2});
    }


    /**
     *设置饼状图图表（没有Center文本）
     * @param data
     */
    public void setPieChartData(int[] data){
        // Builds one slice per value while summing them. For example, {3, 1} totals 4 and gives
        // arcs of 75% and 25%, because percent values are on; the numbers themselves are not
        // drawn.
        int max = 0;
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if(data!=null){
            for (int i = 0; i < data.length; i++) {
                entries.add(new PieEntry(data[i]));
                max += data[i];
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        // A total of zero or below cannot be split into proportions, so a single entry of 1
        // replaces everything and fills the ring in the last colour. For example, {2, -3} sums to
        // -1 and shows the placeholder.
        if(max<=0){
            PieEntry entry = new PieEntry(1);
            entries.clear();
            entries.add(entry);
            dataSet.setColor(colorData[colorData.length-1]);
        }else{
            dataSet.setColors(colorData);
        }
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        // A new data object is set on each call, so earlier slices never linger; clearing
        // highlights and invalidating then redraw it.
        mChart.setData(pieData);
        // undo all highlights
        mChart.highlightValues(null);
        //刷新
        mChart.invalidate();
    }

    /**
     *设置饼状图图表（没有Center文本）
     * @param data
     */
    public void setPieChartData(float[] data){
        // Same flow as the int[] overload, but with float sums, so {0.5f, 0.5f} draws two equal
        // halves.
        float max = 0;
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if(data!=null){
            for (int i = 0; i < data.length; i++) {
                entries.add(new PieEntry(data[i]));
                max += data[i];
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        if(max<=0){
            PieEntry entry = new PieEntry(1);
            entries.clear();
            entries.add(entry);
            dataSet.setColor(colorData[colorData.length-1]);
        }else{
            dataSet.setColors(colorData);
        }
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        // undo all highlights
        mChart.highlightValues(null);
        //刷新
        mChart.invalidate();
    }

    /**
     * 设置饼状图右边信息
     * @param data
     */
    public void setPieChartTip(List<WxPieItemModel> data){
        // 初始化布局
        container.removeAllViews();
        // Rows are removed before this check, so a call with no list leaves the column empty
        // instead of showing stale rows.
        if(!Pub.isListExists(data)){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            WxPieItemLayout view = new WxPieItemLayout(getContext());
            view.setText(data.get(i).getFirst(),data.get(i).getSecord());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Row i takes the marker drawable at index i, wrapping after six as the slice colours do, so it
            // matches slice i's colour.
            view.setViewBack(viewData[i % viewData.length]);
            container.addView(view);
        }
    }

    /**
     * 设置饼状图右边信息(课程难度)
     * @param data
     */
    public void setPieChartDegree(List<HttpDegree> data){
        // 初始化布局
        container.removeAllViews();
        if(!Pub.isListExists(data)){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            WxPieItemLayout view = new WxPieItemLayout(getContext());
            // The degree's value goes in the left text and its name in the right.
            view.setText(data.get(i).getValue(),data.get(i).getName());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setViewBack(viewData[i % viewData.length]);
            container.addView(view);
        }
    }

    /**
     * 饼状图（课程难度）
     * @param data
     */
    public void setPieChartData(List<HttpDegree> data){
        // Each HttpDegree value is converted with Pub.getInt and becomes one slice. The centre
        // text is rewritten on every pass, so it ends as the running total followed by 门课; values
        // 2 and 3 give "5门课".
        int max = 0;
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if(data!=null){
            for (int i = 0; i < data.size(); i++) {
                entries.add(new PieEntry(Pub.getInt(data.get(i).getValue())));
                max += Pub.getInt(data.get(i).getValue());

                setCenterText(max + "门课");
            }
        }else{
            max = 0;
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        // Unlike the array overloads, only an exact zero total triggers the placeholder. A null or
        // empty list reaches this point with max 0 and shows "0门课".
        if(max==0){
            PieEntry entry = new PieEntry(1);
            setCenterText("0门课");
            entries.clear();
            entries.add(entry);
            dataSet.setColor(colorData[colorData.length-1]);
        }else{
            dataSet.setColors(colorData);
        }

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        // undo all highlights
        mChart.highlightValues(null);
        //刷新
        mChart.invalidate();
        // Only this overload animates: after each update the slices sweep in over 2000 ms on both
        // axes.
        mChart.animateXY(2000, 2000);
    }

    /**
     * Exposes the chart so callers can change settings this class does not cover.
     */
    public PieChart getmChart() {
        return mChart;
    }
}
