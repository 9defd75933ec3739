// Stand-in for MPAndroidChart's LargeValueFormatter: short labels for large values (1.2k, 3.4m).
package com.github.mikephil.charting.formatter;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        int i = 0;
        double v = value;
        while (Math.abs(v) >= 1000 && i < SUFFIX.length - 1) {
            v /= 1000;
            i++;
        }
        String s = new java.text.DecimalFormat("###.#").format(v);
        return s + SUFFIX[i];
    }
}
