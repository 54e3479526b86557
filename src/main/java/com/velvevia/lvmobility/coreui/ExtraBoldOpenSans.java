/*
 * Text view drawn in the extra-bold Open Sans face. It supplies only the asset path, which
 * CustomFontTextView loads and applies after XML inflation.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class ExtraBoldOpenSans extends CustomFontTextView {
    public ExtraBoldOpenSans(Context context) {
        super(context);
    }

    public ExtraBoldOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraBoldOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-ExtraBold.ttf";
    }
}
