// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider (served only by
// JitPack): what the scatter renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

public interface ScatterDataProvider extends ChartInterface {
    ScatterData getScatterData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
