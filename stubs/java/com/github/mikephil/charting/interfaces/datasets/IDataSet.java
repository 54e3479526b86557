// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IDataSet
// (served only by JitPack): what the charts read from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    /** In pixels. */
    float getValueTextSize();

    int getValueTextColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();
}
