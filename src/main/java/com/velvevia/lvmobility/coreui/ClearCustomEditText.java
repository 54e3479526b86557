/*
 * Edit text that drops its focus when the back key arrives before the input method sees it. The
 * key is consumed there, so back does not reach the keyboard or the activity while this field has
 * focus.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public final class ClearCustomEditText extends EditText {

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The event's action is not checked, so this runs for both the key-down and the key-up of
        // one press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public ClearCustomEditText(Context context) {
        super(context);
    }

    public ClearCustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClearCustomEditText(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

}
