/*
 * Holds biometric login settings; the two mutable flags start false unless given.
 */
package com.velvevia.lvmobility.user

data class UserBiometricInfo(
    val biometricLogin: Boolean,
    val inactivityMinutes: Int?,
    var userOptIn: Boolean = false,
    var maxReached: Boolean = false
)
