// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.channel

/** Kinds of message a message list query returns. */
enum class MessageTypeFilter {
    ALL,
    USER,
    ADMIN
}
