/*
 * Edit text that handles back itself while it has focus. It hides the soft keyboard, then posts a
 * KeyboardHiddenEvent on the default EventBus so that other components can react. Other keys take
 * the default path.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import app.ui.events.KeyboardHiddenEvent;

public class CustomEditText extends EditText {
    /**
     * Kept from construction to reach the input method service.
     */
    Context context;

    /**
     * Only the XML-inflation constructor exists, so the view can be declared in layouts but not
     * built from a context alone.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);

            // notify subscribers that the keyboard was hidden
            EventBus.getDefault().post(new KeyboardHiddenEvent());
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
