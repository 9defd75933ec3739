/*
 * Turns a monthly trend into the strings TrendAdapter asks for: the y values as a comma list, a
 * year and start-month config, and month labels that wrap after December.
 */
package com.raltevia.weixue.adapter.ent;

import com.raltevia.weixue.adapter.TrendAdapter;

/**
 * 企业活跃度的月度趋势：coordinates 为 {横轴最大, 横轴最小（起始月）, 纵轴最大, 纵轴最小}，
 * data 为交错的 x、y 值；横轴刻度是从起始月起的各月（过 12 月进到下一年的 1 月）
 */
public class TrendViewAdapter extends TrendAdapter {

    private final float[] mCoordinates;
    private final float[] mData;
    private int mStartYear;

    public TrendViewAdapter(float[] coordinates, float[] data) {
        mCoordinates = coordinates;
        mData = data;
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    @Override
    public String getData() {
        StringBuilder sb = new StringBuilder();
        // Odd indices hold the y values of the interleaved x,y pairs. Whole numbers drop the
        // fraction, e.g. {1,3,2,4.5} gives "3,4.5".
        for (int i = 1; i < mData.length; i += 2) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            float v = mData[i];
            sb.append(v == (int) v ? String.valueOf((int) v) : String.valueOf(v));
        }
        return sb.toString();
    }

    @Override
    public String getConfig() {
        // Start year and coordinates[1] cut to an int, joined by a dash. The year stays 0 until
        // setStartYear is called.
        return mStartYear + "-" + (int) mCoordinates[1];
    }

    @Override
    public String getLabel(int index) {
        // Example: start month 11 and index 2 give (11-1+2)%12+1 = 1, so the third label is 1月.
        int month = ((int) mCoordinates[1] - 1 + index) % 12 + 1;
        return month + "月";
    }
}
