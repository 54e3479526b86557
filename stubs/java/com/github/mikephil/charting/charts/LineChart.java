// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.LineChart (served only by
// JitPack): draws each line data set as straight segments (coloured per segment), optional fill,
// circles at the points and value labels above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Unlike the library's LineChart, this stub draws only straight segments and ignores the cubic and
 * stepped line modes.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        float[][] pixels = new float[sets.size()][];
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            pixels[i] = toPixels(set);
            drawLines(canvas, set, pixels[i]);
        }
        for (int i = 0; i < sets.size(); i++) {
            drawCircles(canvas, sets.get(i), pixels[i]);
        }
        for (int i = 0; i < sets.size(); i++) {
            drawValues(canvas, sets.get(i), i, pixels[i]);
        }
    }

    private float[] toPixels(ILineDataSet set) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    private void drawLines(Canvas canvas, ILineDataSet set, float[] pts) {
        int count = pts.length / 2;
        if (count < 2) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path();
            // The fill is always closed at the bottom of the content, whereas the library closes
            // it at the line given by the set's fill formatter.
            fill.moveTo(pts[0], mViewPortHandler.contentBottom());
            for (int j = 0; j < count; j++) {
                fill.lineTo(pts[j * 2], pts[j * 2 + 1]);
            }
            fill.lineTo(pts[(count - 1) * 2], mViewPortHandler.contentBottom());
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setPathEffect(set.getDashPathEffect());
        for (int j = 0; j < count - 1; j++) {
            mRenderPaint.setColor(set.getColor(j));
            canvas.drawLine(pts[j * 2], pts[j * 2 + 1], pts[j * 2 + 2], pts[j * 2 + 3], mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
    }

    private void drawCircles(Canvas canvas, ILineDataSet set, float[] pts) {
        if (!set.isDrawCirclesEnabled()) {
            return;
        }
        float radius = set.getCircleRadius();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setPathEffect(null);
        for (int j = 0; j < pts.length / 2; j++) {
            int color = set.getCircleColor(j);
            if (Color.alpha(color) == 0) {
                continue;
            }
            mRenderPaint.setColor(color);
            canvas.drawCircle(pts[j * 2], pts[j * 2 + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white here, while the library takes its colour from the set's
                // circle hole colour.
                mRenderPaint.setColor(Color.WHITE);
                canvas.drawCircle(pts[j * 2], pts[j * 2 + 1], radius / 2f, mRenderPaint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set, int dataSetIndex, float[] pts) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor());
        // Without circles this stub lifts values by 5 dp, while the library uses half of 1.75
        // times the circle radius.
        float offset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : Utils.convertDpToPixel(5f);
        for (int j = 0; j < pts.length / 2; j++) {
            Entry e = set.getEntryForIndex(j);
            String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
            if (text != null && !text.isEmpty() && mViewPortHandler.isInBoundsX(pts[j * 2])) {
                canvas.drawText(text, pts[j * 2], pts[j * 2 + 1] - offset, mValuePaint);
            }
        }
    }
}
