/*
 * Changes how a single attachment is read for documents: its display name, the description given
 * here, then its file extension. The description slot is dropped when it is null or empty, and
 * multi-item reading is inherited unchanged.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.view.View

import com.gardafen.members.sdk.data.message.AttachmentData


class AttachmentDocumentAccessibilityDelegate(
    view: View,
    userName: String?,
    private val description: String?,
    attachmentList: Array<AttachmentData>,
    timestamp: String?
) : AttachmentAccessibilityDelegate(view, userName, attachmentList, timestamp) {

    override fun getSingleItemDescription(item: AttachmentData) : String {
        if (description.isNullOrEmpty()) {
            return "${item.displayName}, ${item.attachmentExtension}"
        }
        return "${item.displayName}, ${description}, ${item.attachmentExtension}"
    }
}
