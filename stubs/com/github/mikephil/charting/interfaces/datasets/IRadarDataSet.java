// Stand-in for MPAndroidChart's IRadarDataSet: the type of radar data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
    int getEntryCount();
}
