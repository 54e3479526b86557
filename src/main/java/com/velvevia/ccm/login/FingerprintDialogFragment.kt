/*
 * Shows a dialog that runs a fingerprint check and updates its text, icon and navigation from the
 * outcome. On each resume it creates a new FingerprintHelper bound to the activity-scoped
 * LoginViewModel and starts it. The helper posts results to the view model's bioStatusLiveData,
 * which this fragment observes and routes to one of four show handlers. The userOptIn flag decides
 * which events are tracked, which success path runs and what the cancel button does. Delayed UI
 * changes run as uiJob, which is cancelled by each new status and when the view is destroyed.
 */
package com.velvevia.ccm.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FingerprintDialogContentBinding
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog for fingerprint authentication
 */
internal class FingerprintDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the helper and this fragment read and write the same status
     * and opt-in state.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Replaced on every resume, after the previous helper's scan is cancelled, so only one
     * authentication is listening at a time.
     */
    private var fingerprintHelper: FingerprintHelper? = null
    /**
     * Loaded from the view model in onActivityCreated and set to true here after a first
     * successful setup.
     */
    private var userOptIn = false
    /**
     * Holds the pending delayed UI coroutine; handleBioStatus cancels it before handling each new
     * status, so at most one is pending.
     */
    private var uiJob: Job? = null
    private val binding: FingerprintDialogContentBinding by viewBinding(FingerprintDialogContentBinding::bind)

    private fun showFingerprintError() {
        when (userOptIn) {
            false -> trackEvent(EventNames.bioSetupRetry)
            true -> trackEvent(EventNames.bioLoginRetry)
        }

        binding.fingerprintStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.dialog_error,
            0,
            0,
            0
        )
        binding.fingerprintStatus.setText(R.string.fingerprint_error)
        // After ICON_DURATION (900 ms) the error icon and text go back to the fingerprint hint so
        // the user can try again; the job then clears its own reference.
        uiJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(ICON_DURATION)
            binding.fingerprintStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.dialog_fingerprint,
                0,
                0,
                0
            )
            binding.fingerprintStatus.setText(R.string.fingerprint_hint)
            uiJob = null
        }
    }

    private fun showCipherError() {
        trackEvent(EventNames.authBioChanged)
        // Reached when the helper could not build a cipher; opt-in is turned off in the view
        // model.
        loginViewModel.setUserOptIn(false)
        with(binding) {
            dialogHeader.setText(R.string.fingerprint_cipher_error_title)
            fingerprintStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            fingerprintStatus.setText(R.string.new_fingerprint_detected)
            fingerprintDescription.isVisible = false
            cancelButton.setText(R.string.ok)
        }
    }

    private fun showBioError() {
        // Reads opt-in from the view model rather than from the local userOptIn field.
        when (loginViewModel.getUserOptIn()) {
            true -> {
                trackEvent(EventNames.bioLoginFail)
                // Only the login path (user already opted in) calls updateMaxReach(true); a failed
                // setup only tracks an event.
                loginViewModel.updateMaxReach(true)
            }
            false -> trackEvent(EventNames.bioSetupFail)
        }

        with(binding) {
            dialogHeader.setText(R.string.unable_turn_on_fingerprint)
            fingerprintStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            fingerprintStatus.setText(R.string.unable_fingerprint_msg)
            fingerprintDescription.isVisible = false
            cancelButton.setText(R.string.ok)
        }
    }

    private fun showSuccess() {
        loginViewModel.updateSessionTime()
        binding.fingerprintStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            requireContext().getResourceIdByAttr(R.attr.ic_sign_in_success),
            0,
            0,
            0
        )
        // userOptIn still holds the value from before this success, so only an already opted-in
        // user outside first-time setup gets a token refresh.
        if (!loginViewModel.isFirstTimeSetup() && userOptIn) {
            trackEvent(EventNames.bioLoginSuccess)
            loginViewModel.refreshToken()
        }

        // First-time setup marks the user as opted in, saves it, then navigates to the
        // confirmation screen after 900 ms so the success icon stays visible; an opted-in user
        // finishes the activity at once.
        if (!userOptIn) {
            trackEvent(EventNames.bioSetupSuccess)
            userOptIn = true
            loginViewModel.setUserOptIn(userOptIn)
            uiJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(ICON_DURATION)
                findNavController().navigate(R.id.action_confirmation)
            }
        } else {
            moveToMainScreen()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Opted-in users only close the dialog, while users still setting up finish the whole
        // activity; this also applies once the button reads OK after an error.
        binding.cancelButton.setOnClickListener {
            if (userOptIn) dismiss() else moveToMainScreen()
        }
        userOptIn = loginViewModel.getUserOptIn()
        // Tied to the view lifecycle, so updates stop when the view is destroyed; LiveData
        // delivers any value it already holds as soon as the observer attaches.
        loginViewModel.bioStatusLiveData.observe(viewLifecycleOwner) {
            handleBioStatus(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fingerprint_dialog_content, container, false)
    }

    override fun onDestroyView() {
        // Stops a pending revert or navigation so it never touches a destroyed binding.
        uiJob?.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After a success the authentication has already finished; in any other state the running
        // scan is cancelled so it stops when the dialog closes.
        if (loginViewModel.bioStatusLiveData.value != FingerprintHelper.BioLoginStatus.BIO_SUCCESS) {
            fingerprintHelper?.cancelAuth()
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Cancels a scan left over from an earlier resume, then starts a fresh one each time the
        // dialog returns to the foreground.
        fingerprintHelper?.cancelAuth()
        fingerprintHelper = FingerprintHelper(loginViewModel).apply { startAuth() }
    }

    private fun handleBioStatus(status: FingerprintHelper.BioLoginStatus) {
        // Cancelling uiJob first stops a pending revert or navigation from overwriting the UI for
        // the new status.
        viewLifecycleOwner.lifecycleScope.launch {
            uiJob?.cancel()
            when (status) {
                FingerprintHelper.BioLoginStatus.BIO_SUCCESS -> {
                    showSuccess()
                }
                FingerprintHelper.BioLoginStatus.BIO_FAILURE -> {
                    showFingerprintError()
                }
                FingerprintHelper.BioLoginStatus.BIO_ERROR -> {
                    showBioError()
                }
                FingerprintHelper.BioLoginStatus.BIO_CRYPTO_ERROR -> {
                    showCipherError()
                }
            }
        }
    }

    private fun moveToMainScreen() {
        // Finishes the host activity, if the fragment is still attached, instead of dismissing
        // only the dialog.
        activity?.run { finish() }
    }

    companion object {
        /**
         * Milliseconds an error or success icon stays on screen before the next UI change.
         */
        const val ICON_DURATION = 900L
    }
}
