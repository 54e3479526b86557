/*
 * Sets text color from a color string that ColorUtils resolves against the view's context,
 * applying it to the view itself or to the label inside a FormTextLabel or CallToActionButton.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import android.widget.TextView
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel
import org.json.JSONObject

class TextColorPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.TEXT_COLOR

    override fun handle(view: View, value: String?, data: JSONObject?) {
        // A null or blank value keeps the current color.
        if (value == null || value.isBlank())
            return

        // The TextView branch is tried first; any type not listed returns without a change.
        val payloadTextView = when (view) {
            is TextView -> view
            is FormTextLabel -> view.label
            is CallToActionButton -> view.label
            else -> return
        }

        val context = view.context ?: return
        payloadTextView.setTextColor(ColorUtils.colorForColorString(context, value))
    }

}
