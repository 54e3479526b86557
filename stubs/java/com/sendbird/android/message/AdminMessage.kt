// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
package com.sendbird.android.message

/** Text posted to a channel by an administrator, with a free-form data string. */
class AdminMessage(channelUrl: String, createdAt: Long, val message: String, val data: String = "", id: Long) :
    BaseMessage(channelUrl, createdAt, id)
