// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.exception

/** A failed chat call, with a numeric code. */
open class SendbirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = 0
) : Exception(message) {
    companion object {
        const val ERR_INVALID_INITIALIZATION = 800100
        const val ERR_CONNECTION_REQUIRED = 800101
        const val ERR_INVALID_PARAMETER = 800110
        const val ERR_CHANNEL_NOT_FOUND = 400201
    }
}
