/*
 * Turns BG readings, range codes and device-flex state into display strings and color or string
 * resource IDs for BG cards and feed rows. The class keeps no state: each method works only from
 * its arguments, a passed Context, ChronicCare.appContext or BLEDeviceUtils. The three device-flex
 * methods all branch on BLEDeviceUtils.showDFBLESyncCard, so while the sync card shows, the
 * instruction pair is returned and the button and card text are null, and the reverse otherwise.
 */
package com.velvevia.ccm.bg

import android.content.Context
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGUtils.ADATargetRangeStatus
import com.velvevia.ccm.bg.BGUtils.LVBGRangeText.HIGH
import com.velvevia.ccm.bg.BGUtils.LVBGRangeText.LOW
import com.velvevia.ccm.bg.BGUtils.LVBGRangeText.VERYHIGH
import com.velvevia.ccm.bg.BGUtils.LVBGRangeText.VERYLOW
import com.velvevia.ccm.bg.BGUtils.LVHighOutOfRangeBGString
import com.velvevia.ccm.bg.BGUtils.LVLowOutOfRangeBGString
import com.velvevia.ccm.bg.BGUtils.isHyperOutOfRange
import com.velvevia.ccm.bg.BGUtils.isHypoOutOfRange
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.settings.DeviceItem

class BGContent {

    /**
     * Any code other than High or Low, including unknown ones, gets the normal indicator color.
     */
    fun getBGColorId(statusCode: Int): Int {
        return when (statusCode) {
            ADATargetRangeStatus.High.statusCode -> R.color.bg_indicator_low
            ADATargetRangeStatus.Low.statusCode -> R.color.bg_indicator_high
            else -> R.color.bg_indicator_normal
        }
    }

    /**
     * Any value other than the four out-of-range LVBGRange values falls back to the in-range
     * label; the text comes from ChronicCare.appContext, not from a passed Context.
     */
    fun getBGTag(lvbgRange: Int): String {
        val stringResId = when (lvbgRange) {
            VERYLOW.lvbgRange -> R.string.bg_card_very_low_range_text
            LOW.lvbgRange -> R.string.bg_card_low_range_text
            HIGH.lvbgRange -> R.string.bg_card_high_range_text
            VERYHIGH.lvbgRange -> R.string.bg_card_very_high_range_text
            else -> R.string.bg_card_in_range_text
        }
        return ChronicCare.appContext.getString(stringResId)
    }

    /**
     * Unrecognised status codes get the in-range tag background.
     */
    fun getBGTagBackgroundColorId(statusCode: Int): Int {
        return when (statusCode) {
            ADATargetRangeStatus.High.statusCode -> R.color.bg_very_out_of_range_tag_background
            ADATargetRangeStatus.Low.statusCode -> R.color.bg_out_of_range_tag_background
            else -> R.color.bg_in_range_tag_background
        }
    }

    /**
     * The hypo check runs first, so it wins if both checks match; otherwise the stored value is
     * printed as is.
     */
    fun getBGValue(reading: BGReading): String {
        return when {
            isHypoOutOfRange(reading) -> LVLowOutOfRangeBGString
            isHyperOutOfRange(reading) -> LVHighOutOfRangeBGString
            else -> reading.value.toString()
        }
    }

    /**
     * Returns null unless device flex is on and the sync card should show; a null sync instruction
     * becomes an empty second string.
     */
    fun getBLECardInstruction(context: Context, deviceFlexEnabled: Boolean): Pair<String, String>? {
        var titlePair: Pair<String, String>? = null
        if (deviceFlexEnabled && BLEDeviceUtils.showDFBLESyncCard()) {
            val sync =
                BLEDeviceUtils.getSyncInstruction(context, DeviceFlexSetting.connectedMeterId)
            val title = context.getString(R.string.sync_instruction_title)
            titlePair = Pair(title, sync.orEmpty())
        }
        return titlePair
    }

    fun getButtonTextId(deviceFlexEnabled: Boolean, deviceFlexMeterState: DFMeterState): Int? {
        // The inner return leaves the method with null while the sync card shows, so no button is
        // labelled then.
        var buttonTextResId: Int? = if (deviceFlexEnabled) {
            if (!BLEDeviceUtils.showDFBLESyncCard()) {
                // Outside device flex, or with a NOT_CONNECTED meter, the label is get started;
                // any other meter state offers adding a reading.
                if (deviceFlexMeterState == DFMeterState.NOT_CONNECTED) {
                    R.string.homescreen_action_button_get_started
                } else {
                    R.string.homescreen_bg_df_add_reading
                }
            } else {
                return null
            }
        } else {
            R.string.homescreen_action_button_get_started
        }
        return buttonTextResId
    }

    /**
     * Returns null in the same case as getButtonTextId, which is when getBLECardInstruction
     * returns a pair.
     */
    fun getCardTextStringId(deviceFlexEnabled: Boolean): Int? {
        return if (deviceFlexEnabled) {
            if (!BLEDeviceUtils.showDFBLESyncCard()) {
                R.string.homescreen_card_bg_df_ocr_welcome_message
            } else {
                return null
            }
        } else {
            R.string.homescreen_card_bg_welcome_message
        }
    }

    fun getDeviceName(
        context: Context,
        deviceItem: DeviceItem
    ): String {
        // Brand and model are used only if both are non-empty, e.g. brand A and model B give "A
        // B"; otherwise the resource name is used, or an empty string when nameResId is 0.
        if (!deviceItem.deviceBrandName.isNullOrEmpty() && !deviceItem.deviceModelName.isNullOrEmpty()) {
            return deviceItem.deviceBrandName + " " + deviceItem.deviceModelName
        }
        var deviceName = ""
        if(deviceItem.nameResId != 0) {
            deviceName = context.resources.getString(deviceItem.nameResId)
        }
        return deviceName
    }

    fun getDeviceName(
        context: Context,
        reading: BGReading?
    ): String {
        // The ?. operators stay because the null check inside hasDeviceInfo does not smart-cast
        // here; a null reading or a missing brand or model yields the generic devices subtitle.
        return if (hasDeviceInfo(reading)) "${reading?.deviceBrandName} ${reading?.deviceModelName}" else context.getString(
            R.string.bg_feed_devices_subtitle
        )
    }

    fun hasDeviceInfo(reading: BGReading?): Boolean {
        return reading != null && !reading.deviceBrandName.isNullOrEmpty() && !reading.deviceModelName.isNullOrEmpty()
    }
}
