/*
 * Bundles a username and a birth date, both as required strings.
 */
package com.velvevia.lvmobility.user

data class ResetPasswordRequest(
        val username: String,
        val birthDate: String
)
