// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarChart (served only by
// JitPack): draws each bar entry as a rectangle of the data's bar width centred on its x, with the
// value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Unlike the library's BarChart, which splits stacked entries into segments and can draw bar
 * shadows and borders, this stub draws one rectangle per entry from its single y value.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The x range leaves half a bar on either side; the y range starts at or below zero. */
    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        mAxisLeft.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.LEFT)),
                mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.RIGHT)),
                mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        float half = mData.getBarWidth() / 2f;
        float valueOffset = Utils.convertDpToPixel(4.5f);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            float[] rect = new float[4];
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                rect[0] = e.getX() - half;
                rect[1] = Math.max(e.getY(), 0f);
                rect[2] = e.getX() + half;
                rect[3] = Math.min(e.getY(), 0f);
                getTransformer(set.getAxisDependency()).pointValuesToPixel(rect);
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mRenderPaint);

                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                    if (text != null && !text.isEmpty()) {
                        mValuePaint.setTextSize(set.getValueTextSize());
                        mValuePaint.setColor(set.getValueTextColor());
                        float x = (rect[0] + rect[2]) / 2f;
                        float y = e.getY() >= 0f
                                ? rect[1] - valueOffset
                                : rect[3] + valueOffset + Utils.getLineHeight(mValuePaint);
                        canvas.drawText(text, x, y, mValuePaint);
                    }
                }
            }
        }
    }
}
