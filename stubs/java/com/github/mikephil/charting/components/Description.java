// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Description (served
// only by JitPack): only its enabled flag is used; this stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
