/*
 * Tracks one touch gesture on linked text and keeps the pressed look of its BoldClickableSpan in
 * step with it. ACTION_DOWN uses spanAt to find the span under the finger, marks it pressed and
 * selects its text. MOVE releases it once the finger leaves it, and UP or CANCEL let
 * LinkMovementMethod handle the event first, then release. pressedSpan carries the state from one
 * event to the next, so one instance follows one gesture at a time.
 */
package com.gardafen.members.sdk.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.gardafen.members.sdk.views.BoldClickableSpan;

/**
 * Link movement that shows a pressed state: the BoldClickableSpan under the finger is drawn
 * pressed from touch down until the touch ends or leaves it; the click itself is
 * LinkMovementMethod's.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * The span pressed by the current gesture, or null before a DOWN, after a release, or when
     * DOWN hit no span.
     */
    private BoldClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(textView, spannable, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));
                textView.invalidate();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            BoldClickableSpan touched = spanAt(textView, spannable, event);
            // Moving onto another span or off all spans releases the pressed one, and a span
            // reached by moving is not pressed until the next DOWN.
            if (pressedSpan != null && touched != pressedSpan) {
                release(textView, spannable);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The superclass result is kept, so the pressed look and the selection are cleared
            // even when the superclass handles the event.
            boolean handled = super.onTouchEvent(textView, spannable, event);
            release(textView, spannable);
            return handled;
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private void release(TextView textView, Spannable spannable) {
        if (pressedSpan != null) {
            pressedSpan.setPressed(false);
            pressedSpan = null;
            Selection.removeSelection(spannable);
            textView.invalidate();
        }
    }

    private BoldClickableSpan spanAt(TextView textView, Spannable spannable, MotionEvent event) {
        if (textView.getLayout() == null) {
            return null;
        }
        // Turns the touch point into layout coordinates: subtract the padding and add the scroll,
        // so x 120 with left padding 16 and scroll 0 gives 104.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = textView.getLayout().getLineForVertical(y);
        int offset = textView.getLayout().getOffsetForHorizontal(line, x);
        BoldClickableSpan[] spans = spannable.getSpans(offset, offset, BoldClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
