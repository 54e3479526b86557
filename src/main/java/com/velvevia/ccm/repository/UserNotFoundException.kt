/*
 * Throwable requiring a message and a nullable cause, both passed to Throwable.
 */
package com.velvevia.ccm.repository

class UserNotFoundException(
    message:String,
    cause :Throwable?
) :Throwable(cause = cause, message = message)
