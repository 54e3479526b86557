// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter

/** Which messages GroupChannel.getMessagesByTimestamp returns. */
class MessageListParams {
    /** Whether a message created exactly at the timestamp is included. */
    var isInclusive: Boolean = false
    /** How many messages before the timestamp are returned at most. */
    var previousResultSize: Int = 20
    /** Newest first when true, oldest first otherwise. */
    var isReverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    /** Only messages of this custom type when not null. */
    var customType: String? = null
}
