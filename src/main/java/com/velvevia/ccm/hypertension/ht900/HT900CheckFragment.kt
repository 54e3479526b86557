/*
 * Shows the HT900 check instructions: the device's take-your-reading image with the check title
 * and text. It logs a view event each time its view is set up. The device bundle travels in the
 * arguments written by newInstance and is read back in onCreate. The host activity must implement
 * CheckFragmentInteractionInterface. It is told when this fragment starts and stops, which
 * HT900Activity uses to switch its button label between done and next.
 */
package com.velvevia.ccm.hypertension.ht900

import android.content.Context
import android.os.Bundle

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.FullBleedInstructionFragment
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.deviceTakeYourReadingImage
import com.velvevia.ccm.hypertension.htn.CheckFragmentInteractionInterface

class HT900CheckFragment : FullBleedInstructionFragment() {
    /**
     * Assigned only in onCreate when arguments exist. Reading it before that, or when there are no
     * arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceBundle: DeviceBundle
    private var interactionListener: CheckFragmentInteractionInterface? = null

    override fun initView() {
        val eventName = EventsHelper.EventNames.bpCheck3HT900Viewed.eventName
        AnalyticsHelper.trackEvent(eventName, null)
        initView(deviceBundle.deviceTakeYourReadingImage(),
                getString(R.string.htn_check_title),
                getString(R.string.ht900_check_content))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check runs on attach, so a host without the interface fails at once rather than at a
        // later callback.
        if (context is CheckFragmentInteractionInterface) {
            interactionListener = context
        } else {
            throw RuntimeException("$context must implement CheckFragmentInteractionInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance. The hard cast throws if the value
            // is missing or is not a DeviceBundle.
            deviceBundle = it.getSerializable("ARG_DEVICE_TYPE") as DeviceBundle
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a host it has left; onStop has already run
        // by this point.
        interactionListener = null
    }

    override fun onStart() {
        super.onStart()
        interactionListener?.onFragmentStarted()
    }

    override fun onStop() {
        super.onStop()
        interactionListener?.onFragmentStopped()
    }

    companion object {
        /**
         * Creating the fragment this way is the only path shown that fills the arguments onCreate
         * depends on.
         */
        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle) =
                HT900CheckFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_DEVICE_TYPE", deviceBundle)
                    }
                }
    }
}
