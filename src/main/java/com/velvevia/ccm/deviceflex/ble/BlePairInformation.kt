/*
 * Maps each pairing state to the InformationCard that describes it. The card getter builds a new
 * card on every read through an exhaustive when, so a new constant fails to compile until it gets
 * a branch. Most error states share one look through errorCard and differ only in title and body,
 * while the syncing instructions come from createSyncingInformationCard.
 */
package com.velvevia.ccm.deviceflex.ble

import com.velvevia.ccm.R
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.onboarding.DeviceFlexSetting

/**
 * The information card shown under the pairing progress. EMPTY hides the card; the instruction
 * cards take the selected meter's own pairing or sync text where BLEDeviceUtils has one.
 */
enum class BlePairInformation {
    EMPTY,
    INSTRUCTION_PAIRING,
    INSTRUCTION_SYNCING,
    ERROR_SYNCING,
    BELNOVEL_ERROR_SYNCING,
    ERROR_BLUETOOTH_OFF,
    ERROR_LOCATION_PERMISSION_REQUIRE,
    ERROR_BLUETOOTH_PERMISSION_REQUIRE_PERMISSION,
    ERROR_NO_INTERNET_CONNECTIVITY;

    /**
     * Computed on each access, so INSTRUCTION_PAIRING reflects whatever meter DeviceFlexSetting
     * holds at that moment.
     */
    val card: InformationCard
        get() = when (this) {
            // Fills every slot with empty text and transparent color so the card shows nothing.
            EMPTY -> InformationCard(R.string.empty_string, R.string.empty_string, R.color.transparent, R.color.transparent, R.string.empty_string)
            // Uses the first element of the pair BLEDeviceUtils returns for the selected meter,
            // falling back to the generic pairing text when it returns null.
            INSTRUCTION_PAIRING -> InformationCard(
                R.string.df_ble_instruction_title_pairing,
                BLEDeviceUtils.getPairOrSyncBLEInstruction(DeviceFlexSetting.selectedMeterId)?.first ?: R.string.df_ble_instruction_content_pairing,
                R.drawable.alert_circle, R.drawable.bg_round_corner_information, R.string.empty_string
            )
            INSTRUCTION_SYNCING -> BlePairInformationCardKt.createSyncingInformationCard()
            ERROR_SYNCING -> errorCard(R.string.df_ble_error_title_syncing, R.string.df_ble_error_content_syncing)
            // Keeps the syncing title of ERROR_SYNCING and only swaps the body.
            BELNOVEL_ERROR_SYNCING -> errorCard(R.string.df_ble_error_title_syncing, R.string.df_ble_error_content_belnovel)
            ERROR_BLUETOOTH_OFF -> errorCard(R.string.df_ble_error_title_bluetooth_off, R.string.df_ble_error_content_bluetooth_off)
            ERROR_LOCATION_PERMISSION_REQUIRE -> errorCard(R.string.df_ble_error_title_location_off, R.string.df_ble_error_content_location_off)
            ERROR_BLUETOOTH_PERMISSION_REQUIRE_PERMISSION -> errorCard(R.string.df_ble_error_title_bluetooth_permission, R.string.df_ble_error_content_bluetooth_permission)
            ERROR_NO_INTERNET_CONNECTIVITY -> errorCard(R.string.df_ble_error_title_no_internet, R.string.df_ble_error_content_no_internet)
        }

    /**
     * Each error card gets the alert icon, the rounded information background and an empty last
     * string.
     */
    private fun errorCard(title: Int, body: Int) =
        InformationCard(title, body, R.drawable.alert_circle, R.drawable.bg_round_corner_information, R.string.empty_string)
}
