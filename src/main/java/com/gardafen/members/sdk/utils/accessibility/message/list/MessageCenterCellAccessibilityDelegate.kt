/*
 * Builds the spoken title and description for a message-center inbox row from its row data. Both
 * strings are assembled in a StringBuilder, and each fixed phrase goes through localized() first.
 * The title states the read state, the sender and the time or date. The description holds a
 * shortened message preview plus a thread count.
 */
package com.gardafen.members.sdk.utils.accessibility.message.list

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.rows.TableRowData
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.rows.MessageCenterInboxCellView

/**
 * The base class gets a condition that is true only while TalkBack is on and automated testing is
 * off.
 */
class MessageCenterCellAccessibilityDelegate(
    view: MessageCenterInboxCellView,
    private val rowData: TableRowData
) : BaseAccessibilityDelegate<MessageCenterInboxCellView>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getLocalizedTitle(): String {
            val localizedTitle = StringBuilder()
            // The unread prefix is added only for rows not yet viewed, so read rows start directly
            // with the sender sentence.
            if (!rowData.viewed) {
                localizedTitle.append(localized("Unread message"))
                localizedTitle.append(". ")
            }

            // Short sub labels are times, longer ones are dates
            val messageFrom = if (rowData.subLabel.length < 9) {
                "Message from %s at %s."
            } else {
                "Message from %s on %s."
            }

            localizedTitle.append(localized(messageFrom, rowData.messageSenderLabel, rowData.subLabel))

            // Name (if applicable)
            if (rowData.nameLabel != null) {
                " ${rowData.nameLabel}".apply(localizedTitle::append)
            }

            return localizedTitle.toString()
        }

    override fun getLocalizedDescription(): String {
            val localizedDescription = StringBuilder()
            rowData.subLabelLower?.let { fullText ->
                var endIndex = fullText.length
                val maxLength = 150
                // Text up to 151 characters is kept whole. Longer text is cut at the first space
                // at or after index 150. For example, a 200-character text with a space at index
                // 163 keeps 163 characters and then gets ". Content truncated.". If no space
                // exists there, the full text is kept.
                if (endIndex > maxLength + 1) {
                    // Cut at the first space after the limit
                    endIndex =
                        fullText.toString().indexOf(' ', maxLength).takeIf { it != -1 }
                            ?: fullText.length
                }
                localizedDescription.append(fullText.subSequence(0, endIndex))
                if (endIndex != fullText.length) {
                    localizedDescription.append(". ${localized("Content truncated.")}")
                } else {
                    localizedDescription.append(".")
                }
            }
            rowData.tdMessage?.let { tdMessage ->
                val threadText =
                    if (tdMessage.numThreads > 1) {
                        localized("%s threads.", tdMessage.numThreads)
                    } else {
                        localized("1 thread.")
                    }

                localizedDescription.append(" $threadText")
            }
            return localizedDescription.toString()
        }

    override fun getLocalizedRoleActionDescription(): String? = localized("Double tap to open message")
}
