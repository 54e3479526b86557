/*
 * Shows a fingerprint prompt whose button text and actions depend on the device's biometric
 * capability, read once from the activity-scoped LoginViewModel when the view is created. The
 * layout binding holds this fragment, so its public methods can be called from the layout. The
 * button either tracks an event and navigates to the fingerprint-on step, or tracks an event and
 * shows a tutorial dialog. Leaving tracks a "later" event matching the capability and finishes the
 * host activity.
 */
package com.velvevia.ccm.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.backPressed
import com.velvevia.ccm.databinding.FingerprintConfirmBinding
import com.velvevia.ccm.login.FingerprintHelper.BioAvailability
import com.velvevia.ccm.login.FingerprintHelper.BioAvailability.FINGERPRINT_AVAILABLE
import com.velvevia.ccm.viewmodel.LoginViewModel
import androidx.fragment.app.Fragment

/**
 * Fingerprint info screen: offers to turn fingerprint on, or explains how to enable it
 * when the device has none set up.
 */
class FingerprintConfirmFragment : Fragment(R.layout.fingerprint_confirm) {

    /**
     * Scoped to the activity, so this screen sees the same LoginViewModel as the other login
     * screens.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    private val binding by viewBinding(FingerprintConfirmBinding::bind)

    /**
     * Stays FINGERPRINT_AVAILABLE until onViewCreated reads the real capability.
     */
    private var bioAvailability: BioAvailability = FINGERPRINT_AVAILABLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the layout binding so the layout can call onFingerprint and
        // moveToMainScreen.
        binding.view = this

        // Read again on each view creation; later clicks branch on this stored value.
        bioAvailability = viewModel.getDeviceBioCapability()
        when (bioAvailability) {
            FINGERPRINT_AVAILABLE -> binding.turnOnFingerprint.setText(R.string.turn_on_fingerprint_label)
            else -> binding.turnOnFingerprint.setText(R.string.enable_fingerprint)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { activity: FragmentActivity -> activity.backPressed(viewLifecycleOwner) }
    }

    fun onFingerprint() {
        when (bioAvailability) {
            FINGERPRINT_AVAILABLE -> {
                trackEvent(EventsHelper.EventNames.bioEnableTurnOnClick)
                findNavController().navigate(R.id.action_fingerprint_on)
            }
            else -> {
                trackEvent(EventsHelper.EventNames.bioNotSetupHowToEnableClick)
                showEnableDialog()
            }
        }
    }

    private fun showEnableDialog() {
        // Cannot be cancelled, so "Got it" is the only way out, and it always goes through
        // moveToMainScreen.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.enable_fingerprint)
            .setMessage(R.string.fingerprint_tutorial)
            .setPositiveButton(R.string.txt_got_it) { _: DialogInterface, _: Int -> moveToMainScreen() }
            .create().show()
    }

    fun moveToMainScreen() {
        when (bioAvailability) {
            FINGERPRINT_AVAILABLE -> trackEvent(EventsHelper.EventNames.bioEnableLaterClick)
            else -> trackEvent(EventsHelper.EventNames.bioNotSetupLaterClick)
        }
        // Finishes the whole host activity rather than popping this screen.
        activity?.finish()
    }
}
