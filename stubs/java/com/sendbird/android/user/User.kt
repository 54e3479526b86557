// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.user

/** A chat user: id, display name, picture and string metadata (none is set in this stand-in). */
open class User @JvmOverloads constructor(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = ""
) {
    private val metaData = HashMap<String, String>()

    @Synchronized
    fun getMetaData(key: String): String? = metaData[key]
}
