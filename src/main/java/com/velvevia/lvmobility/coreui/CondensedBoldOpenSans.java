/*
 * Text view drawn in the condensed bold Open Sans face. It supplies only the asset path, which
 * CustomFontTextView loads and applies after XML inflation.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;

public class CondensedBoldOpenSans extends CustomFontTextView {
    public CondensedBoldOpenSans(Context context) {
        super(context);
    }

    public CondensedBoldOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CondensedBoldOpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontName() {
        return "fonts/OpenSans-CondBold.ttf";
    }


}
