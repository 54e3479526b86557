// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.renderer.YAxisRenderer (served
// only by JitPack): draws a y axis's line, horizontal grid lines and labels beside the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Width in pixels of the widest label. */
    public float getMaxLabelWidth() {
        applyLabelStyle();
        float max = 0f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            String label = mYAxis.getValueFormatter().getFormattedValue(mYAxis.mEntries[i], mYAxis);
            if (label != null) {
                max = Math.max(max, mAxisLabelPaint.measureText(label));
            }
        }
        return max;
    }

    private float[] labelPixelsY() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        Rect bounds = new Rect();
        mAxisLabelPaint.getTextBounds("A", 0, 1, bounds);
        float yOffset = bounds.height() / 2.5f + mYAxis.getYOffset();
        float x;
        // Labels always sit outside the content in this stub, whereas MPAndroidChart also honours
        // the axis's inside-chart label position.
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        float[] positions = labelPixelsY();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            String label = mYAxis.getValueFormatter().getFormattedValue(mYAxis.mEntries[i], mYAxis);
            if (label != null) {
                c.drawText(label, x, positions[i * 2 + 1] + yOffset, mAxisLabelPaint);
            }
        }
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        // This stub draws no zero line, unlike MPAndroidChart, which draws one when the axis
        // enables it.
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] positions = labelPixelsY();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }
}
