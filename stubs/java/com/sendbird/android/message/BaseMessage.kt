// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.message

/** A message in a channel, with an id unique in this process and its creation time in ms. */
abstract class BaseMessage(val channelUrl: String, val createdAt: Long) {
    val messageId: Long = nextId()

    /** Custom type given by the sender; messages sent through this client have none. */
    val customType: String = ""

    private companion object {
        private var lastId = 0L

        @Synchronized
        fun nextId(): Long = ++lastId
    }
}
