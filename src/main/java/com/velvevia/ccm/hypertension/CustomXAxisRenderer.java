/*
 * Draws x-axis labels that may hold several lines separated by newlines, on top of the chart
 * library's XAxisRenderer. The first line uses the axis's own text size and color. Each later line
 * uses the secondary size and color and is moved down by the paint's line height plus
 * labelSpacing. Single-line labels go to the parent renderer unchanged.
 */
package com.velvevia.ccm.hypertension;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * renderer of the X axis in the chart
 */


public class CustomXAxisRenderer extends XAxisRenderer {
    public int secondaryTextColor = Color.BLACK;
    /**
     * Stored as given here, while setSecondaryTextSize stores a value converted to pixels.
     */
    public float secondaryTextSize = 10F;
    /**
     * Extra pixels added between stacked lines.
     */
    public int labelSpacing = 5;
    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }
    @Override
    public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        String[] lines = formattedLabel.split("\n");

        if(lines == null || lines.length <=1){
            // The paint is reset to the axis style here because a multi-line label leaves it in
            // the secondary style.
            mAxisLabelPaint.setTextSize(mAxis.getTextSize());
            mAxisLabelPaint.setColor(mAxis.getTextColor());
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            return;
        }

        float currentY = y;
        for (int i=0; i<lines.length; i++){
            if(i==0){
                mAxisLabelPaint.setTextSize(mAxis.getTextSize());
                mAxisLabelPaint.setColor(mAxis.getTextColor());
                Utils.drawXAxisValue(c, lines[i], x, y, mAxisLabelPaint, anchor, angleDegrees);
            } else{
                currentY += mAxisLabelPaint.descent() - mAxisLabelPaint.ascent() + labelSpacing;
                mAxisLabelPaint.setTextSize(getSecondaryTextSize());
                mAxisLabelPaint.setColor(getSecondaryTextColor());
                Utils.drawXAxisValue(c, lines[i], x, currentY, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public void setSecondaryTextColor(int color){
        secondaryTextColor = color;
    }
    public void setSecondaryTextSize(float size){
        // The size is clamped to 6–24 before the dp-to-pixel conversion, so 30 becomes 24 dp.
        if(size >24) size = 24f;
        if(size < 6) size = 6f;

        secondaryTextSize = Utils.convertDpToPixel(size);
    }

}
