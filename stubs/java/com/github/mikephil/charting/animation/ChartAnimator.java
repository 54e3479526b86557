// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.ChartAnimator (served only by
// JitPack): the animation phases of a chart; this stand-in does not animate, so both
// phases stay at 1 (everything shown).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
