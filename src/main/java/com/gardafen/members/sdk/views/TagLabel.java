/*
 * Draws one line of text over a rounded background rectangle and sizes its own layout params to
 * fit that text. initialize sets up the paints and the density-based metrics. setText stores the
 * text, recomputes width and height through updateSize, and redraws. onConfigurationChanged
 * repeats the font-scale and font steps, but only once text exists. setColor changes only the
 * background fill, which starts out transparent.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.TDFonts;

public final class TagLabel extends View
{
    public Context context;
    public Paint backgroundPaint;
    public RectF textBounds;

    public Paint textPaint;
    public float padding;
    public float textSize;
    public float baseline;
    public float density;
    public float cornerRadius;

    public String text;

    public final void initialize(Context context)
    {
        this.textBounds = new RectF();

        this.backgroundPaint = new Paint();
        this.textPaint = new Paint();

        // The context must be assigned before updateTextSize runs, because that method reads it to
        // look up the system font scale.
        this.context = context;

        this.density = this.getResources().getDisplayMetrics().density;
        this.updateTextSize();

        // Padding and corner radius are 4 dp each, so at density 2 both are 8 px.
        this.padding = 4f * this.density;
        this.cornerRadius = 4f * this.density;

        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.WHITE);
        this.applyFont();
        // Letter spacing is in ems and grows with density: density 2 gives 0.08 em.
        this.textPaint.setLetterSpacing(this.density / 25F);

        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * The width is the measured text width plus padding on both sides, and the height is textSize
     * rounded. For example, 50 px of text with 8 px padding gives a width of 66. The layout params
     * must already exist when this runs, because their fields are written directly. textBounds is
     * resized to match, so onDraw fills exactly the new area.
     */
    public final void updateSize()
    {
        Rect bounds = new Rect();
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);

        ViewGroup.LayoutParams params = this.getLayoutParams();

        params.width = Math.round((this.textPaint.measureText(this.text) + (this.padding * 2f)));
        params.height = Math.round(this.textSize);

        this.textBounds.set(0, 0, params.width, params.height);
        this.requestLayout();
    }

    /**
     * The size follows both screen density and the user's font scale. At density 2 and scale 1.3,
     * textSize is 39 px and the baseline is about 29 px. textSize becomes the label's height and
     * the baseline becomes the y position of the text.
     */
    public final void updateTextSize()
    {
        float scaleFactor = Settings.System.getFloat(this.context.getContentResolver(), Settings.System.FONT_SCALE, 1f);

        this.textSize = this.getResources().getDisplayMetrics().density * scaleFactor * 15f;
        this.baseline = this.getResources().getDisplayMetrics().density * scaleFactor * 11.15f;
    }

    public final void applyFont()
    {
        TDFont.setFont(this.textPaint, TDFonts.tagLabelFont());
    }

    public void onConfigurationChanged()
    {
        // Nothing is measured until setText has supplied text, because updateSize needs a string
        // to measure.
        if (this.text == null) {
            return;
        }

        this.updateTextSize();
        this.applyFont();
        this.updateSize();

        this.invalidate();
    }

    public TagLabel(Context context)
    {
        super(context);
        initialize(context);
    }

    public TagLabel(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The background is drawn even without text, but until updateSize runs the bounds are
        // empty, so nothing shows.
        canvas.drawRoundRect(textBounds, cornerRadius, cornerRadius, backgroundPaint); // Background

        if (text != null) {
            canvas.drawText(text, padding, baseline, textPaint); // Text
        }
    }

    public void setColor(int newColor)
    {
        backgroundPaint.setColor(newColor); // Set the background color of the label
        this.invalidate(); // Redraw the view
    }

    public void setText(String text)
    {
        // A null argument is ignored, so the previous text and size stay in place.
        if (text == null) {
            return;
        }

        this.text = text;

        this.updateSize();
        this.invalidate(); // Refresh and redraw the view
    }
}
