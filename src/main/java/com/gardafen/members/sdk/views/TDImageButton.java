/*
 * Shows an image button whose tint changes while it is focused or touched. setButtonColor stores a
 * base tint and derives a highlight colour from it; focus changes and touch events then call
 * updateColorFilter to switch between the two. The default focus outline is turned off by every
 * constructor, on platform versions that support it.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardafen.members.sdk.utils.ColorUtils;

/**
 * Image Button Class that override needed properties to support Gardafen look and feel.
 */
@SuppressWarnings("unused, WeakerAccess")
public class TDImageButton extends AppCompatImageView {
    public int highlightColor;
    /**
     * A boxed Integer so that null can mean no colour was set. In that case updateColorFilter
     * leaves the tint alone.
     */
    public Integer buttonColor;

    public TDImageButton(Context context) {
        super(context);
        disableFocusHighlight();
    }

    public TDImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableFocusHighlight();
    }

    public TDImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableFocusHighlight();
    }

    public final void updateColorFilter(boolean highlighted) {
        // Until setButtonColor is called, focus and touch do not change the image's tint.
        if (buttonColor == null) {
            return;
        }

        if (highlighted) {
            setColorFilter(highlightColor);
        } else if (buttonColor != null) {
            setColorFilter(buttonColor);
        }
    }

    public final void disableFocusHighlight() {
        // Support for supressing the default focus outline was added in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only API 26 and later have this setting, so earlier versions keep their default
            // focus highlight.
            setDefaultFocusHighlightEnabled(false);
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        updateColorFilter(gainFocus);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    // Make sure button will highlight when touch is pressed or dragged over
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touched = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        // Focus keeps the highlight after a release. Down and move highlight the button, and any
        // other action reverts it to the base colour when the button is not focused.
        updateColorFilter(isFocused() || touched);
        return super.onTouchEvent(event);
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        setColorFilter(color);
        // The highlight colour is derived once, here, and the base tint is applied right away.
        highlightColor = ColorUtils.getHighlightColor(color);
    }
}
