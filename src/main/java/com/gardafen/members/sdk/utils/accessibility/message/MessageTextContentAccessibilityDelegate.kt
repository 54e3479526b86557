/*
 * Gives the spoken text for a text view inside a MessageDetailGenericCellView, with wording that
 * follows the parent cell's collapsed flag. The condition handed to the base class is true only
 * while the parent is expanded. The title prefix and the action hint each fall back to the base
 * class when their own choice is empty or blank, and a blank final result becomes null.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.widget.TextView

import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.accessibility.TDTextAccessibilityDelegate
import com.gardafen.members.sdk.views.rows.MessageDetailGenericCellView

class MessageTextContentAccessibilityDelegate(
    view: TextView,
    private val parentCellView: MessageDetailGenericCellView,
) : TDTextAccessibilityDelegate(
    view,
    { !parentCellView.collapsed }
) {

    override fun getTitlePrefix(): String? {
        val view = accessibleView
        var value = if (!parentCellView.collapsed) {
            // The name label is read through its content description; every other expanded view is
            // read through its visible text.
            if (view.id == R.id.common_row_name_label) {
                view.contentDescription?.toString()
            } else {
                view.text?.toString()
            }
        } else {
            null
        }

        if (value.isNullOrEmpty()) {
            value = super.getTitlePrefix()
        }

        return if (!value.isNullOrBlank()) value else null
    }

    override fun getLocalizedRoleActionDescription(): String? {
        val view = accessibleView
        var value = if (
            parentCellView.collapsed
        ) {
            localized("Double tap to expand.")
        } else if (view.id == R.id.common_row_name_label) {
            "${localized("Swipe right for details.")} ${localized("Double tap to collapse.")}"
        } else if (view.tag == "collapsible_link") {
            localized("Double tap to activate.")
        } else {
            "${localized("Swipe right for next.")} ${localized("Double tap to collapse.")}"
        }

        if (value.isNullOrBlank()) {
            value = super.getLocalizedRoleActionDescription()
        }

        return if (value.isNullOrBlank()) null else value
    }
}
