/*
 * Describes a TDSwitch as a switch with its checked state and a toggle hint, passing the base a
 * condition that is true when TalkBack is on and automated testing is off.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.TDSwitch

class TDSwitchAccessibilityDelegate(
    view: TDSwitch
) : BaseAccessibilityDelegate<TDSwitch>(view, defaultStringResource(), { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }) {

    override fun getLocalizedRoleName(): String? {
        return localized("switch");
    }

    override fun getLocalizedDescription(): String? {
        // isChecked is read per call, so the spoken state follows the latest toggle.
        return if (accessibleView.isChecked) localized("selected") else localized("not selected");
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized("Double tap to toggle");
    }
}
