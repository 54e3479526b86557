/*
 * Holds a fetched channel list and hands it to a handler's onResult with a null error.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal class ChannelListSuccessCallback(private val list: List<FeedChannel>) : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult(list, null)
    }
}
