/*
 * Fallback implementation that reports no biometric hardware or type. It is open so subclasses can
 * override single methods.
 */
package com.gardafen.members.sdk.utils.biometrics

open class SdkBiometrics: IGardafenBiometrics {

    override fun isHardwareReady(): Boolean = false

    override fun isEverythingReady(): Boolean = false

    override fun supportedBiometrics(): String = BiometricType.NONE.toString()

    override fun supportedBiometricType(): BiometricType = BiometricType.NONE

    /**
     * Calls the listener synchronously with failure and error code 0, without showing anything.
     */
    override fun showPrompt(listener: IGardafenBiometrics.BiometricsResult) = listener.onResult(false, 0)

    override fun hidePrompt() = Unit
}
