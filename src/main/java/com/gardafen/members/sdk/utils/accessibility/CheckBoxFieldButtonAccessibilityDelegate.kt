/*
 * Speaks a checkbox or radio option as its label, with the checked state and list position spliced
 * in. The label is the option's own accessibility label or one built from its text and
 * description, and the "%@" placeholder in it is replaced with the state and position. The role
 * and hint follow the mode and the enabled flag.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.CheckBoxFieldButton

class CheckBoxFieldButtonAccessibilityDelegate(
        view: CheckBoxFieldButton,
        private val mode: CheckBoxFieldButton.Mode,
        private val fieldOption: FieldOption,
        private val optionPosition: Int
) : BaseAccessibilityDelegate<CheckBoxFieldButton>(view, defaultStringResource(), CheckBoxFieldButtonTalkbackCheck) {

    override fun getLocalizedTitle(): String {
        // The "%@" entry is always kept, so a built label ends with the placeholder; an empty text
        // or description is dropped.
        val fieldOptionAccessibilityLabel: (FieldOption) -> String = {
            val labels = listOf(it.text, it.description, "%@")
                    .filter { label -> label.isNotEmpty() }
            labels.joinToString(separator = ", ")
        }
        val accessibilityLabel = fieldOption.accessibilityLabel?.takeIf { it.isNotEmpty() }
                ?: fieldOptionAccessibilityLabel(fieldOption)

        val checkedState = describeCheckedState()
        val position = describePosition()?.let {
            "$checkedState, $it"
        } ?: checkedState

        // For example, text "Email", an empty description, checked, option 2 of 3 gives "Email,
        // Checked., 2 of 3". A custom label without "%@" leaves out both the state and the
        // position.
        return accessibilityLabel.replace("%@", position)
    }

    override fun getLocalizedRoleName(): String? {
        return localized(when (mode) {
            CheckBoxFieldButton.Mode.MODE_CHECKBOX -> "checkbox"
            CheckBoxFieldButton.Mode.MODE_RADIOBUTTON -> "radio button"
        })
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized(when (accessibleView.isEnabled) {
            true -> "Double tap to activate."
            false -> "Not active."
        })
    }

    private fun describeCheckedState(): String {
        return accessibleView.isChecked.takeIf { it }?.let { "Checked.".localizedOrEmpty() }
                ?: "Not checked.".localizedOrEmpty()
    }

    private fun describePosition(): String? {
        return fieldOption.field?.options?.takeIf { it.size > 1 }?.let { localized("%s of %s", optionPosition, it.size) }
    }
}
