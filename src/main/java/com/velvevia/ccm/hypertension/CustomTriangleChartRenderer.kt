/*
 * Draws an upward triangle centred on each scatter point, used as a custom shape for the chart. It
 * is filled by default and drawn as an outline when the data set has a hole radius.
 */
package com.velvevia.ccm.hypertension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomTriangleChartRenderer : IShapeRenderer {
    /**
     * One Path is reused for every point and reset before and after each draw.
     */
    val path = Path()
    override fun renderShape(
        c: Canvas, dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler,
        posX: Float, posY: Float, renderPaint: Paint
    ) {
        // With a hole, the stroke width is the hole radius in pixels, and half of it is taken off
        // the half size so the outline stays inside the shape size. For example, size 20 with a 4
        // px stroke gives a half size of 8.
        var shapeHalf = dataSet.scatterShapeSize / 2f
        val shapeHoleSizeHalf: Float = Utils.convertDpToPixel(dataSet.scatterShapeHoleRadius)
        val shapeHoleColor = dataSet.scatterShapeHoleColor
        if (shapeHoleSizeHalf > 0f) {
            renderPaint.style = Paint.Style.STROKE
            renderPaint.strokeWidth = shapeHoleSizeHalf
            shapeHalf -= renderPaint.strokeWidth / 2
            if (shapeHoleColor != ColorTemplate.COLOR_NONE) {
                renderPaint.color = shapeHoleColor
            }
        } else {
            renderPaint.style = Paint.Style.FILL
        }
        val p = path
        p.reset()
        p.moveTo(posX, posY - shapeHalf) // top
        p.lineTo(posX + shapeHalf, posY + shapeHalf) // bottom right
        p.lineTo(posX - shapeHalf, posY + shapeHalf) // bottom left
        p.close()
        c.drawPath(p, renderPaint)
        p.reset()
    }
}
