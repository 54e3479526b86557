/*
 * Describes an expandable message detail row. The description is the name label and the sub label,
 * the role is "row", and the title prefix says "Collapsed" or "Expanded" from the view's collapsed
 * flag. While collapsed, the node is reported as a Button and shouldHandleAccessibilityEvents is
 * true. Once the row is expanded this delegate stops claiming those events. Each read checks the
 * current collapsed flag, so the wording always follows the row's present state.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.view.View
import android.widget.Button

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.rows.TableRowData
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.rows.MessageDetailGenericCellView



class MessageDetailCellAccessibilityDelegate(
    view: MessageDetailGenericCellView,
    private val rowData: TableRowData,
) : BaseAccessibilityDelegate<MessageDetailGenericCellView>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getLocalizedRoleActionDescription(): String? {
        return localized(
            run {
                // Only an expanded row whose lower sub label is not blank adds the swipe-right
                // hint to the collapse wording; a collapsed row never gets it. The whole built
                // string is then passed to localized as the lookup text.
                var value = if (accessibleView.collapsed) "expand" else "collapse"
                if (!accessibleView.collapsed && !rowData.subLabelLower.isBlank()) {
                    value = "${value}. Swipe right for details"
                }
                "Double tap to  ${value}"
            }
        ).let { value ->
            if (value.isNullOrBlank()) null else value
        }
    }

    override val MessageDetailGenericCellView.shouldHandleAccessibilityEvents: Boolean
        get() = collapsed

    override fun getTitlePrefix(): String? {
        return if (accessibleView.collapsed) {
            localized("Collapsed")
        } else {
            localized("Expanded")
        }
    }

    override fun notifyInitializeAccessibilityNodeInfoListeners(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)

        if (accessibleView.collapsed) {
            // This is set after super, so the Button class name replaces any class name the base
            // class set.
            info.className = Button::class.qualifiedName
        }
    }

    override fun getLocalizedDescription(): String {
        return "${rowData.nameLabel}. ${rowData.subLabel}"
    }

    override fun getLocalizedRoleName(): String? {
        return localized("row")
    }
}
