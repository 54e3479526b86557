/*
 * Builds the spoken text for a message bubble. The title puts the sender and the content into the
 * "Message from %s" pattern, and the description gives the send time. The action hint says whether
 * one action or several can be reached by swiping. Because timestamp is a var, assigning it later
 * changes the next description that is read.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.view.View

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource

open class MessagingBubbleTextAccessibilityDelegate @JvmOverloads constructor(
    view: View,
    private val content: String?,
    val userName: String?,
    private val actionsSize: Int = 0,
    var timestamp: String?
) : BaseAccessibilityDelegate<View>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getLocalizedTitle(): String? {
        // Each part is skipped when it is null. With a sender "Ann" and content "hi", the inserted
        // text is "Ann. hi"; with both null, it is an empty string.
        return localized("Message from %s", buildString {
            userName?.let {
                append(userName)
                append(". ")
            }
            content?.let {
                append(content)
            }
        })
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // An actionsSize of zero or below gives no hint at all.
        return if (actionsSize == 1) {
            localized("Swipe right to navigate action")
        } else if (actionsSize > 1) {
            localized("Swipe right to navigate actions")
        } else {
            null
        }
    }

    override fun getLocalizedDescription(): String? {
        return timestamp?.let { localized("sent at %s", it) }
    }
}
