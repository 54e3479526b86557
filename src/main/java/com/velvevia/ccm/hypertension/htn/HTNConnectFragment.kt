/*
 * Drives the blood pressure meter connection step: on start it scans for the meter, and its screen
 * changes with the inherited currentState (pairing, troubleshooting, power cycling or member
 * support). A BleConnectEvent reporting CONNECTED while BPSettings holds a bonded device stops the
 * timer and scan and reports onMeterPaired to the listener. A timeout stops scanning, moves
 * POWER_CYCLING on to MEMBER_SUPPORT, and reports the resulting state. The member support link
 * opens a dialog whose button result comes back through a child fragment result listener
 * registered in onViewCreated.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import android.view.View
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.dialog.BaseAlertDialogFragment
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.lvconnect.blelib.LVBLEConnectionManager
import com.velvevia.events.BleConnectEvent

class HTNConnectFragment : HTNCheckBaseFragment() {

    /**
     * Restored from ARG_REPAIRING in onCreate and passed unchanged with every paired or timeout
     * callback, so the listener can tell a re-pair from a first pairing.
     */
    private var repairing = false

    companion object {
        @JvmStatic
        fun newInstance(currentState: BLEState, repairing: Boolean) = HTNConnectFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_CURRENT_STATE", currentState.name)
                putBoolean("ARG_REPAIRING", repairing)
            }
        }
    }

    override val initialState: BLEState get() = currentState
    override fun startBLEOperation() = scan()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            repairing = it.getBoolean("ARG_REPAIRING")
        }
    }

    override fun initView() {
        // Every state starts from the searching look: spinner shown and gray search text; the
        // branches below then change or replace it.
        setProgressBarVisibility(View.VISIBLE)
        setSupportText(R.string.htn_search_device, R.color.gray, null)
        setSupportTextVisibility(View.VISIBLE)

        when (currentState) {
            BLEState.POWER_CYCLING -> {
                showPowerCycleView()
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpCheckErrorPowerCycleViewed.eventName, null)

            }
            BLEState.MEMBER_SUPPORT -> {
                // Power cycle content is drawn first, then the member support changes hide the
                // spinner and swap the search text for the support link, so this order decides
                // which text is left on screen.
                showPowerCycleView()
                showMemberSupportView()

            }
            BLEState.TROUBLE_SHOOTING -> {
                initView(R.drawable.htn_connect, getString(R.string.htn_trouble_shoot_dialog_title), getString(R.string.htn_trouble_shoot_dialog_subtitle))
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpCheckErrorTryAgainViewed.eventName, null)

            }
            BLEState.PAIRING -> {
                initView(R.drawable.htn_connect, getString(R.string.htn_setup_title_3), getString(R.string.htn_setup_content_3))
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpSetup3HTNViewed.eventName, null)

            }
            else -> {
                //no-op - not modifying the ui
            }
        }
    }

    fun onEvent(event: BleConnectEvent) {
        // Any other status is ignored, and a CONNECTED event without a bonded device in BPSettings
        // does not count as paired.
        if (event.status === BleConnectEvent.Status.CONNECTED) {
            val bpSettings = BPSettings.getInstance()
            if (bpSettings.getBondedDevice(context) != null) {
                // The UI update and listener call go through runOnUiThread, so the event may
                // arrive on another thread; if the fragment has no activity, the notification is
                // dropped.
                activity?.runOnUiThread { notifyMeterPaired() }
            }
        }
    }

    private fun notifyMeterPaired() {
        stopTimerAndScan()
        listener?.onMeterPaired(currentState, repairing)
    }

    override fun onTimeout() {
        // Scanning stops on every timeout, whatever the state.
        LVBLEConnectionManager.getInstance().stopScanning()
        // Only POWER_CYCLING escalates: a timeout there reports MEMBER_SUPPORT to the listener,
        // while a timeout in PAIRING reports PAIRING unchanged.
        if (currentState == BLEState.POWER_CYCLING) {
            //Switching to member support
            currentState = BLEState.MEMBER_SUPPORT
            // The state still changes while hidden; the view is only redrawn when the fragment is
            // visible.
            if (isVisible) {
                showMemberSupportView()
            }
        }
        listener?.onTimeout(currentState, repairing)
    }

    fun showPowerCycleView() = initView(
            R.drawable.batteries_htn,
            getString(R.string.htn_power_cycle_dialog_title),
            getString(R.string.htn_power_cycle_dialog_subtitle)
    )

    fun showMemberSupportView() {
        setProgressBarVisibility(View.GONE)
        // The link click is tracked before the dialog opens; the viewed event below fires each
        // time this view is shown.
        setSupportText(R.string.htn_contact_member_support_text, R.color.colorPrimary) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpCheckErrorSupportClicked.eventName, null)
            showMemberSupportDialog()
        }
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpCheckErrorSupportViewed.eventName, null)
    }

    fun showMemberSupportDialog() {
        // Shown on childFragmentManager so that the result listener registered on the same manager
        // gets the button choice.
        BaseAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("dialog_content", DialogUtils.getMemberSupportDialogContent(false))
            }
        }.show(childFragmentManager, "MEMBER_SUPPORT_DIALOG")
    }

    /**
     * Bound to viewLifecycleOwner, so it can only run once the view exists, which is why it is
     * called from onViewCreated; a missing keyword defaults to "" and is ignored.
     */
    fun registerDialogResultListener() =
            childFragmentManager.setFragmentResultListener("dialog_request_key", viewLifecycleOwner) { requestKey, result ->
                when (result.getString("selected_button_keyword", "")) {
                    "action_member_support_call" -> DialogUtils.showMemberSupportCall(requireActivity())
                    "action_member_support_email" -> DialogUtils.showMemberSupportEmail(requireActivity())
                    else -> {
                    }
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDialogResultListener()
    }
}
