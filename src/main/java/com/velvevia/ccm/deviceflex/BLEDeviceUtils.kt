/*
 * Holds the list of Bluetooth glucose meters and the lookups keyed by peripheral id: which meter
 * is connected, which SupportingDevice an id maps to, and which pairing and sync instruction
 * strings to use. The connected meter id and meter state come from DeviceFlexSetting. Each check
 * rebuilds the device list, so the list is not shared state. The sync card, the icon and passive
 * reading are all gated on the connected meter being in that list. Passive reading also needs the
 * connected state and the Bluetooth permissions.
 */
package com.velvevia.ccm.deviceflex

import android.content.Context
import com.velvevia.ccm.R
import com.velvevia.ccm.deviceflex.ble.core.BleConstant
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.deviceflex.ble.core.SupportingDevice
import com.velvevia.ccm.deviceflex.ble.core.getBelnovelPeripheralId
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.utils.StringUtils

object BLEDeviceUtils {

    /**
     * Builds a new mutable list on each call with two meters, each given an id, a name, a maker,
     * the name and maker joined by a space, and a type. True Metrix Air is not in the list, so it
     * never counts as connected here.
     */
    internal fun getBLEDevices() = mutableListOf(
        DFBGDevice(
            BleConstant.PERIPHERAL_ID_ASCENSIA_CONTOUR_NEXT_ONE,
            "Contour Next One",
            "Ascensia Diabetes Care",
            "Contour Next One" + StringUtils.EMPTY_SPACE + "Ascensia Diabetes Care",
            "GLUCOSE_METER"
        ),
        DFBGDevice(
            BleConstant.PERIPHERAL_ID_ROCHE_ACCUCHEK_GUIDE_ME,
            "Accu-Chek Guide Me",
            "Roche",
            "Accu-Chek Guide Me" + StringUtils.EMPTY_SPACE + "Roche",
            "GLUCOSE_METER"
        )
    )

    /**
     * True only when the stored connected meter id matches exactly one meter in the list.
     */
    fun isConnectedMeterBle() = getBLEConnectedDevice(
        DeviceFlexSetting.connectedMeterId
    ) != null

    // Only a single matching device counts as connected
    internal fun getBLEConnectedDevice(peripheralId: Int) = getBLEDevices().singleOrNull { it.peripheralId == peripheralId }

    /**
     * Any id other than the two listed ones, unknown ids included, maps to CVS_TRUE_METRIX_AIR.
     */
    fun getSupportedDevice(peripheralId: Int) = when (peripheralId) {
        BleConstant.PERIPHERAL_ID_ASCENSIA_CONTOUR_NEXT_ONE -> SupportingDevice.ASCENSIA_CONTOUR_NEXT_ONE
        BleConstant.PERIPHERAL_ID_ROCHE_ACCUCHEK_GUIDE_ME -> SupportingDevice.ROCHE_ACCUCHEK_GUIDE_ME
        else -> SupportingDevice.CVS_TRUE_METRIX_AIR
    }

    /**
     * The three values are the pairing text, the sync text and a shared suffix, all as string
     * resource ids. Any other id returns null.
     */
    fun getPairOrSyncBLEInstruction(peripheralId: Int): Triple<Int, Int, Int>? {
        return when (peripheralId) {
            BleConstant.PERIPHERAL_ID_CVS_TRUE_METRIX_AIR -> Triple(
                R.string.df_ble_true_metrix_air_pairing_instruction,
                R.string.df_ble_true_metrix_air_sync_instruction,
                R.string.df_ble_sync_instruction_suffix
            )
            BleConstant.PERIPHERAL_ID_ROCHE_ACCUCHEK_GUIDE_ME -> Triple(
                R.string.df_ble_accu_chek_guide_me_pairing_instruction,
                R.string.df_ble_accu_chek_guide_me_sync_instruction,
                R.string.df_ble_sync_instruction_suffix
            )
            BleConstant.PERIPHERAL_ID_ASCENSIA_CONTOUR_NEXT_ONE -> Triple(
                R.string.df_ble_contour_next_one_pairing_instruction,
                R.string.df_ble_contour_next_one_sync_instruction,
                R.string.df_ble_sync_instruction_suffix
            )
            else -> null
        }
    }

    /**
     * Uses only the sync text and the suffix, joined by a space. For example, the Roche id gives
     * its sync text, a space, then the suffix. Unknown ids return null.
     */
    fun getSyncInstruction(context: Context, peripheralId: Int): String? {
        return getPairOrSyncBLEInstruction(peripheralId)?.let {
            context.getString(it.second) + StringUtils.EMPTY_SPACE + context.getString(it.third)
        }
    }

    /**
     * Compares against ids from getBelnovelPeripheralId rather than the BleConstant values, and
     * includes True Metrix Air.
     */
    fun hasLastReadingUsedByBLEMeters(peripheralId: Int): Boolean {
        val contourNextOneId = getBelnovelPeripheralId(SupportingDevice.ASCENSIA_CONTOUR_NEXT_ONE)
        val accuChekGuideMeId = getBelnovelPeripheralId(SupportingDevice.ROCHE_ACCUCHEK_GUIDE_ME)
        val trueMetrixAirId = getBelnovelPeripheralId(SupportingDevice.CVS_TRUE_METRIX_AIR)
        return peripheralId == contourNextOneId ||
            peripheralId == accuChekGuideMeId ||
            peripheralId == trueMetrixAirId
    }

    /**
     * Requires both sync support and a connected listed meter. shouldShowDFBLEIcon uses the same
     * test.
     */
    fun showDFBLESyncCard(): Boolean {
        return isBleSyncSupported() && isConnectedMeterBle()
    }

    fun shouldShowDFBLEIcon(): Boolean {
        return isBleSyncSupported() && isConnectedMeterBle()
    }

    fun isBleSyncSupported(): Boolean {
        return false
    }

    /**
     * Checks run in order and stop at the first false: a listed connected meter, the stored
     * CONNECTED state, then the required Bluetooth permissions.
     */
    fun shouldStartPassiveReading(): Boolean {
        return isConnectedMeterBle() && DeviceFlexSetting.deviceFlexMeterState == DFMeterState.CONNECTED && BleUtils.checkRequiredBLEPermissions()
    }
}
