/*
 * Holds the token set from an authentication response, with each property bound by Gson to its
 * snake_case JSON key.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null Kotlin types, but Gson fills them by reflection without Kotlin null
 * checks, so a missing key can leave null inside.
 */
data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("user_id")
    val userId: String
){
    override fun toString(): String {
        return "AuthResponse(accessToken=$accessToken, refreshToken=$refreshToken, tokenType=$tokenType, scope=$scope, expiresIn=$expiresIn, userId=$userId)"
    }
}
