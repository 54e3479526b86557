// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ColorTemplate (served only by
// JitPack): colour constants.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Marks a colour as not set. */
    public static final int COLOR_NONE = 0x00112233;
}
