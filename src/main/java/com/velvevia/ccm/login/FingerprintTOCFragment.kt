package com.velvevia.ccm.login

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.LoginNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.backPressed
import com.velvevia.ccm.databinding.FingerprintTocBinding

/**
 * A Fragment that consists of static instructions on Biometric Setup TOC Screen for the Login Flow.
 */
class FingerprintTOCFragment : Fragment(R.layout.fingerprint_toc) {
    private val binding: FingerprintTocBinding by viewBinding(FingerprintTocBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout's binding expressions.
        binding.view = this
        // Without a movement method the text view cannot scroll, so a TOC body longer than its
        // bounds would be cut off.
        binding.tocReviewBody.movementMethod = ScrollingMovementMethod()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Runs after onViewCreated, so viewLifecycleOwner already exists here.
            it.backPressed(viewLifecycleOwner)
        }
    }

    /**
     * On TOC accept the navigation will go to the auth dialog
     */
    fun onAcceptTOC() {
        EventNames.bioTOCAcceptClick.trackEvent()
        val navController = findNavController()
        navController.navigate(LoginNavigationDirections.authDialog())
    }

    /**
     * Declines the Biometric setup and finishes the activity
     */
    fun moveToMainScreen() {
        EventNames.bioTOCDeclineClick.trackEvent()
        // Declining closes the whole host activity, not just this fragment.
        activity?.finish()
    }
}
