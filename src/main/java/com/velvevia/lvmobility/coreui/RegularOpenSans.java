/*
 * Text view drawn in the regular Open Sans face. It supplies only the asset path, which
 * CustomFontTextView loads and applies after XML inflation.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class RegularOpenSans extends CustomFontTextView {
    public RegularOpenSans(Context context) {
        super(context);
    }

    public RegularOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-Regular.ttf";
    }
}
