/*
 * Holds the grant type and refresh token sent as a refresh-token request.
 */
package com.velvevia.lvmobility.user

data class UserRefreshTokenRequest(val grant_type: String, val refresh_token: String)
