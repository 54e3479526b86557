/*
 * Describes a messaging bubble action button as a "button" whose title joins the title text and
 * the action text with ". ". The action hint says a double tap activates only when isActionEnabled
 * is true. Otherwise it announces "Disabled" through the same localized lookup.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.chat.MessagingBubbleActionButton

class MessagingBubbleActionAccessibilityDelegate(
    view: MessagingBubbleActionButton
) : BaseAccessibilityDelegate<MessagingBubbleActionButton>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getLocalizedTitle(): String {
        return "${accessibleView.titleTextView.text}. ${accessibleView.actionTextView.text}"
    }

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized(if (accessibleView.isActionEnabled) "Double tap to activate." else "Disabled")
    }
}
