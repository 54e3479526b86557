/*
 * Makes a text view's selection land on its clickable links. When the movement method is set up on
 * a buffer, initialize selects the earliest link, and selectNextLink can later move the selection
 * to the next link after the current one. getInstance lazily creates one shared instance and
 * returns it every time after that.
 */
package com.gardafen.members.sdk.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public class AutoSelectLinkMovementMethod extends LinkMovementMethod {
    public static AutoSelectLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new AutoSelectLinkMovementMethod();

        return instance;
    }

    /**
     * Among all clickable spans, picks the one with the smallest start that lies after the current
     * selection start. With an empty selection, any span qualifies, so the earliest link wins. For
     * example, with links at 5 and 20 and selection 5..12, the link at 20 is chosen.
     */
    public final void selectNextLink(Spannable buffer) {
        ClickableSpan[] clickables = buffer.getSpans(0, buffer.length(),
                ClickableSpan.class);

        int selectionStart = Selection.getSelectionStart(buffer);
        int selectionEnd = Selection.getSelectionEnd(buffer);

        int rangeStart = Math.min(selectionStart, selectionEnd);
        int rangeEnd = Math.max(selectionStart, selectionEnd);

        int newSelectionStart = Integer.MAX_VALUE;
        int newSelectionEnd = Integer.MAX_VALUE;

        for (ClickableSpan link : clickables) {
            int newStart = buffer.getSpanStart(link);

            // if this link starts after the selection or if the selection is empty
            // this link is a potential candiate
            if (newStart > rangeStart || rangeStart == rangeEnd) {
                if (newStart < newSelectionStart) {
                    newSelectionStart = newStart;
                    newSelectionEnd = buffer.getSpanEnd(link);
                }
            }
        }

        // If no span qualified, both values are still MAX_VALUE and the existing selection is left
        // as it is, for example when the selection already covers the last link.
        if (newSelectionEnd < Integer.MAX_VALUE) {
            Selection.setSelection(buffer, newSelectionStart, newSelectionEnd);
        }
    }

    @Override
    public void initialize(TextView widget, Spannable buffer) {
        super.initialize(widget, buffer);
        // select first link on initialize
        selectNextLink(buffer);
    }
}
