package com.velvevia.ccm.repository

/**
 * Exception that indicates there is no Internet Connection
 */
class NoNetworkException(
    message: String
) : Throwable(message)
