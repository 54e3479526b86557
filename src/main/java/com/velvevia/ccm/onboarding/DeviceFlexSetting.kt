/*
 * Keeps device-flex meter and onboarding settings in one private SharedPreferences file and offers
 * them as plain getters, setters, LiveData or Flows. The observable views come from the
 * booleanLiveData and stringLiveData helpers, converted with asFlow where a Flow is returned.
 * Setters write single keys, and the derived checks near the end combine the stored meter state
 * with other flags.
 */
package com.velvevia.ccm.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.utils.clearAll
import com.velvevia.ccm.utils.stringLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

object DeviceFlexSetting {
    private const val PREFS_NAME = "device_flex_key"
    private const val SHOW_ONBOARDING_SCREEN_KEY = "show_device_flex_onboarding_screen"
    private const val ONBOARDING_SCREEN_SEEN_KEY = "device_flex_onboarding_screen_seen"
    private const val SHOW_DO_YOU_HAVE_METER_KEY = "show_device_flex_do_you_have_meter"
    private const val BLE_READING_SYNC_KEY = "device_flex_ble_reading_sync_with_backend_status"
    private const val METER_STATE_KEY = "device_flex_meter_state"
    const val DEVICE_FLEX_SELECTED_METER_ID = "device_flex_selected_id"
    const val DEVICE_FLEX_CONNECTED_METER_ID = "device_flex_connected_id"
    private const val SHOULD_SAVE_LAST_SCANNED_KEY = "should_save_last_scanned_device"
    private const val BT_STATUS_ENABLED_KEY = "bt_status_enabled"
    const val BLE_FLOW_FIRST_ENTRY = "ble_flow_first_entry"

    // Coach screen
    const val SHOW_COACH_OPTION_MODAL_KEYWORD = "SHOW_COACH_OPTION_MODAL_KEYWORD"
    const val SCHEDULE_A_COACH_SCREEN_KEYWORD = "SCHEDULE_A_COACH_SCREEN_KEYWORD"

    // Permission
    const val REQUEST_KEY_PERMISSION_CAMERA_DENIED = "request_key_permission_camera_denied"

