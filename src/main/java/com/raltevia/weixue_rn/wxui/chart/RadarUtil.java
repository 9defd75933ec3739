/*
 * Splits a radar chart's view into equal sectors around its center, one per entry of the first
 * data set, and returns an empty list when there is no data set or it has no entries.
 */
package com.raltevia.weixue_rn.wxui.chart;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 算出雷达图每个维度的点击区域（第一个维度朝上，顺时针排列）
 */
public class RadarUtil {

    public static List<RadarPointBean> computePosition(RadarChart chart) {
        List<RadarPointBean> list = new ArrayList<>();
        if (chart.getData() == null || chart.getData().getDataSetCount() == 0) {
            return list;
        }
        int count = chart.getData().getDataSetByIndex(0).getEntryCount();
        if (count == 0) {
            return list;
        }
        float centerX = chart.getWidth() / 2f;
        float centerY = chart.getHeight() / 2f;
        // The radius is half the shorter view side, so the sectors cover the circle inscribed in
        // the view.
        float radius = Math.min(chart.getWidth(), chart.getHeight()) / 2f;
        float slice = 360f / count;
        for (int i = 0; i < count; i++) {
            // 270 degrees points straight up in screen angles; with 5 entries each slice is 72, so
            // entry 0 covers 234 to 306 and entry 1 covers 306 to 378.
            float axis = 270f + slice * i;
            list.add(new RadarPointBean(centerX, centerY, radius, axis - slice / 2, slice));
        }
        return list;
    }
}
