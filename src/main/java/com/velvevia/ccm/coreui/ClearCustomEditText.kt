/*
 * EditText that catches the back key before the soft keyboard handles it: back only clears focus
 * and is consumed, while every other key follows the normal EditText handling.
 */
package com.velvevia.ccm.coreui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class ClearCustomEditText : EditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key clears focus and consumes the event
            clearFocus()
            true
        } else
            super.onKeyPreIme(keyCode, event)
    }
}
