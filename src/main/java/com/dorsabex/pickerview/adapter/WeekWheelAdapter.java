/*
 * Feeds a picker wheel with day-of-week entries numbered minValue to maxValue (1 to 7 by default):
 * getItem turns a position into a label through WeekTimeUtils, and indexOf maps a label back to a
 * position through getCurrentNum.
 */
package com.dorsabex.pickerview.adapter;

import com.dorsabex.pickerview.utils.WeekTimeUtils;

public class WeekWheelAdapter implements WheelAdapter{
    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 1;

    /**
     * The default max value
     *周数最多为七
     */
    public static final int DEFAULT_MAX_VALUE = 7;

    // Values
    private int minValue;
    private int maxValue;

    public WeekWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public WeekWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return WeekTimeUtils.getWeek(minValue+index);
        }
        // An out-of-range index falls back to the entry for number 1 rather than failing.
        return WeekTimeUtils.getWeek(1);
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        // With the default min of 1, "周三" maps to 4 and gives index 3; an unmatched or empty label
        // gives 0 - minValue, here -1.
        return getCurrentNum((String) o) - minValue;
    }

    public int getCurrentNum(String week){
        if (week.isEmpty())return 0;
        int num;
        switch (week){
            case "周一":num = 2;break;
            case "周二":num = 3;break;
            case "周三":num = 4;break;
            case "周四":num = 5;break;
            case "周五":num = 6;break;
            case "周六":num = 7;break;
            case "周日":num = 1;break;
            default:num = 0;
        }
        return num;
    }
}
