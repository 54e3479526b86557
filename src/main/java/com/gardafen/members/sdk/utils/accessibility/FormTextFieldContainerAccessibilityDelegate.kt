/*
 * Describes a form text field container to TalkBack. Fields with options or the date picker param
 * are treated as dropdowns, and all others as plain input fields. The role, action hint and
 * description are recomputed on each call from the container's current helper text, error view
 * visibility and text. The description always starts with additionalDescription.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.extensions.normalizeDateFormat
import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer

internal class FormTextFieldContainerAccessibilityDelegate(
        view: FormTextFieldContainer,
        field: Field?
) : FieldAccessibilityDelegate<FormTextFieldContainer>(
        accessibleView = view,
        isActionable = { false },
        field = field) {

    val hasSelectableOptions: Boolean
        get() = this.field?.options?.isNotEmpty() ?: false

    // Stored trimmed and ending in a sentence break: "Required" becomes "Required. ", "Done."
    // becomes "Done. ", and blank input becomes an empty string.
    var additionalDescription = ""
        set(value) {
            field = value.trim()
                    .takeIf { !it.isNullOrBlank() }
                    ?.let { "$it${if (it.endsWith(".")) " " else ". "}" }
                    .orEmpty()
        }

    fun getExpectedFormatText(): String? =
            accessibleView.helperText
                    ?.trim()
                    ?.takeIf { !it.isNullOrBlank() }
                    ?.let { it.normalizeDateFormat() }
                    ?.let { localized("Expected format %s.", it) }

    fun isErrorShown() = accessibleView.errorView.visibility == View.VISIBLE

    fun getInputText() = accessibleView.text

    // Fields with options or a date picker are announced as dropdowns
    fun isPickerField() = hasSelectableOptions || field?.params?.contains("TDFieldOptionDatePicker") == true

    override fun getLocalizedRoleActionDescription(): String? {
        return when {
            // An error on a field with options takes priority over the selection-based hints
            // below.
            isErrorShown() && hasSelectableOptions -> localized("Double tap to activate.")
            isPickerField() -> when {
                accessibleView.text.isNullOrBlank() -> localized("Double tap to activate.")
                else -> localized("Double tap to change selection.")
            }
            else -> localized("Swipe right for input.")
        }
    }

    override fun getLocalizedRoleName(): String? {
        return when {
            // Picker fields get no role name; the description says "Dropdown." instead.
            isPickerField() -> null
            else -> localized("field")
        }
    }

    override fun getLocalizedDescription(): String? {
        var description = getExpectedFormatText() ?: ""
        when {
            // An error replaces any picker wording and keeps only the expected format before
            // "Invalid entry."; trimStart drops the leading space when there is no format text.
            isErrorShown() -> description = "$description ${localized("Invalid entry.")}".trimStart()
            else -> {
                if (isPickerField()) {
                    // For a picker without an error, the expected format text is discarded, and
                    // the description becomes the dropdown wording plus the selected text when
                    // there is one.
                    if (!accessibleView.text.isNullOrBlank()) {
                        description = "${localized("Dropdown.")} " +
                                "${localized("%s selected.", accessibleView.text)}"
                    } else if (isPickerField()) {
                        description = localized("Dropdown.").orEmpty()
                    }
                }
            }
        }
        return "$additionalDescription$description"
    }
}
