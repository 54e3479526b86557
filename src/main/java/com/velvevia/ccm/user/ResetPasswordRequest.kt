/*
 * Carries the username and birth date sent to request a password reset.
 */
package com.velvevia.ccm.user

data class ResetPasswordRequest(
    val username: String,
    val birthDate: String
)
