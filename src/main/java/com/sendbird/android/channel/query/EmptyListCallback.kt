/*
 * Stateless callback that reports an empty list and no error; next uses it once hasNext is false.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal object EmptyListCallback : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult(emptyList(), null)
    }
}
