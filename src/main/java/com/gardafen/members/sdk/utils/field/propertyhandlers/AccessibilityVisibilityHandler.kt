/*
 * Maps the accessibility-visibility property onto a view: "visible" restores its accessibility
 * mode and "hide" hides its descendants from accessibility services, both through
 * AccessibilityUtils.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class AccessibilityVisibilityHandler : IPropertyDefaultHandler {

    override val type: FieldProperty.Type = FieldProperty.Type.ACCESSIBILITY_VISIBILITY

    override fun handle(view: View, value: String?, data: JSONObject?) {
        // Matching is exact and case-sensitive, so "Visible", "hidden" or null only log a warning
        // and leave the view unchanged.
        when (value) {
            "visible" -> AccessibilityUtils.restoreAccessibilityMode(view)
            "hide" -> AccessibilityUtils.hideDescendantsFromAccessibility(view)
            else -> Logger.TDLogW(this, "Unknown accessibility visibility param: $value")
        }
    }
}
