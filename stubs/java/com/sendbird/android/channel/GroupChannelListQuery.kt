// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
package com.sendbird.android.channel

import com.sendbird.android.handler.GroupChannelsCallbackHandler
import com.sendbird.android.params.GroupChannelListQueryParams

/** Lists my group channels a page at a time; once all are listed, next() gives an empty page. */
class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {

    private var listed = 0

    fun next(handler: GroupChannelsCallbackHandler) {
        val result = GroupChannel.request {
            synchronized(this) {
                GroupChannel.myChannels(params).drop(listed).take(params.limit.coerceAtLeast(1))
                    .also { listed += it.size }
            }
        }
        handler.onResult(result.first?.toMutableList(), result.second)
    }
}
