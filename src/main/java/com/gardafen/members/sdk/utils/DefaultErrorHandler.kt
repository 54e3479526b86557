package com.gardafen.members.sdk.utils

/**
 * Open base that shares isErrorStatus, which starts false.
 */
open class DefaultErrorHandler : IErrorHandler {

    override var isErrorStatus: Boolean = false

}
