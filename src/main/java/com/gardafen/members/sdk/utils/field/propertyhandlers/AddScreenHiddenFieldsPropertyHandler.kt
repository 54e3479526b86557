/*
 * Copies each key/value pair of the property data into the hidden-field list of the screen that
 * owns the view's field, creating one new Field per key.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class AddScreenHiddenFieldsPropertyHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.ADD_SCREEN_HIDDEN_FIELDS

    override fun handle(view: View, value: String?, data: JSONObject?) {
        // Only FieldValueHandler views expose a field, and without data there are no pairs to add;
        // value is never read.
        if (view !is FieldValueHandler || data == null)
            return

        data.keys().forEach { hiddenFieldKey ->
            val hiddenField = Field().apply {
                name = hiddenFieldKey
                text = data.optString(hiddenFieldKey)
            }
            // If the field, its screen or the hidden-field list is null, the add is skipped
            // silently, yet the log line below still reports it.
            view.field?.screen?.hiddenFields?.add(hiddenField)
            Logger.TDLogI(this, "Adding ${hiddenField.name}:${hiddenField.text} to Hidden Fields from Property Handler")
        }
    }
}
