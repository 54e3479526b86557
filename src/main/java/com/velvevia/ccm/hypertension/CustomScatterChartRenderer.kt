/*
 * Replaces MPAndroidChart's scatter value drawing so each label sits above its marker. For every
 * data set that may draw values, it converts the visible entries into pixel x,y pairs. It skips
 * points outside the viewport, draws the value text lifted by the shape size, and draws any entry
 * icon shifted by the data set's dp offset.
 */
package com.velvevia.ccm.hypertension

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomScatterChartRenderer(chart: ScatterDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    ScatterChartRenderer(chart, animator, viewPortHandler) {
    override fun drawValues(c: Canvas) {
        if (!isDrawingValuesAllowed(mChart)) return
        val dataSets: MutableList<IScatterDataSet> = mChart.scatterData.dataSets
        for (i in 0 until mChart.scatterData.dataSetCount) {
            val dataSet = dataSets[i]
            if (!shouldDrawValues(dataSet)) continue

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet)

            // mXBounds limits the work to the visible x range, so positions holds x,y pairs
            // starting at entry mXBounds.min. Pair index j/2 plus min maps back to the entry: with
            // min 5 and j 6, the entry is index 8.
            mXBounds.set(mChart, dataSet)
            val positions: FloatArray = mChart.getTransformer(dataSet.axisDependency)
                .generateTransformedValuesScatter(dataSet, mAnimator.phaseX, mAnimator.phaseY, mXBounds.min, mXBounds.max)
            val shapeSize = dataSet.scatterShapeSize
            // A pooled point is taken here so that converting to pixels leaves the data set's own
            // offset untouched; it is returned to the pool after the loop.
            val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
            var j = 0
            // Stopping at size - 1 keeps positions[j + 1] in range while j steps by two through
            // the pairs.
            val maxj = positions.size - 1
            while (j < maxj) {
                // The first point past the right edge ends the loop. Points off the left edge, or
                // above or below the viewport, are only skipped.
                if (!mViewPortHandler.isInBoundsRight(positions[j])) break
                if (!mViewPortHandler.isInBoundsLeft(positions[j]) ||
                    !mViewPortHandler.isInBoundsY(positions[j + 1])
                ) {
                    j += 2
                    continue
                }
                val entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min)
                if (dataSet.isDrawValuesEnabled) {
                    // Subtracting shapeSize from the y pixel draws the text above the marker
                    // instead of over it.
                    drawValue(
                        c,
                        dataSet.valueFormatter,
                        entry.y,
                        entry,
                        i,
                        positions[j],
                        positions[j + 1] - shapeSize,
                        dataSet.getValueTextColor(j / 2 + mXBounds.min)
                    )
                }

                entry.icon?.let { icon ->
                    if (dataSet.isDrawIconsEnabled) {
                        val x = (positions[j] + iconsOffset.x).toInt()
                        val y = (positions[j + 1] + iconsOffset.y).toInt()
                        Utils.drawImage(
                            c,
                            icon,
                            x,
                            y,
                            icon.intrinsicWidth,
                            icon.intrinsicHeight
                        )
                    }
                }
                j += 2
            }
            MPPointF.recycleInstance(iconsOffset)
        }
    }
}
