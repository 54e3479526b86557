/*
 * Runs the blood pressure measurement step: it shows a waiting screen, reaches the cuff over
 * Bluetooth and opens the insight screen once the reading is stored. onCreate reads the onboarding
 * flag, which picks the analytics event that initView logs. startBLEOperation connects to the
 * bonded device, or scans if there is none. When onEvent gets COMPLETED it shows upload text and
 * stops the timer and scan, and a SUCCESS BLESyncEvent on LiveEventBus makes the view model upload
 * the reading. The upload result, success or error, opens BPInsightActivity, and a timeout turns
 * the support text into a retry link.
 */
package com.velvevia.ccm.hypertension.htn

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.hypertension.BPInsightActivity
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.hypertension.BleConnector
import com.velvevia.ccm.livedatabus.EventName
import com.velvevia.ccm.livedatabus.EventType
import com.velvevia.ccm.repository.BPUploadResult
import com.velvevia.ccm.viewmodel.HTNCheckViewModel
import com.velvevia.events.BleConnectEvent

class HTNCheckFragment : HTNCheckBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(onboarding: Boolean) = HTNCheckFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("ARG_IS_ONBOARDING", onboarding)
            arguments = bundle
        }
    }

    /**
     * The base class starts this screen in the CHECKING state.
     */
    override val initialState: BLEState get() = BLEState.CHECKING

    /**
     * Stays false unless the arguments say otherwise, so a fragment built without newInstance
     * counts as a later check, not onboarding.
     */
    private var isOnboarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { isOnboarding = it.getBoolean("ARG_IS_ONBOARDING", false) }
    }

    override fun onTimeout() {
        // A timeout that fires after the fragment is hidden logs nothing and leaves the UI
        // unchanged.
        if (!isVisible) return
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpCheckTimedOut.eventName, null)
        setProgressBarVisibility(View.GONE)
        // The support text becomes tappable, and a tap goes to onRetryClick.
        setSupportText(R.string.bp_check_support, R.color.colorPrimary) { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        // Hands the current state to the listener with true; if no listener is attached, the tap
        // does nothing.
        listener?.onTimeout(currentState, true)
    }

    //region HTNCheckBaseFragment abstraction implementation

    override fun initView() {
        // For example, newInstance(true) logs bpCheck3HTNViewed and newInstance(false) logs
        // bpNthCheckHTNViewed.
        val eventName = if (isOnboarding) EventsHelper.EventNames.bpCheck3HTNViewed.eventName
        else EventsHelper.EventNames.bpNthCheckHTNViewed.eventName
        AnalyticsHelper.trackEvent(eventName, null)

        initView(R.drawable.blood_pressure_htn,
                getString(R.string.htn_check_title),
                getString(R.string.htn_check_content))

        setProgressBarVisibility(View.VISIBLE)
        setSupportText(R.string.htn_wait_for_measurement, R.color.gray, null)
        setSupportTextVisibility(View.VISIBLE)
    }

    override fun startBLEOperation() {
        // Posted through the activity's UI thread; if the fragment has no activity, the text is
        // not changed.
        postSupportText(R.string.htn_wait_for_measurement)
        connectOrScan(true)
    }

    override fun subscribeEvent() {
        super.subscribeEvent()
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on each new view.
        LiveEventBus.get(EventName.BLESyncEvent.name, EventType::class.java)
                .observe(viewLifecycleOwner) { onBleSyncEvent(it) }
        viewModel.getBpUploadResult().observe(viewLifecycleOwner) {
            // Success and Error both open the insight screen with the local id, so a reading is
            // shown even when the upload failed.
            when (it) {
                is BPUploadResult.Success -> openInsight(it.idInLocal)
                is BPUploadResult.Error -> openInsight(it.idInLocal)
                // A cancelled upload has no reading to show.
                BPUploadResult.Cancelled -> Unit
            }
        }
    }
    //endregion

    private fun onBleSyncEvent(type: EventType?) {
        // Only SUCCESS starts an upload; a null or any other type is ignored.
        if (type == EventType.SUCCESS) viewModel.uploadBPReading()
    }

    //region Internal helper functions

    private val viewModel: HTNCheckViewModel by viewModels()

    private fun connectOrScan(scanNeedAccess: Boolean) {
        // A bonded device is connected to directly, with the scanNeedAccess flag passed on; with
        // no bonded device, the code falls back to a scan.
        val bondedDevice = BPSettings.getInstance().getBondedDevice(context)
        if (bondedDevice != null) {
            BleConnector.getInstance().connect(activity, bondedDevice, getBluetoothAdapter(), true, scanNeedAccess)
        } else {
            scan()
        }
    }

    /**
     * Posted to the UI thread so the toast can be shown when the error event arrives on another
     * thread.
     */
    private fun showError() = activity?.runOnUiThread { showBpCheckError() }
    private fun showBpCheckError() = Toast.makeText(activity, R.string.bp_check_error, Toast.LENGTH_LONG).show()

    private fun postSupportText(@StringRes resId: Int) = activity?.runOnUiThread { setSupportText(resId, R.color.gray, null) }

    private fun showUploadProgress() {
        postSupportText(R.string.htn_upload_bp)
        // Stops the wait timer and the scan once the device reports completion, so the upload is
        // not cut short by onTimeout.
        stopTimerAndScan()
    }

    private fun openInsight(idInLocal: Long?) {
        val intent = Intent(activity, BPInsightActivity::class.java)
        // The "id" extra is added only when the local id is non-null.
        idInLocal?.let { intent.putExtra("id", it) }
        startActivity(intent)
    }
    //endregion

    fun onEvent(event: BleConnectEvent) {
        // Statuses other than COMPLETED and ERROR are ignored.
        when (event.status) {
            BleConnectEvent.Status.COMPLETED -> showUploadProgress()
            BleConnectEvent.Status.ERROR -> showError()
            else -> Unit
        }
    }

}
