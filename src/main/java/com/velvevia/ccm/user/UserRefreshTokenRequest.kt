/*
 * Property names are snake_case, so name-based serialization yields grant_type and refresh_token
 * keys.
 */
package com.velvevia.ccm.user

data class UserRefreshTokenRequest(
    val grant_type: String,
    val refresh_token: String
)
