/*
 * Keeps one settable error flag, false until set, as a reusable IErrorHandler base.
 */
package com.gardafen.members.sdk.utils

open class DefaultErrorHandler : IErrorHandler {

    private var errorStatus: Boolean = false

    override fun isErrorStatus(): Boolean = errorStatus

    override fun setErrorStatus(status: Boolean) {
        errorStatus = status
    }

}
