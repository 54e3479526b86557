/*
 * Text view that turns web and email addresses in its text into clickable links. Every constructor
 * calls enableLinks, so views from layouts and from code behave the same.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinkEnabledTextView extends TextView {

    public LinkEnabledTextView(Context context) {
        super(context);
        enableLinks();
    }

    public LinkEnabledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableLinks();
    }

    public LinkEnabledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableLinks();
    }

    public void enableLinks() {
        // The auto-link mask is applied when text is set, so it governs later setText calls.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        setClickable(true);
        setEnabled(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
