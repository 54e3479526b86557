// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.renderer.ScatterChartRenderer (served only by
// JitPack): draws each scatter data set's points with its shape
// renderer, and value labels a shape size above the points.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class ScatterChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // Every data set that has entries is drawn in this stub, unlike MPAndroidChart, which
        // draws only the sets marked visible.
        for (IScatterDataSet set : mChart.getScatterData().getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        IShapeRenderer renderer = dataSet.getShapeRenderer();
        // A set without a shape renderer is skipped silently here, whereas MPAndroidChart also
        // logs that the renderer is missing.
        if (renderer == null) {
            return;
        }
        mXBounds.set(mChart, dataSet);
        float[] positions = mChart.getTransformer(dataSet.getAxisDependency()).generateTransformedValuesScatter(
                dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
        for (int j = 0; j + 1 < positions.length; j += 2) {
            if (!mViewPortHandler.isInBoundsRight(positions[j])) {
                break;
            }
            if (!mViewPortHandler.isInBoundsLeft(positions[j]) || !mViewPortHandler.isInBoundsY(positions[j + 1])) {
                continue;
            }
            mRenderPaint.setColor(dataSet.getColor(j / 2 + mXBounds.min));
            renderer.renderShape(c, dataSet, mViewPortHandler, positions[j], positions[j + 1], mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        List<IScatterDataSet> dataSets = mChart.getScatterData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            IScatterDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(dataSet);
            mXBounds.set(mChart, dataSet);
            float[] positions = mChart.getTransformer(dataSet.getAxisDependency()).generateTransformedValuesScatter(
                    dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            float shapeSize = dataSet.getScatterShapeSize();
            for (int j = 0; j + 1 < positions.length; j += 2) {
                if (!mViewPortHandler.isInBoundsRight(positions[j])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(positions[j]) || !mViewPortHandler.isInBoundsY(positions[j + 1])) {
                    continue;
                }
                int index = j / 2 + mXBounds.min;
                Entry entry = dataSet.getEntryForIndex(index);
                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, positions[j],
                        positions[j + 1] - shapeSize, dataSet.getValueTextColor(index));
            }
        }
    }
}
