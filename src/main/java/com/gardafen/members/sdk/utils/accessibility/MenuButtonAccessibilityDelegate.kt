/*
 * Announces a menu button, folding the new-message indicator's content description into the action
 * hint and using the left bar's visibility as the selected state.
 */
package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.MenuButton
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView

class MenuButtonAccessibilityDelegate(
    view: MenuButton,
    field: Field,
    private val newMessageIndicator: FormTextLabelTextView?,
    private val leftBar: View
) : FieldAccessibilityDelegate<MenuButton>(view, field) {

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String {
        val indicatorDescription = getIndicatorDescription()
        // A visible left bar means this item is selected, so the hint says to return instead of
        // activate.
        return if (leftBar.visibility == View.VISIBLE) {
            "${localized("Selected.")} $indicatorDescription ${localized("Double tap to return.")}"
        } else {
            "$indicatorDescription ${localized("Double tap to activate.")}"
        }
    }

    override fun getLocalizedTitle(): String? {
        // An empty accessibility label falls back to the title, as a null one does.
        return field?.accessibilityLabel?.takeIf { it.isNotEmpty() } ?: field?.title
    }

    fun getIndicatorDescription(): String {
        // With no indicator or no description this gives an empty string, so both hint sentences
        // still build.
        return newMessageIndicator?.contentDescription?.toString() ?: ""
    }
}
