/*
 * Clears an input view: an EditText gets empty text and a PulseFullWidthSpinner moves to its first
 * item, while value and data are ignored.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import android.widget.EditText
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import com.gardafen.members.sdk.views.PulseFullWidthSpinner
import org.json.JSONObject

class ClearInputHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.CLEAR_INPUT

    override fun handle(view: View, value: String?, data: JSONObject?) {

        // Any other view type falls through unchanged.
        when (view) {
            is EditText -> view.setText("")
            is PulseFullWidthSpinner -> view.setSelection(0)
        }
    }
}
