package com.gardafen.members.sdk.utils.biometrics

import com.gardafen.members.sdk.utils.extensions.localizedOrDefault

/**
 * Kind of biometric sign-in the device offers. toString gives the value sent to the server as
 * supported_biometrics.
 */
enum class BiometricType(private val value: String, private val displayName: String) {
    NONE("none", "Biometrics"),
    FINGERPRINT("fingerprint", "Fingerprint"),
    FACE("face", "Face Unlock"),
    IRIS("iris", "Iris");

    /** The name shown to the member, localized. */
    fun localizedDisplayName(): String = displayName.localizedOrDefault()

    override fun toString(): String = value
}
