// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
package com.sendbird.android.message

import com.sendbird.android.user.User
import org.json.JSONObject

/** A message in a channel, with the chat service's id and its creation time in ms. */
abstract class BaseMessage(val channelUrl: String, val createdAt: Long, val messageId: Long) {

    /** Custom type given by the sender; messages sent through this client have none. */
    val customType: String = ""

    internal companion object {
        /** A message as the chat service describes it: "MESG" from a user, "ADMM" from an administrator. */
        fun from(json: JSONObject): BaseMessage {
            val url = json.getString("channel_url")
            val createdAt = json.getLong("created_at")
            val id = json.getLong("message_id")
            return if (json.getString("type") == "ADMM") AdminMessage(url, createdAt, json.getString("message"), id = id)
            else UserMessage(url, createdAt, json.getString("message"), json.optJSONObject("user")?.let { User.from(it) }, id)
        }
    }
}
