// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.renderer.scatter.CircleShapeRenderer (served only by
// JitPack): draws a filled circle of the shape size, or with
// a hole radius a ring of that width (its centre in the hole colour when one is set).
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CircleShapeRenderer implements IShapeRenderer {
    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        float shapeHalf = dataSet.getScatterShapeSize() / 2f;
        float holeRadius = Utils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
        int holeColor = dataSet.getScatterShapeHoleColor();
        if (holeRadius > 0f) {
            float ringWidth = Math.max(shapeHalf - holeRadius, 0f);
            renderPaint.setStyle(Paint.Style.STROKE);
            renderPaint.setStrokeWidth(ringWidth);
            c.drawCircle(posX, posY, holeRadius + ringWidth / 2f, renderPaint);
            if (holeColor != ColorTemplate.COLOR_NONE) {
                renderPaint.setStyle(Paint.Style.FILL);
                renderPaint.setColor(holeColor);
                c.drawCircle(posX, posY, holeRadius, renderPaint);
            }
        } else {
            renderPaint.setStyle(Paint.Style.FILL);
            c.drawCircle(posX, posY, shapeHalf, renderPaint);
        }
    }
}
