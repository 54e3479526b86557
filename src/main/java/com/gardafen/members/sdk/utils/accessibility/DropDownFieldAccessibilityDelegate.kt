/*
 * Supplies a dropdown spinner's spoken text from its Field: a prefix with the label or title, the
 * field text as suffix, and the current value as description. Screen reader handling is active
 * only when TalkBack is on and automated testing is off.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.PulseFullWidthSpinner

internal class DropDownFieldAccessibilityDelegate(
        dropDown: PulseFullWidthSpinner,
        private val field: Field,
        private val selectedValue: () -> String
) : BaseAccessibilityDelegate<PulseFullWidthSpinner>(
        accessibleView = dropDown,
        stringResource = defaultStringResource(),
        isTalkBackActivated = { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }) {

    override fun getTitlePrefix(): String? {
        return localized("Dropdown %s", field.accessibilityLabelOrTitle.orEmpty())
    }

    override fun getTitleSuffix(): String? {
        return field.text
    }

    override fun getLocalizedDescription(): String? {
        // The lambda is called on every request, so the spoken value follows the latest selection.
        return localized("Value %s", selectedValue.invoke())
    }
}
