/*
 * Wraps a SendbirdException so a handler later receives a null list and that exception through
 * onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal class ChannelListErrorCallback(private val e: SendbirdException) : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult(null, e)
    }
}
