/*
 * Formats chart values rounded half-up to digits decimals with trailing zeros removed.
 */
package com.raltevia.weixue_rn.wxui.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;

/**
 * 柱状图数值：保留 digits 位小数，去掉末尾的 0
 */
public class MyValueFormatter extends ValueFormatter {
    private final int digits;

    public MyValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // Float.toString keeps the short decimal form; with digits 1, 2.25 gives "2.3" and 3.0
        // gives "3", and toPlainString keeps 10 from printing as "1E+1".
        return new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
