/*
 * Announces a chip as a button titled by its chip data.
 */
package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.data.ChipData
import com.gardafen.members.sdk.utils.defaultStringResource

class ChipAccessibilityDelegate(view: View, private val chipData: ChipData) : BaseAccessibilityDelegate<View>(view, defaultStringResource(), ChipTalkbackCheck) {
    override fun getLocalizedTitle(): String? {
        return chipData.title
    }

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // An action comes first: a selected chip offers to change the selection and an unselected
        // one offers activation. With no action, a dismiss action offers removal, and with neither
        // there is no hint.
        return chipData.action?.let {
            if (accessibleView.isSelected) {
                localized("Double tap to change selection.")
            } else {
                localized("Double tap to activate.")
            }
        } ?: chipData.dismissAction?.let {
            localized("Double tap to remove.")
        }
    }
}
