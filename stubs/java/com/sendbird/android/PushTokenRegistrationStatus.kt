// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android

/** Outcome of SendbirdChat.registerPushToken: PENDING while no session is open. */
enum class PushTokenRegistrationStatus {
    SUCCESS,
    PENDING
}
