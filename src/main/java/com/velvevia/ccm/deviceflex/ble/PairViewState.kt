/*
 * Immutable redux state for the Bluetooth pairing screen: device name and ID, string resources for
 * the process text and button label, visibility flags, the information card and the action the
 * button dispatches.
 */
package com.velvevia.ccm.deviceflex.ble

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.velvevia.ccm.R
import com.velvevia.ccm.core.redux.State

/**
 * Defaults give the starting screen: a visible, enabled connect button that dispatches
 * ConnectDeviceButtonClicked, no progress bar or connected icon, empty device name and ID, and a
 * transparent colour as the button icon.
 */
data class PairViewState(
    val deviceName: String = "",
    val deviceID: String = "",
    @StringRes val processTitle: Int = R.string.df_ble_connect_process_prepare,
    @StringRes val processInformation: Int = R.string.df_ble_process_instruction_bluetooth_enabled,
    val showProgressBar: Boolean = false,
    val showConnectedIcon: Boolean = false,
    @StringRes val actionButtonText: Int = R.string.df_ble_action_btn_connect,
    @DrawableRes val actionButtonIcon: Int = R.color.transparent,
    val buttonAction: PairAction = PairAction.ConnectDeviceButtonClicked,
    val showActionButton: Boolean = true,
    val showContactSupport: Boolean = false,
    val informationCard: BlePairInformation = BlePairInformation.EMPTY,
    val enableActionButton: Boolean = true,
    val showInstructions: Boolean = false,
    val showAdditionalInfo: Boolean = true
) : State
