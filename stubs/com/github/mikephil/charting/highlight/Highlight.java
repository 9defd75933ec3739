// Stand-in for MPAndroidChart's Highlight: a selected value (x and data set index).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
