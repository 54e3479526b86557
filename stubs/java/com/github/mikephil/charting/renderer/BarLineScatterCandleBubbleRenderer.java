// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer (served only by
// JitPack): a data renderer with the range of entry
// indices to draw.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** First and last entry index of a data set to draw, and their distance. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        /** This stand-in does not zoom or scroll, so every entry within the animation's x phase counts. */
        public void set(ChartInterface chart, IDataSet<?> dataSet) {
            int count = dataSet.getEntryCount();
            min = 0;
            max = Math.max(0, (int) ((count - 1) * mAnimator.getPhaseX()));
            range = max - min;
        }
    }
}
