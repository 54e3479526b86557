// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls.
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
        const val ERR_NETWORK = 800120
        const val ERR_REQUEST_FAILED = 800220
        const val ERR_INVALID_SESSION_KEY = 400302
        const val ERR_CHANNEL_NOT_FOUND = 400201
    }
}
