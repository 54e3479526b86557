/*
 * Builds the spoken text for a message view holding attachments. The title names the sender, with
 * singular or plural wording. The description reads each attachment and then an optional send
 * time, and a double tap opens the attachment. The description comes from describeAttachments,
 * which calls the two open per-item hooks, so a subclass can change how each attachment is read
 * without changing how the items are joined.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.view.View

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.message.AttachmentData
import com.gardafen.members.sdk.utils.defaultStringResource

open class AttachmentAccessibilityDelegate(
    view: View,
    private val userName: String?,
    private val attachmentList: Array<AttachmentData>,
    private val timestamp: String?,
) : BaseAccessibilityDelegate<View>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    // Returns null when userName is null, so no title is offered then. With an empty attachment
    // list the title is an empty string instead.
    override fun getLocalizedTitle(): String? {
        return userName?.let {
            describeOpenAction(it)
        }
    }

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedDescription(): String {
        return buildString {
            append(describeAttachments())
            // The send time goes after ". " whenever timestamp is non-null, so with no attachments
            // the description starts with ". ".
            timestamp?.let {
                append(". ")
                append(localized("sent at %s", it))
            }
        }
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized("Double tap to open attachment")
    }

    // An empty attachment list falls to the else branch and gives an empty string, not null.
    private fun describeOpenAction(userName: String): String {
        return when {
            attachmentList.size == 1 -> {
                localized("Open attachment from %s", userName).orEmpty()
            }
            attachmentList.size > 1 -> {
                localized("Open attachments from %s", userName).orEmpty()
            }
            else -> ""
        }
    }

    // With three attachments the result is the getMultiItemDescription strings for indexes 0, 1
    // and 2 joined by ". ". With one attachment only getSingleItemDescription is used, and with
    // none the result is empty.
    private fun describeAttachments(): String {
        return when {
            attachmentList.size == 1 -> {
                getSingleItemDescription(attachmentList.first())
            }
            attachmentList.size > 1 -> {
                attachmentList.mapIndexed { index, item ->
                    getMultiItemDescription(index, item)
                }.joinToString(separator = ". ")
            }
            else -> ""
        }
    }

    open fun getSingleItemDescription(item: AttachmentData): String {
        return "${item.displayName}, ${item.description}"
    }

    open fun getMultiItemDescription(index: Int, item: AttachmentData): String {
        // Index is zero-based, so the first attachment (index 0) is announced as number 1.
        return "${localized("Attachment %s", index + 1)} ${item.displayName}"
    }
}
