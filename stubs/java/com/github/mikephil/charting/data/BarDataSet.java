// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarDataSet (served only by
// JitPack): the entries of one series of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
