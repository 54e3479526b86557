/*
 * Wraps one required token string that the logout request carries.
 */
package com.velvevia.lvmobility.user

data class UserLogoutRequest(
        val firebaseTokenToDeactivate: String
)
