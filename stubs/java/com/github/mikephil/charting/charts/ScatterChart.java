// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.ScatterChart (served only by
// JitPack): a bar-line chart whose data sets are drawn as shapes at their
// points by a replaceable data renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;

public class ScatterChart extends BarLineChartBase<ScatterData> implements ScatterDataProvider {
    /** Built-in point shapes. */
    public enum ScatterShape {
        /**
         * The stub's shape list holds only these two shapes. MPAndroidChart's ScatterShape also
         * has SQUARE, CROSS, X, CHEVRON_UP and CHEVRON_DOWN.
         */
        CIRCLE,
        TRIANGLE
    }

    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected DataRenderer mRenderer;
    /**
     * The visible-value limit is fixed at 100 in this stub. In the library it is a chart setting
     * that setMaxVisibleValueCount can change.
     */
    private final int mMaxVisibleCount = 100;

    public ScatterChart(Context context) {
        super(context);
        mRenderer = new ScatterChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ScatterChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new ScatterChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public ScatterData getScatterData() {
        return mData;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }
}
