/*
 * Text view drawn in the semibold Open Sans face. It supplies only the asset path, which
 * CustomFontTextView loads and applies after XML inflation.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class SemiBoldOpenSans extends CustomFontTextView {
    public SemiBoldOpenSans(Context context) {
        super(context);
    }

    public SemiBoldOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SemiBoldOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-Semibold.ttf";
    }
}
