/*
 * Base delegate for views backed by an optional Field. It names the view by the first non-blank of
 * the field's label or title, text and name. It also reports actionable fields as buttons and
 * option headings as headings in the node info. Subclasses reuse the field and the isActionable
 * callback.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import android.view.View
import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.defaultStringResource

open class FieldAccessibilityDelegate<V : View>(
        accessibleView: V,
        val field: Field?,
        val isActionable: () -> Boolean = { false }
) : BaseAccessibilityDelegate<V>(
        accessibleView = accessibleView,
        stringResource = defaultStringResource(),
        isTalkBackActivated = { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    // Returns null when the field is null or all three candidates are null or blank.
    override fun getTitlePrefix(): String? {
        // First non-blank of accessibility label or title, text and name
        return field?.let { field ->
            listOf(field.accessibilityLabelOrTitle, field.text, field.name).firstOrNull { !it.isNullOrBlank() }
        }
    }

    override fun notifyInitializeAccessibilityNodeInfoListeners(
            host: View,
            info: AccessibilityNodeInfoCompat
    ) {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
        field?.let { field ->
            if (field.action != null || field.clickActionListener != null || isActionable()) {
                // Any one of a field action, a click listener or a true isActionable result is
                // enough to give the node the Button class name.
                info.className = Button::class.qualifiedName
            }
            if (field.params?.contains("TDFieldOptionHeading") == true) {
                info.isHeading = true
            }
        }
    }
}
