/*
 * Base class for the Open Sans text views. Each subclass names a font asset path, and after
 * inflation this class gets a Typeface for that path from Typefaces.get and sets it.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class CustomFontTextView extends TextView {
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getFontName();

    private void setCustomFont() {
        Typeface tf = Typefaces.get(getContext(), getFontName());
        setTypeface(tf);
    }

    /**
     * onFinishInflate runs only for views inflated from XML, so a view created with new keeps the
     * default typeface.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCustomFont();
    }
}
