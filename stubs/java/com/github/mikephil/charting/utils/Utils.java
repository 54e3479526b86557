// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.Utils (served only by
// JitPack): display-density conversion and anchored text drawing for axis labels.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public abstract class Utils {
    private static DisplayMetrics mMetrics;

    /** Must be called once before dp values are converted; charts call it themselves. */
    public static void init(Context context) {
        if (context != null) {
            mMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /** dp to pixels; without init the value is returned unchanged. */
    public static float convertDpToPixel(float dp) {
        if (mMetrics == null) {
            return dp;
        }
        return dp * mMetrics.density;
    }

    /** Pixels to dp; without init the value is returned unchanged. */
    public static float convertPixelsToDp(float px) {
        if (mMetrics == null) {
            return px;
        }
        return px / mMetrics.density;
    }

    /** Draws the drawable width x height, centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Draws text so that the point (x, y) lies at the anchor's fraction of the text box
     * (anchor 0.5/0: centred horizontally, top edge at y), rotated by angleDegrees about (x, y).
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        if (text == null) {
            return;
        }
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = metrics.descent - metrics.ascent;
        float anchorX = anchor == null ? 0f : anchor.x;
        float anchorY = anchor == null ? 0f : anchor.y;
        float drawX = -width * anchorX;
        float drawY = -metrics.ascent - height * anchorY;
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, x + drawX, y + drawY, paint);
        }
        paint.setTextAlign(originalAlign);
    }
}
