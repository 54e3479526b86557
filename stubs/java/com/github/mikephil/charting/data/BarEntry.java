// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarEntry (served only by
// JitPack): one bar, at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
