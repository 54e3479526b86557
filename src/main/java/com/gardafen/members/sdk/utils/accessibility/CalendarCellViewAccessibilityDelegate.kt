/*
 * Describes a calendar day cell to TalkBack. The formatted date is the description, a selected
 * cell adds the title "Selected.", and the hint offers selection only for a cell that is
 * selectable and not yet selected.
 */
package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.squareup.timessquare.CalendarCellView
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.utils.defaultStringResource

class CalendarCellViewAccessibilityDelegate(
    private val cellView: CalendarCellView,
    private val formattedDate: String,
) : BaseAccessibilityDelegate<CalendarCellView>(cellView, defaultStringResource(), CalendarCellViewTalkbackCheck) {

    /**
     * A selectable, unselected cell gives "Double tap to select. Swipe right to continue"; any
     * other cell gives only the swipe part.
     */
    override fun getLocalizedRoleActionDescription(): String {
        return buildString {
            if (cellView.isSelectable && !cellView.isSelected) {
                append(localized("Double tap to select.")).append(" ")
            }
            append(localized("Swipe right to continue"))
        }
    }

    override fun getLocalizedTitle(): String? {
        return if (cellView.isSelected) localized("Selected.") else null
    }

    override fun onHandleInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onHandleInitializeAccessibilityNodeInfo(host, info)

        // Runs after super so the node always reports unselected; selection is spoken only through
        // the title.
        info.setSelected(false)
    }

    override fun getLocalizedDescription(): String {
        return formattedDate
    }
}
