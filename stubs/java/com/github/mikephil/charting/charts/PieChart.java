// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.PieChart (served only by
// JitPack): draws the slices of its one data set round from the rotation angle, with gaps, an
// optional hole, centre text and slice labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Unlike the library's PieChart, this stub draws no transparent circle around the hole and offers
 * no touch rotation or highlighting.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;
    private float mRotationAngle = 270f;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Angle in degrees, clockwise from three o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextPaint.setTypeface(typeface);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
        }
        mViewPortHandler.restrainViewPort(getExtraLeftOffset(), getExtraTopOffset(),
                getExtraRightOffset(), getExtraBottomOffset());
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;

        IPieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set != null && total > 0f) {
            float gap = (float) Math.toDegrees(set.getSliceSpace() / radius);
            float angle = mRotationAngle;
            for (int j = 0; j < set.getEntryCount(); j++) {
                float sweep = set.getEntryForIndex(j).getY() / total * 360f;
                if (sweep > gap) {
                    mRenderPaint.setColor(set.getColor(j));
                    canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, mRenderPaint);
                }
                angle += sweep;
            }
        }
        if (mDrawHole) {
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
        if (set != null && total > 0f) {
            drawSliceTexts(canvas, set, total, cx, cy, radius, holeRadius);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            int width = (int) Math.max(1f, 2f * (mDrawHole ? holeRadius : radius));
            StaticLayout layout = StaticLayout.Builder
                    .obtain(mCenterText, 0, mCenterText.length(), mCenterTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /** Entry labels and values, in the middle of each slice's ring. */
    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float total, float cx, float cy,
                                float radius, float holeRadius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!mDrawEntryLabels && !drawValues) {
            return;
        }
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.7f;
        float angle = mRotationAngle;
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = e.getY() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            if (drawValues) {
                String value = set.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler);
                if (value != null && !value.isEmpty()) {
                    mLabelPaint.setColor(set.getValueTextColor());
                    mLabelPaint.setTextSize(set.getValueTextSize());
                    canvas.drawText(value, x, y, mLabelPaint);
                    y += Utils.getLineHeight(mLabelPaint);
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                // Entry labels are always white at 13 dp here; the library has the same defaults
                // but lets them be changed with setEntryLabelColor and setEntryLabelTextSize.
                mLabelPaint.setColor(Color.WHITE);
                mLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
                canvas.drawText(e.getLabel(), x, y, mLabelPaint);
            }
            angle += sweep;
        }
    }
}
