/*
 * Carries the single Firebase token to deactivate when a user logs out.
 */
package com.velvevia.ccm.user

data class UserLogoutRequest(val firebaseTokenToDeactivate: String)
