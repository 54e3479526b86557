/*
 * Builds a GET request for a feed channel. It uses the group channel URL template plus an
 * is_feed_channel flag.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetFeedChannelRequest(
    val channelUrl: String,
    val isInternal: Boolean,
) : GetRequest {
    /**
     * The channel URL is UTF-8 URL-encoded before it fills the template.
     */
    override val url: String =
        API.GROUPCHANNELS_CHANNELURL.url(isInternal).format(
            channelUrl.urlEncodeUtf8()
        )
    /**
     * The getter builds a new map on each access. All four flags are sent as "true".
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("member", true.toString())
            put("show_read_receipt", true.toString())
            put("show_delivery_receipt", true.toString())
            put("is_feed_channel", true.toString())
        }
    /**
     * Logging is turned off for internal requests.
     */
    override val logEnabled: Boolean = !isInternal
    override var isCurrentUserRequired: Boolean = false
}
