/*
 * Moves accessibility focus to the view through AccessibilityUtils each time the property is
 * handled; value and data are ignored, so every call has the same effect.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class FocusAccessibilityHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.FOCUS_ACCESSIBILITY

    override fun handle(view: View, value: String?, data: JSONObject?) {
        AccessibilityUtils.focusAccessibility(view)
    }
}
