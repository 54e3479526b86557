/*
 * Describes the editable text inside a form text field. Helper text and error visibility are read
 * from the separate container view, while the edit text supplies the value. The description is the
 * expected format followed by an error, blank, masked-length or value phrase. The node's own text
 * is cleared, so the value is spoken only through that description.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.extensions.normalizeDateFormat
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.extensions.toStringOrEmpty
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextFieldEditText

internal class FormTextFieldEditTextAccessibilityDelegate(
        private val containerView: FormTextFieldContainer,
        view: FormTextFieldEditText,
        field: Field?
) : FieldAccessibilityDelegate<FormTextFieldEditText>(
        accessibleView = view,
        field = field) {

    private fun getExpectedFormatText(): String? =
            containerView.helperText
                    ?.trim()
                    ?.takeIf { !it.isNullOrBlank() }
                    ?.let { it.normalizeDateFormat() }
                    ?.let { localized("Expected format %s.", it) }

    private fun isErrorShown() = containerView.errorView.visibility == View.VISIBLE

    override fun getLocalizedRoleName(): String? {
        return localized(if (field?.params?.contains("TDFieldOptionSearch") == true)
            "Autocomplete input box"
        else "Input box")
    }

    override fun getLocalizedDescription(): String? {
        return getExpectedFormatText().let { expectedFormat ->
            val desc = if (expectedFormat.isNullOrEmpty()) "" else "${expectedFormat.removeSuffix(".")}. "
            when {
                // While the error view is visible, the entered text is not spoken at all.
                isErrorShown() -> "$desc${localized("Invalid entry.")}"
                else -> {
                    when {
                        accessibleView.getText().isNullOrEmpty() -> "$desc${localized("Blank")}"
                        else -> {
                            val valueText = accessibleView.getText().toStringOrEmpty()
                            when {
                                // Password fields announce only the length, so "abc" gives a value
                                // of 3 characters, and the expected format prefix is skipped.
                                field?.params?.contains("TDFieldOptionPassword") == true ->
                                    "${localized("Text masked")}. ${localized("Value: %s characters", valueText.length)}"
                                else -> "$desc${localized("Value: %s", valueText)}"
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onHandleInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
    ) {
        super.onHandleInitializeAccessibilityNodeInfo(host, info)
        // The text is conveyed through the localized description
        info.text = null
    }
}
