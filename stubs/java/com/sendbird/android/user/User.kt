// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
package com.sendbird.android.user

import org.json.JSONObject

/** A chat user: id, display name, picture and the string metadata the chat service keeps for it. */
open class User @JvmOverloads constructor(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = ""
) {
    private val metaData = HashMap<String, String>()

    @Synchronized
    fun getMetaData(key: String): String? = metaData[key]

    internal companion object {
        fun from(json: JSONObject): User = User(json.getString("user_id"), json.optString("nickname")).apply {
            json.optJSONObject("metadata")?.let { values -> values.keys().forEach { metaData[it] = values.getString(it) } }
        }
    }
}
