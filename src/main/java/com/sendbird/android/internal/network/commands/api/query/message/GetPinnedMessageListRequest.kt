/*
 * Builds the GET request for one page of a channel's pinned messages. The channel type picks the
 * open-channel or group-channel endpoint, and the paging and payload options become query
 * parameters. No signed-in current user is required to send it.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.put
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.common.MessagePayloadParams

internal class GetPinnedMessageListRequest(
    channelType: ChannelType,
    channelUrl: String?,
    private val token: String,
    private val limit: Int?,
    private val messagePayloadParams: MessagePayloadParams?,
    private val includePollDetails: Boolean?
) : GetRequest {
    /**
     * Every channel type other than OPEN falls to the group-channel endpoint.
     */
    override val url = if (channelType == ChannelType.OPEN) {
        API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(urlEncodeUtf8(channelUrl))
    } else {
        API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(urlEncodeUtf8(channelUrl))
    }
    override val params: Map<String, String>
        get() {
            // The map is rebuilt on each read. An empty token, a null limit and a null poll flag
            // are all left out, and payload options are merged in only when given.
            return buildMap {
                if (token.isNotEmpty()) put("token", token)
                putIfNonNull("limit", limit?.toString())

                messagePayloadParams?.also(::put)

                if (includePollDetails != null) {
                    put("include_poll_details", includePollDetails.toString())
                }
            }
        }
    override var isCurrentUserRequired: Boolean = false
}