    /**
     * A getter, so each use calls getSharedPreferences again, and ChronicCare.appContext must be
     * ready before any member here is touched.
     */
    private val preferences: SharedPreferences
        get() = ChronicCare.appContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )

    val btStatusEnabledFlow: Flow<Boolean>
        get() {
            return preferences.booleanLiveData(BT_STATUS_ENABLED_KEY, false, true).asFlow()
        }

    /**
     * A missing key reads as NOT_CONNECTED, and a stored name that matches no DFMeterState
     * constant makes valueOf throw IllegalArgumentException.
     */
    val deviceFlexMeterState: DFMeterState
        get() = preferences.getString(METER_STATE_KEY, "NOT_CONNECTED")
            ?.let { DFMeterState.valueOf(it) } ?: DFMeterState.NOT_CONNECTED

    val deviceFlexMeterStateFlow: Flow<DFMeterState>
        get() {
            // Applies the same name-to-enum mapping to each observed value, with a null value
            // falling back to NOT_CONNECTED.
            return preferences.stringLiveData(METER_STATE_KEY, "NOT_CONNECTED", true).map {
                it?.let { DFMeterState.valueOf(it) } ?: DFMeterState.NOT_CONNECTED
            }.asFlow()
        }

    val shouldSaveLastScannedFlow: Flow<Boolean>
        get() {
            return preferences.booleanLiveData(SHOULD_SAVE_LAST_SCANNED_KEY, true, true).asFlow()
        }

    fun clearOnboardingSetting() {
        preferences.clearAll()
    }

    /**
     * Both meter ids read 0 when never written.
     */
    val connectedMeterId: Int
        get() = preferences.getInt(DEVICE_FLEX_CONNECTED_METER_ID, 0)

    val selectedMeterId: Int
        get() = preferences.getInt(DEVICE_FLEX_SELECTED_METER_ID, 0)

    val shouldSaveLastScannedDevice: Boolean
        get() = preferences.getBoolean(SHOULD_SAVE_LAST_SCANNED_KEY, true)

    fun hasBLEFirstEntry(): Boolean = preferences.getBoolean(BLE_FLOW_FIRST_ENTRY, true)

    fun hasBLELastReadingUploaded(): Boolean =
        preferences.getBoolean(BLE_READING_SYNC_KEY, true)

    /**
     * Check if OCR is supported based on the SDK version
     * */
    fun isOcrSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Each setter opens its own editor and calls apply, so the value is visible in memory at once
     * while the disk write happens in the background.
     */
    fun saveBLELastReadingUploadStatus(status: Boolean = true) =
        with(preferences.edit()) {
            putBoolean(BLE_READING_SYNC_KEY, status)
            apply()
        }

    fun saveBleFlowFirstVisit(status: Boolean = true) =
        with(preferences.edit()) {
            putBoolean(BLE_FLOW_FIRST_ENTRY, status)
            apply()
        }

    fun setBtStatusEnabled(status: Boolean) =
        with(preferences.edit()) {
            putBoolean(BT_STATUS_ENABLED_KEY, status)
            apply()
        }

    fun setConnectedMeterID(id: Int) =
        with(preferences.edit()) {
            putInt(DEVICE_FLEX_CONNECTED_METER_ID, id)
            apply()
        }

    fun setDFOnboardingScreenHasSeen() =
        with(preferences.edit()) {
            putBoolean(ONBOARDING_SCREEN_SEEN_KEY, true)
            apply()
        }

    fun setDeviceFlexMeterState(dfMeterState: DFMeterState) =
        with(preferences.edit()) {
            // The enum name is what gets stored, and the getters rebuild it with valueOf, so
            // renaming a DFMeterState constant breaks values already saved.
            putString(DeviceFlexSetting.METER_STATE_KEY, dfMeterState.name)
            apply()
        }

    fun setSelectedMeterID(id: Int) =
        with(preferences.edit()) {
            putInt(DEVICE_FLEX_SELECTED_METER_ID, id)
            apply()
        }

    /**
     * Called with no argument this stores false, whereas setShouldShowDFOnboarding with no
     * argument stores true.
     */
    fun setShouldShowDFDoYouHaveMeter(shouldShowDoYouHaveMeter: Boolean = false) =
        with(preferences.edit()) {
            putBoolean(SHOW_DO_YOU_HAVE_METER_KEY, shouldShowDoYouHaveMeter)
            apply()
        }

    fun setShouldShowDFOnboarding(shouldShowOnboarding: Boolean = true) =
        with(preferences.edit()) {
            putBoolean(SHOW_ONBOARDING_SCREEN_KEY, shouldShowOnboarding)
            apply()
        }

    /**
     * True only when the meter is not CONNECTED and the save flag is off, e.g. NOT_AVAILABLE with
     * the flag at its default true gives false.
     */
    fun shouldAddDFEmptyStateCard(): Boolean =
        deviceFlexMeterState != DFMeterState.CONNECTED && !shouldSaveLastScannedDevice

    fun shouldShowDFNotAvailableCTA(): Boolean =
        deviceFlexMeterState == DFMeterState.NOT_AVAILABLE

    /**
     * Shares its name with the shouldSaveLastScannedDevice property but writes the flag instead of
     * reading it.
     */
    fun shouldSaveLastScannedDevice(shouldSave: Boolean = true) =
        with(preferences.edit()) {
            putBoolean(SHOULD_SAVE_LAST_SCANNED_KEY, shouldSave)
            apply()
        }

    fun showDFDoYouHaveMeter(): LiveData<Boolean> =
        preferences.booleanLiveData(SHOW_DO_YOU_HAVE_METER_KEY, false, true)

    /**
     * With show true and seen false this gives true, and once setDFOnboardingScreenHasSeen runs it
     * becomes false. combine waits for both sources to emit, and distinctUntilChanged drops
     * repeats when a source re-emits without changing the result.
     */
    fun showDFOnboardingScreen(): Flow<Boolean> {
        return combine(
            preferences.booleanLiveData(SHOW_ONBOARDING_SCREEN_KEY, false, true).asFlow(),
            preferences.booleanLiveData(ONBOARDING_SCREEN_SEEN_KEY, false, true).asFlow()
        ) { showDFOnboardingScreen, onboardingScreenSeen ->
            showDFOnboardingScreen && !onboardingScreenSeen
        }.distinctUntilChanged()
    }
}
