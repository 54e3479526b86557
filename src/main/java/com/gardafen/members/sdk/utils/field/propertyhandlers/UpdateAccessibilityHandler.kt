/*
 * Replaces the accessibility label of a FieldValueHandler view's field with the "label" entry of
 * the property data.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class UpdateAccessibilityHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.UPDATE_ACCESSIBILITY

    override fun handle(view: View, value: String?, data: JSONObject?) {
        if (view is FieldValueHandler && data != null) {
            // A missing "label" key still overwrites the label, with the empty string that
            // optString returns.
            view.field?.accessibilityLabel = data.optString("label")
        }
    }
}
