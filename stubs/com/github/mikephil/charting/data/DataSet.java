// Stand-in for MPAndroidChart's DataSet: a list of entries (held) and its look (taken, not drawn).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The label is dropped and every look setter is empty; unlike the constructor, setValues(null)
 * keeps null.
 */
public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public void setColor(int color) {
    }

    public void setColors(int... colors) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }
}
