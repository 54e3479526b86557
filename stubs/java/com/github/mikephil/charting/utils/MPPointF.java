// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.MPPointF (served only by
// JitPack): a float point; as a label anchor, x and y are fractions of the text's width/height.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /** Instances are not pooled here; the point is left to the garbage collector. */
    public static void recycleInstance(MPPointF instance) {
    }
}
