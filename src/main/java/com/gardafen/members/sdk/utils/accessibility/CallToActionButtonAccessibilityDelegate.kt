/*
 * Makes a call-to-action button read as a standard Android button whose spoken content comes from
 * its companion label. The title prefix joins a call or fax kind, taken from the field params,
 * with the field's label or the label view's text. The hint says "Dimmed" for alert actions.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.CallToActionButton

class CallToActionButtonAccessibilityDelegate(
        view: CallToActionButton,
        field: Field?,
        private val label: TextView
) : FieldAccessibilityDelegate<CallToActionButton>(view, field) {
    init {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Events are handled only while the button is enabled.
     */
    override val CallToActionButton.shouldHandleAccessibilityEvents: Boolean
        get() = isEnabled

    override fun notifyInitializeAccessibilityNodeInfoListeners(host: View, info: AccessibilityNodeInfoCompat) {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
        // The reported class name is Button, so accessibility services treat the custom view as a
        // plain button.
        info.className = Button::class.qualifiedName
    }

    /**
     * Fills the event from the label view instead of using the default dispatch, then returns
     * false.
     */
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
        onPopulateAccessibilityEvent(host, event)
        return false
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        label.onPopulateAccessibilityEvent(event)
    }

    override fun getTitlePrefix(): String? {
        val allButton = field?.let { it.accessibilityLabelOrTitle }
                ?: label.text?.toString()

        val allButtonOption = "TDFieldOptionButtonCall"
        val mapOption = "TDFieldOptionButtonFax"
        val buttonType = field?.params?.let {
            when {
                it.contains(allButtonOption) ->
                    localized("Call number")
                it.contains(mapOption) ->
                    localized("Fax number")
                else -> ""
            }
        }.orEmpty()
        // Null when the label text is blank. For example, params with the call option and the
        // label "Help" give "Call number \n Help"; with no field the kind is empty, which leaves a
        // leading space.
        return allButton?.takeIf { it.isNotBlank() }?.let { "$buttonType ${"\n"} $allButton" }
    }

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return if (field?.action?.type == "alert") {
            localized("Dimmed")
        } else {
            localized("Double tap to activate")
        }
    }
}
