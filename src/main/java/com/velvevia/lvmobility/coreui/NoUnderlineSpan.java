/*
 * Underline span whose drawing turns underlining off, so the text is painted plain.
 */
package com.velvevia.lvmobility.coreui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
