/*
 * Describes a selection header as a button whose description is the given title, offering a
 * date-selection hint only while the view is not selected.
 */
package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource

class SelectionHeaderAccessibilityDelegate(
    view: View,
    private val title: String?
) : BaseAccessibilityDelegate<View>(view, defaultStringResource(), { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }) {

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // A selected header returns null, so no action hint is given.
        return if (!accessibleView.isSelected) {
            localized("Double tap to select a date.")
        } else {
            null
        }
    }

    override fun getLocalizedDescription(): String? {
        return title
    }
}
