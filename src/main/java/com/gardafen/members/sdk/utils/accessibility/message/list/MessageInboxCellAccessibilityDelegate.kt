/*
 * Builds the spoken title for a message-inbox row from a TDMessageV2. A non-empty server-supplied
 * accessibility label wins. Otherwise the title is assembled from the message title, provider,
 * read state, subtitle and update time. The row is announced with the role "button".
 */
package com.gardafen.members.sdk.utils.accessibility.message.list

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.message.TDMessageV2
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.rows.MessageCenterInboxCellView
import com.gardafen.members.sdk.views.rows.MessageInboxCellView

class MessageInboxCellAccessibilityDelegate(
    view: MessageInboxCellView,
    private val tdMessageV2: TDMessageV2
) : BaseAccessibilityDelegate<MessageCenterInboxCellView>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getLocalizedTitle(): String {
            // If the label resolves to null or an empty string, the function falls through to the
            // built title below.
            tdMessageV2.resolveAccessibilityLabel()?.takeIf { label -> label.isNotEmpty() }?.let {
                return it
            }

            // For a viewed message with no provider, the result is "Messages for <title>. message
            // from <subtitle>. " followed by updatedAt, if present.
            return StringBuilder().let {
                localized("Messages for %s", tdMessageV2.title).apply(it::append)
                ". ".apply(it::append)
                // The provider sentence is skipped entirely when providerName is null or empty. A
                // salutation is added only when it is non-empty.
                tdMessageV2.providerName?.takeIf { providerName -> providerName.isNotEmpty() }?.let { providerName ->
                    localized("Provider").apply(it::append)
                    " ".apply(it::append)
                    tdMessageV2.messageParticipant?.participant?.salutation?.takeIf { salutation -> salutation.isNotEmpty() }
                        ?.apply {
                            it.append("$this ")
                        }
                    providerName.apply(it::append)
                    ". ".apply(it::append)
                }

                if (!tdMessageV2.viewed) {
                    localized("Unread").apply(it::append)
                    " ".apply(it::append)
                }

                localized("message from %s", tdMessageV2.subtitle).apply(it::append)
                ". ".apply(it::append)
                tdMessageV2.updatedAt?.apply(it::append)

                it.toString()
            }

        }

    override fun getLocalizedRoleActionDescription(): String? = localized("Double tap to open message")

    override fun getLocalizedRoleName(): String? = localized("button")


    // Each "%@" placeholder is replaced with updatedAt, or with an empty string when updatedAt is
    // null. A null accessibilityLabel yields null.
    private fun TDMessageV2.resolveAccessibilityLabel() =
        accessibilityLabel?.replace("%@", updatedAt.orEmpty())
}
