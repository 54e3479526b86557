// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Legend (served only by
// JitPack): only its enabled flag is used; this stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
