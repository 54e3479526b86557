/*
 * Picks what the empty state shows for each meter state. It returns string resource ids and, for a
 * connected meter, sync instructions.
 */
@file:JvmName("DFEmptyStateContentKt")

package com.velvevia.ccm.model

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.onboarding.DeviceFlexSetting

/**
 * This when is used as an expression with no else, so its four branches must cover every
 * DFMeterState value.
 */
internal fun getDfEmptyStateContent(dfMeterState: DFMeterState): DFEmptyStateContent {
    return when (dfMeterState) {
        DFMeterState.NOT_CONNECTED -> DFEmptyStateContent(
            titleText = R.string.df_connect_your_blood_glucose_meter,
            primaryButton = R.string.df_set_up_your_meter,
            dfMeterState = dfMeterState
        )
        // A connected meter gets the sync card only when showDFBLESyncCard returns true. The sync
        // text is built from the app context and the stored connected meter id.
        DFMeterState.CONNECTED -> if (BLEDeviceUtils.showDFBLESyncCard()) {
            DFEmptyStateContent(
                titleText = R.string.sync_instruction_title,
                primaryButton = R.string.df_set_up_your_meter,
                dfMeterState = dfMeterState,
                syncInstructionContent = BLEDeviceUtils.getSyncInstruction(ChronicCare.appContext, DeviceFlexSetting.connectedMeterId)
            )
        } else {
            // Without the sync card, the user is asked to do a first check and log a reading.
            DFEmptyStateContent(
                titleText = R.string.df_do_your_first_check,
                primaryButton = R.string.df_log_blood_sugar,
                dfMeterState = dfMeterState
            )
        }
        // With an unsupported OS, manual entry is offered with a warning and no set-up button.
        DFMeterState.OS_NOT_SUPPORTED -> DFEmptyStateContent(
            titleText = R.string.df_do_a_check,
            primaryButton = R.string.add_reading_manually,
            dfMeterState = dfMeterState,
            warningText = R.string.df_os_warning_message
        )
        // With no meter available, manual entry comes first, and meter set-up is offered as the
        // secondary button under an info line.
        DFMeterState.NOT_AVAILABLE -> DFEmptyStateContent(
            titleText = R.string.df_do_a_check,
            primaryButton = R.string.add_reading_manually,
            dfMeterState = dfMeterState,
            infoText = R.string.df_connect_a_blood_glucose_meter,
            secondaryButton = R.string.df_set_up_your_meter
        )
    }
}
