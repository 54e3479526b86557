/*
 * Wraps the platform FingerprintManager for one authentication attempt and reports each outcome as
 * a BioLoginStatus through LoginViewModel.updateBioStatus. startAuth builds a keystore-backed
 * cipher with SecureKeystoreHelper and passes it as a CryptoObject. If the cipher cannot be built,
 * it reports BIO_CRYPTO_ERROR and clears the stored key. The callback overrides map platform
 * results to statuses, and cancelAuth stops the scan through the CancellationSignal created in
 * startAuth. getBioStatus separately checks for hardware and enrolled fingerprints.
 */
package com.velvevia.ccm.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.utils.SecureKeystoreHelper
import com.velvevia.ccm.viewmodel.LoginViewModel
import javax.crypto.Cipher

/**
 * Helper class to access Android Fingerprint Manager to authenticate user with
 * fingerprint when calling [startAuth]
 */
class FingerprintHelper(val viewModel: LoginViewModel) : FingerprintManager.AuthenticationCallback() {
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Resolved on first use; null when the system service is missing or is not a
     * FingerprintManager.
     */
    private val fingerprintManagerLazy: Lazy<FingerprintManager?> = lazy {
        ChronicCare.appContext.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
    }
    private val keystoreHelper = SecureKeystoreHelper()

    @Suppress("SwallowedException")
    fun createCipher(): Cipher? {
        // Generates the key and then initialises the cipher; any exception from either step
        // returns null, which startAuth treats as a crypto error.
        return try {
            keystoreHelper.generateFingerPrintKey()
            keystoreHelper.cipherInit()
        } catch (e: Exception) {
            null
        }
    }

    fun cancelAuth() {
        // Does nothing before startAuth has run, and the isCanceled check avoids cancelling the
        // same signal twice.
        cancellationSignal?.run {
            if (!this.isCanceled) this.cancel()
        }
    }

    enum class BioAvailability {
        NO_FINGERPRINT_HARDWARE_AVAILABLE, NO_FINGERPRINT_REGISTERED, FINGERPRINT_AVAILABLE
    }

    fun getBioStatus(): BioAvailability {
        val fingerPrintManager = getFingerprintManager()
        // Checks run in order, so a missing manager or missing hardware wins over enrollment; for
        // example, hardware present with no enrolled fingers gives NO_FINGERPRINT_REGISTERED.
        return when {
            fingerPrintManager == null -> {
                BioAvailability.NO_FINGERPRINT_HARDWARE_AVAILABLE
            }
            fingerPrintManager.isHardwareDetected.not() -> {
                BioAvailability.NO_FINGERPRINT_HARDWARE_AVAILABLE
            }
            fingerPrintManager.hasEnrolledFingerprints().not() -> {
                BioAvailability.NO_FINGERPRINT_REGISTERED
            }
            else -> BioAvailability.FINGERPRINT_AVAILABLE
        }
    }

    enum class BioLoginStatus {
        BIO_SUCCESS, BIO_FAILURE, BIO_ERROR, BIO_CRYPTO_ERROR
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        super.onAuthenticationError(errorCode, errString)
        // Cancellations by the user or by cancelAuth post nothing; every other error code becomes
        // BIO_ERROR.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED &&
            errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED
        ) {
            viewModel.updateBioStatus(BioLoginStatus.BIO_ERROR)
        }
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        // A finger was read but not recognised; the dialog shows BIO_FAILURE as an error the user
        // can retry.
        viewModel.updateBioStatus(BioLoginStatus.BIO_FAILURE)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        super.onAuthenticationSucceeded(result)
        viewModel.updateBioStatus(BioLoginStatus.BIO_SUCCESS)
    }

    fun startAuth() {
        // The signal is created before the permission check, so cancelAuth has something to cancel
        // even after the early return.
        cancellationSignal = CancellationSignal()
        // Without the fingerprint permission, authentication is skipped
        if (ContextCompat.checkSelfPermission(
                ChronicCare.appContext,
                Manifest.permission.USE_FINGERPRINT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No status is posted in this case, so the dialog keeps showing its current state.
            return
        }

        val cipher = createCipher()
        if (cipher == null) {
            viewModel.updateBioStatus(BioLoginStatus.BIO_CRYPTO_ERROR)
            // The stored fingerprint key is removed after the crypto error has been reported.
            clearFingerprint()
        } else {
            // With a null manager nothing starts and no status is posted; because no handler is
            // passed, callbacks arrive on the main looper.
            getFingerprintManager()?.authenticate(
                FingerprintManager.CryptoObject(cipher), cancellationSignal, 0, this, null
            )
        }
    }

    private fun getFingerprintManager() = fingerprintManagerLazy.value

    // Clears the stored fingerprint key
    fun clearFingerprint() {
        keystoreHelper.clearFingerprintKey()
    }
}
