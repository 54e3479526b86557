/*
 * Text view drawn in the bold Open Sans face. It only supplies the asset path, which
 * CustomFontTextView loads and applies after the view is inflated from XML.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class BoldOpenSans extends CustomFontTextView {
    public BoldOpenSans(Context context) {
        super(context);
    }

    public BoldOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-Bold.ttf";
    }
}
