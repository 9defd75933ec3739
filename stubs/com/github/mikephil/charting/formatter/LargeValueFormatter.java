// Stand-in for MPAndroidChart's LargeValueFormatter: short labels for large values (1.2k, 3.4m).
package com.github.mikephil.charting.formatter;

/**
 * Here 1234567 is divided by 1000 twice, giving 1.2m.
 */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        int suffixIndex = 0;
        double scaled = value;
        while (Math.abs(scaled) >= 1000 && suffixIndex < SUFFIX.length - 1) {
            scaled /= 1000;
            suffixIndex++;
        }
        return new java.text.DecimalFormat("###.#").format(scaled) + SUFFIX[suffixIndex];
    }
}
