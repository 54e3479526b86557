// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IPieDataSet
// (served only by JitPack): a data set of pie slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    /** In pixels. */
    float getSliceSpace();
}
