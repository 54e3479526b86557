/*
 * Contract for biometric support checks and for showing or hiding an authentication prompt.
 */
package com.gardafen.members.sdk.utils.biometrics

interface IGardafenBiometrics {

    fun isHardwareReady(): Boolean
    fun isEverythingReady(): Boolean
    fun supportedBiometrics(): String
    fun supportedBiometricType(): BiometricType

    fun showPrompt(listener: BiometricsResult)
    fun hidePrompt()

    interface BiometricsResult {
        // Reports the outcome of a prompt, with an error code.
        fun onResult(success: Boolean, errorCode: Int)
    }
}
