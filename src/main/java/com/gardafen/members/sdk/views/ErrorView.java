/*
 * A text view for error messages that uses the error font and, after each measure, shifts itself
 * down by its own height; in automated-test runs it also gets a fixed content description.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.TDFonts;

public final class ErrorView extends TDTextView {

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (ApiInstance.isAutomatedTesting) {
            setContentDescription("_Error_View");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reapplied on every measure, so the offset follows the current height: a 40 px tall view
        // draws 40 px below its laid-out place.
        setTranslationY(getMeasuredHeight());
        TDFont.setFont(this, TDFonts.errorFont());
    }

}
