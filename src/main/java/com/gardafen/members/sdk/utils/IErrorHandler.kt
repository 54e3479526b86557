/*
 * Contract for tracking an error flag; setting a message defaults to a no-op.
 */
package com.gardafen.members.sdk.utils

interface IErrorHandler {
    fun isErrorStatus() : Boolean
    fun setErrorStatus(status: Boolean)
    fun setErrorMessage(errorMessage: String?) {}
}
