// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
package com.sendbird.android.message

import com.sendbird.android.user.User

/** Text sent by a user. */
class UserMessage(channelUrl: String, createdAt: Long, val message: String, val sender: User?, id: Long) :
    BaseMessage(channelUrl, createdAt, id)
