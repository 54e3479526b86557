/*
 * Announces a container spacer by its field's label or title, and as a button when the field has
 * an action or a click listener.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import android.view.View
import com.gardafen.members.sdk.data.Field
class ContainerSpacerAccessibilityDelegate(
        view: View,
        field: Field?,
) : FieldAccessibilityDelegate<View>(view, field) {

    override fun getLocalizedRoleActionDescription(): String? {
        // The activate hint is dropped while the view is selected, but the button role stays.
        return if (field != null && ((field!!.action != null) || (field!!.clickActionListener != null)) && !accessibleView.isSelected) {
            localized("Double tap to activate")
        } else null
    }

    override fun getLocalizedTitle(): String? {
        return field?.let { it.accessibilityLabelOrTitle }
    }

    override fun getLocalizedRoleName(): String? {
        return if (field != null && ((field!!.action != null) || (field!!.clickActionListener != null))) {
            localized("button")
        } else {
            null
        }
    }
}
