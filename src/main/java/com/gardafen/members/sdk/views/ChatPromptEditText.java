/*
 * Single-field chat prompt that draws its own rounded border and fill behind the text instead of
 * using a background drawable. The constructor sets up the paints from the current focus state.
 * onMeasure fixes the border rectangle whenever the size changes, and onScrollChanged moves its
 * bottom edge as the text scrolls. onFocusChanged switches the stroke between the normal and
 * focused color and width. The two public color setters update the stored colors and repaint using
 * the current focus.
 */
package com.gardafen.members.sdk.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.message.ChatPromptEditTextAccessibilityDelegate;
import com.gardafen.members.sdk.utils.extensions.ContextUtils;
import com.gardafen.ui.NumberUtils;

/**
 * Customized EditText to fit prompts inside a Chat layout
 */
public class ChatPromptEditText extends AppCompatEditText {

    public Paint strokePaint = new Paint();
    public int strokeColor;
    public int strokeFocusedColor;
    public Paint fillPaint = new Paint();
    /**
     * Shared by onMeasure and onScrollChanged, which write it, and onDraw, which reads it; it
     * stays all zero until the first measure.
     */
    public RectF borderRect = new RectF();

    public ActivityBase activity;
    public float strokeWidthNormal;
    public float strokeWidthFocused;
    public float cornerRadius;
    /**
     * Bottom edge set by the last size change; onScrollChanged never lets the border bottom go
     * above this value.
     */
    public float minStrokeBottom;
    /**
     * Last measured size; the border is only recomputed in onMeasure when one of these differs.
     */
    public int viewWidth, viewHeight;


    public ChatPromptEditText(ActivityBase activity, String hint) {
        super(activity);
        this.activity = activity;

        // Avoid autofill interference
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.setImportantForAutofill(
                    IMPORTANT_FOR_AUTOFILL_NO
            );
        }

        if (hint != null && !hint.isEmpty()) {
            setHint(hint);
        }

        ColorUtils.setCursorColor(this, "purple");

        // Text properties
        this.setTextColor(Color.BLACK);
        applyHintTextColor();

        // Focusability properties
        this.setFocusableInTouchMode(true);

        // Size constraints
        this.setMaxLines(4);

        this.strokeWidthNormal = NumberUtils.dpToPx(1);
        this.strokeWidthFocused = NumberUtils.dpToPx(2);

        // Both colors start equal, so until a setter is called, focus changes only the stroke
        // width and not the color.
        this.strokeColor = this.strokeFocusedColor = 0xFF979797;

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Paint state is taken from the current focus so the first draw matches it before any
        // focus event arrives.
        setStrokePaintColor(this.isFocused());
        setStrokePaintWidth(this.isFocused());

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);

        this.cornerRadius = NumberUtils.dpToPx(4);

        applyPadding();

        // A transparent background leaves only the rounded rect drawn in onDraw as the visible
        // frame.
        this.setBackgroundResource(android.R.color.transparent);
        applyFont();

        ViewCompat.setAccessibilityDelegate(this, new ChatPromptEditTextAccessibilityDelegate(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fill first, then stroke over it, and both before super so the text and cursor are drawn
        // on top of the frame.
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
        super.onDraw(canvas);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        setStrokePaintColor(focused);
        setStrokePaintWidth(focused);
        // Paint changes alone do not repaint, so a redraw is requested.
        invalidate();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back only clears the activity's keyboardOpen flag; the event still gets the normal
        // pre-IME handling and its result is returned.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            activity.keyboardOpen = false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (viewWidth != getMeasuredWidth() || viewHeight != getMeasuredHeight()) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();

            // The wider of the two strokes is used so the rectangle does not move when focus
            // toggles the width; insetting by half of it keeps the stroke inside the view, e.g. a
            // 4 px stroke gives left 2 and right viewWidth - 2.
            float strokeWidth = Math.max(strokeWidthNormal, strokeWidthFocused);
            float halfStrokeWidth = strokeWidth / 2;

            // Top sits at half the top padding, lifted by half the stroke: with 32 px top padding
            // and a 2 px half-stroke, top is 16 - 2 = 14.
            borderRect.top = getPaddingTop() / 2f - halfStrokeWidth;
            borderRect.left = halfStrokeWidth;
            borderRect.right = viewWidth - halfStrokeWidth;
            borderRect.bottom = viewHeight - getPaddingBottom() / 2f - halfStrokeWidth;
            // Taken after every size change, so a resize also resets the scroll adjustment.
            minStrokeBottom = borderRect.bottom;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The bottom moves by the vertical scroll delta: scrolling from 0 to 40 adds 40, and
        // scrolling back subtracts it, clamped so it never goes above the measured bottom.
        borderRect.bottom += (t - oldt);
        if (borderRect.bottom < minStrokeBottom) {
            borderRect.bottom = minStrokeBottom;
        }
    }


    public void setBackgroundFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokePaintColor(int color) {
        strokeColor = color;
        // Reapplies from the current focus, so a new unfocused color shows at once only while the
        // view is unfocused.
        setStrokePaintColor(this.isFocused());
        invalidate();
    }

    public void setStrokePaintFocusedColor(int color) {
        strokeFocusedColor = color;
        setStrokePaintColor(this.isFocused());
        invalidate();
    }

    private void setStrokePaintWidth(boolean hasFocus) {
        if (hasFocus) strokePaint.setStrokeWidth(strokeWidthFocused);
        else strokePaint.setStrokeWidth(strokeWidthNormal);
    }

    private void setStrokePaintColor(boolean hasFocus) {
        if (hasFocus) {
            strokePaint.setColor(strokeFocusedColor);
        } else {
            strokePaint.setColor(strokeColor);
        }
    }

    public final void applyHintTextColor() {
        this.setHintTextColor(ContextCompat.getColor(getContext(), R.color.grayColor));
    }

    public final void applyPadding() {
        // Vertical padding comes from a dimension resource; horizontal padding scales fixed values
        // by the SDK density, with 50 units on the right against 12 on the left.
        int ypadding = ContextUtils.dpPixel(getContext(), R.dimen.spacing_16);
        this.setPadding(
                Math.round(12 * ApiInstance.density),
                ypadding,
                Math.round(50 * ApiInstance.density),
                ypadding
        );
    }

    public final void applyFont() {
        TDFont.setFont(this, TDFonts.fieldTitleLabelFont());
    }
}
