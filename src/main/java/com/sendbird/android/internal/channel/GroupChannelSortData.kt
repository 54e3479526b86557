/*
 * Holds a snapshot of a group channel's creation time, last message, name and URL, filled in by
 * from when it is called.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    companion object {
        /**
         * Arguments follow the constructor order: createdAt, lastMessage, name, url.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortData {
            return GroupChannelSortData(
                groupChannel.createdAt,
                groupChannel.lastMessage,
                groupChannel.name,
                groupChannel.url
            )
        }
    }
}
