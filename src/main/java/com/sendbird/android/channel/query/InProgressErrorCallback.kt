/*
 * Reports a query-in-progress error: each call creates a new SendbirdQueryInProgressException,
 * logs its message as a warning and passes it with a null list.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.log.Logger

internal object InProgressErrorCallback : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        val e = SendbirdQueryInProgressException()
        Logger.w(e.message)

        handler.onResult(null, e)
    }
}
