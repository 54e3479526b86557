/*
 * Text view drawn in the light Open Sans face. It supplies only the asset path, which
 * CustomFontTextView loads and applies after XML inflation.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class LightOpenSans extends CustomFontTextView {

    public LightOpenSans(Context context) {
        super(context);
    }

    public LightOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-Light.ttf";
    }
}
