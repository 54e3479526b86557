package com.gardafen.members.sdk.utils

/**
 * Follows a field's server-side (asynchronous) validation. validationId identifies one request,
 * so a late result of an older request can be told apart.
 */
interface AsyncValidationListener {
    fun onValidationStarted(validationId: Long, fieldName: String?)

    /** errorField is the validation error, or null when the value is valid. */
    fun onValidationCompleted(validationId: Long, errorField: String?)

    fun onInputChanged()
}
