package com.velvevia.ccm.user

/**
 * @param maxReached should be true if the user has reached their max number of biometric login retries
 *
 * @param userOptIn should be true if the user has opted in to biometric authentication
 */
data class UserBiometricInfo(
    val biometricLogin: Boolean,
    val inactivityMinutes: Int?,
    var userOptIn: Boolean = false,
    var maxReached: Boolean = false,
)
