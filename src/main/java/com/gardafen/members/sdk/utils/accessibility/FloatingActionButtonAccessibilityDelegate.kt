/*
 * Announces a floating action button from its Field's accessibility label and adds a fixed
 * activation hint.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.FloatingActionButton

internal class FloatingActionButtonAccessibilityDelegate(
    view: FloatingActionButton,
    private val field: Field
) : BaseAccessibilityDelegate<FloatingActionButton>(
    accessibleView = view,
    stringResource = defaultStringResource(),
    isTalkBackActivated = { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    // With no label, the role reads "Floating action button"; with a label, only "button" is
    // added, because the label is already spoken as the title.
    override fun getLocalizedRoleName(): String? {
        return localized(
            when(field.accessibilityLabel.isNullOrEmpty()) {
                true -> "Floating action button"
                false -> "button"
            })
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized("Double tap to activate.")
    }

    // Null when the field has no accessibility label.
    override fun getLocalizedTitle(): String? {
        return field.accessibilityLabel
    }

}
