// Stand-in for MPAndroidChart's ILineDataSet: the type of line data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
