/*
 * Builds the DELETE request that unpins a message, using the same pin path as PinMessageRequest
 * with the encoded channel URL and message ID.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.commands.DeleteRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class UnpinMessageRequest(channelUrl: String, messageId: Long) : DeleteRequest {
    override val url: String =
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl()
            .format(channelUrl.urlEncodeUtf8(), messageId)

    override var isCurrentUserRequired: Boolean = false
}
