// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.dataprovider.ChartInterface (served only by
// JitPack): what a data renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData<?> getData();

    /** Above this many entries no value labels are drawn. */
    int getMaxVisibleCount();
}
