/*
 * Builds the display state for a blood glucose device detail screen. On creation it combines four
 * flows (metric variant, last scanned reading, latest reading, device icon) on the IO dispatcher.
 * Each combination is turned into a DeviceDetailBGUiStates, together with the currently connected
 * meter, and posted to a LiveData that observers read through deviceDetailBGUiStates. The variant
 * decides which reading drives the state and whether a forget-device action is offered. The view
 * model also supplies the forget-device dialog content and resets the stored meter state in
 * DeviceFlexSetting.
 */
package com.velvevia.ccm.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.bg.updateMeterData
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DeviceDetailBGViewModel : ViewModel() {
    /**
     * The Lazy holders are kept separately from the delegated properties below, so each
     * collaborator is created only on first access.
     */
    private val bgRepositoryLazy = lazy { BGRepository() }
    private val bgControllerLazy = lazy { BGController() }
    private val metricVariantDataControllerLazy = lazy { MetricVariantDataController() }
    private val uiStatesLiveDataLazy = lazy { MutableLiveData<DeviceDetailBGUiStates>() }
    private val bgRepository by bgRepositoryLazy
    private val bgController by bgControllerLazy
    /**
     * Public so the screen can reach the same controller instance this view model reads the
     * variant from.
     */
    val metricVariantDataController by metricVariantDataControllerLazy
    private val uiStatesLiveData by uiStatesLiveDataLazy

    /**
     * Text and icon values for the device card; the nullable fields stay null when there is
     * nothing to show.
     */
    data class DeviceInfo(
        val deviceIcon: Int? = null,
        val connectedResourceId: Int,
        val isConnectedIconVisible: Boolean,
        val lastReadingText: String? = null,
        val connectedIcon: Int,
        val deviceName: String? = null,
        val syncInstructionTextWithBoldSpan: SpannableStringBuilder? = null,
    )

    data class DeviceDetailBGUiStates(
        val deviceInfo: DeviceInfo,
        val forgetDeviceTextResource: Int? = null,
    )

    /**
     * Callers pass the device-flex flag here, so the forget action text appears only for the
     * BG_DEVICE_FLEX variant and is null otherwise.
     */
    private fun getPairedActionResId(connected: Boolean): Int? {
        return if (connected) R.string.bp_device_detail_paired_action else null
    }

    /**
     * Each read of this getter wraps the same source in a new distinctUntilChanged LiveData. Data
     * class equality then drops posts equal to the previous state, so observers should keep a
     * single reference.
     */
    val deviceDetailBGUiStates: LiveData<DeviceDetailBGUiStates>
        get() {
            return uiStatesLiveData.distinctUntilChanged()
        }

    /**
     * Returns (status label, connected icon visible, detail text). A non-null reading counts as
     * connected, with last-sync text when a date can be formatted. A null reading gives the
     * not-connected label, no icon and an explanatory string.
     */
    private fun getConnectionStatus(reading: BGReading?): Triple<Int, Boolean, String?> {
        return if (reading != null) {
            val lastSyncText = getLastSyncText(reading)
            if (lastSyncText != null) {
                Triple(
                    R.string.bg_device_connected,
                    true,
                    lastSyncText
                )
            } else {
                Triple(R.string.bg_device_connected, true, null)
            }
        } else {
            Triple(
                R.string.bg_device_not_connected,
                false,
                ChronicCare.appContext.getString(R.string.bg_device_screen_not_connected_details)
            )
        }
    }

    /**
     * Both brand and model must be non-empty, for example brand "A" and model "B" give "A B". In
     * every other case, including any non-flex variant, the generic screen title is used.
     */
    private fun getDeviceDisplayName(connected: Boolean, reading: BGReading?): String {
        return if (connected && !reading?.deviceBrandName.isNullOrEmpty() && !reading?.deviceModelName.isNullOrEmpty()) {
            "${reading?.deviceBrandName} ${reading?.deviceModelName}"
        } else {
            ChronicCare.appContext.getString(R.string.bg_device_screen_title)
        }
    }

    /**
     * An empty formatted date is treated as no sync time, and null is returned instead of a label
     * with a blank date.
     */
    private fun getLastSyncText(reading: BGReading?): String? {
        val lastSync = reading?.dateTime.abbrMonthDayTime(yearIfPast = false)
        return if (lastSync.isNotEmpty()) {
            ChronicCare.appContext.getString(R.string.bg_device_screen_last_sync, lastSync)
        } else {
            null
        }
    }

    /**
     * Both buttons only dismiss the dialog, so the forget button carries the keyword pair that
     * lets the receiver tell which choice was made. allowCancel is false, so the user must press
     * one of the two buttons.
     */
    fun generateForgetDeviceDialog(meterName: String): DialogScreenContent {
        val img = ImageContent(imageAttrId = R.attr.ic_generic_error)
        val title = Pair(
            first = null,
            second = ChronicCare.appContext.getString(
                R.string.df_forget_device_dialog_title, meterName
            )
        )
        val body = R.string.df_forget_device_dialog_description
        val positiveButton = ButtonContent(
            btnStringRes = R.string.df_forget_device_forget_button,
            buttonAction = ButtonAction.ACTION_DISMISS,
            keyword = Pair("selected_button_keyword", FORGET_METER_DIALOG_KEYWORD)
        )
        val negativeButton = ButtonContent(
            btnStringRes = R.string.logout_dialog_cancel_btn,
            buttonAction = ButtonAction.ACTION_DISMISS
        )
        return DialogScreenContent(
            imageRes = img,
            titleRes = title,
            messageRes = body,
            button1Content = positiveButton,
            button3Content = negativeButton,
            allowCancel = false
        )
    }

    /**
     * Returns null on every access, so the state's sync instruction span is always null. The two
     * calls above the return still run each time the state is built.
     */
    val syncInstructionTextBoldSpan: SpannableStringBuilder?
        get() {
            ChronicCare.appContext.getString(R.string.sync_instruction_title)
            BLEDeviceUtils.showDFBLESyncCard()
            return null
        }

    init {
        // combine emits only after all four flows have produced a value, then again on any later
        // emission. The connected meter is re-read inside the transform for each combination.
        // postValue is used because this runs off the main thread, and the collection is cancelled
        // with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            val bgVariant = metricVariantDataController.getMetricVariant(MetricName.BLOOD_GLUCOSE)
            val bgLastScannedReading = bgRepository.getLastScannedBGReading()
            val bgLatestReading = bgRepository.getLatestReading()
            val bgIcon = bgController.getBgIcon()
            combine(
                bgVariant,
                bgLastScannedReading,
                bgLatestReading,
                bgIcon
            ) { variant, lastScannedReading, latestReading, icon ->
                combineDeviceDetailBGUiStates(
                    variant, lastScannedReading, latestReading, icon, bgRepository.getConnectedMeter()
                )
            }.collectLatest { uiStatesLiveData.postValue(it) }
        }
    }

    /**
     * Pure mapping from the inputs to state; the defaults allow calling it without an icon or
     * meter.
     */
    internal fun combineDeviceDetailBGUiStates(
        bgVariant: MetricVariant,
        bgLastScannedReading: BGReading?,
        bgLatestReading: BGReading?,
        bgIcon: Int = 0,
        bgConnectedMeter: DFBGDevice? = null
    ): DeviceDetailBGUiStates {
        // For BG_DEVICE_FLEX, a last scanned reading with a formattable date yields the connected
        // label, a visible icon, last-sync text, a brand-and-model name and the forget action. For
        // other variants the latest reading is used, the name is the generic title and the forget
        // action is null.
        val dFVelveviaMeterExpEnabled = bgVariant.variant == Variant.BG_DEVICE_FLEX
        val reading = if (dFVelveviaMeterExpEnabled) bgLastScannedReading else bgLatestReading
        val meter = updateMeterData(reading, bgConnectedMeter, dFVelveviaMeterExpEnabled)
        val (
            connectedResourceId,
            connectedIconVisible,
            lastReadingText,
        ) = getConnectionStatus(meter)
        return DeviceDetailBGUiStates(
            deviceInfo = DeviceInfo(
                connectedResourceId = connectedResourceId,
                isConnectedIconVisible = connectedIconVisible,
                connectedIcon = R.drawable.ic_connected,
                lastReadingText = lastReadingText,
                deviceIcon = bgIcon,
                deviceName = getDeviceDisplayName(dFVelveviaMeterExpEnabled, meter),
                syncInstructionTextWithBoldSpan = syncInstructionTextBoldSpan
            ),
            forgetDeviceTextResource = getPairedActionResId(dFVelveviaMeterExpEnabled)
        )
    }

    /**
     * Stops saving the last scanned device, clears the connected meter id to 0 and marks the state
     * NOT_CONNECTED. It posts no UI state itself, so the screen changes only when the combined
     * flows emit again.
     */
    fun updateMeterState() {
        with(DeviceFlexSetting) {
            shouldSaveLastScannedDevice(false)
            setConnectedMeterID(0)
            setDeviceFlexMeterState(DFMeterState.NOT_CONNECTED)
        }
    }

    companion object {
        // keyword to identify forget meter dialog from others
        const val FORGET_METER_DIALOG_KEYWORD = "FORGET_METER_DIALOG_KEYWORD"
    }
}
