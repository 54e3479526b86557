/*
 * Maps pairing actions onto the pairing screen's view state. reduce picks one apply function per
 * action. Each function copies the current PairViewState, overwrites a fixed set of display fields
 * with constants and keeps every field it does not name. Several states store the next PairAction
 * in buttonAction, so the single action button chains steps: after a failure it holds
 * PairingStarted, which this reducer turns into the in-progress screen.
 */
package com.velvevia.ccm.deviceflex.ble

import com.velvevia.ccm.R
import com.velvevia.ccm.core.redux.Reducer

internal class PairReducer : Reducer<PairViewState, PairAction> {
    override fun reduce(
        currentState: PairViewState,
        action: PairAction
    ): PairViewState {
        // Matches on type only, so a PairingFailed error payload is dropped here. Actions not
        // listed, such as button clicks, CheckBlueToothEnabled or BelnovelTokenSuccess, reach the
        // else branch.
        return when (action) {
            is PairAction.PairingStarted -> applyPairingStarted(currentState)
            is PairAction.PairingCompleted -> applyPairingCompleted(currentState)
            is PairAction.PairingFailed -> applyPairingFailed(currentState)
            is PairAction.BlueToothPermissionFailed -> applyBluetoothPermissionFailed(currentState)
            is PairAction.BlueToothEnabled -> applyBluetoothEnabled(currentState)
            is PairAction.BlueToothDisabled -> applyBluetoothDisabled(currentState)
            is PairAction.BelnovelTokenFailed -> applyBelnovelTokenFailed(currentState)
            is PairAction.LocationDisabled -> applyLocationDisabled(currentState)
            is PairAction.NoInternetConnectivity -> applyNoInternetConnectivity(currentState)
            else -> {
                // Returns the same instance, so a caller comparing states sees no change.
                currentState
            }
        }
    }

    /**
     * Enters the in-progress screen: the spinner is on and the button is disabled, with its action
     * set to NoAction, which reduce ignores. Button text and icon are not set, so they keep
     * whatever the previous state showed.
     */
    private fun applyPairingStarted(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.df_ble_connect_process_connecting,
            processInformation = R.string.empty_string,
            showProgressBar = true,
            showConnectedIcon = false,
            buttonAction = PairAction.NoAction,
            enableActionButton = false,
            showInstructions = false,
            informationCard = BlePairInformation.INSTRUCTION_PAIRING
        )

    /**
     * Success screen: the connected icon is on and the button icon is a transparent colour. The
     * button now carries GotItButtonClicked, which reduce leaves to the else branch.
     */
    private fun applyPairingCompleted(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.df_ble_connect_process_success,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            showConnectedIcon = true,
            actionButtonText = R.string.df_ble_action_btn_got_it,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.GotItButtonClicked,
            enableActionButton = true,
            showInstructions = false,
            informationCard = BlePairInformation.INSTRUCTION_SYNCING
        )

    /**
     * Retry stores PairingStarted, so dispatching the button's action leads straight back to
     * applyPairingStarted. showConnectedIcon is not written, so it keeps its prior value.
     */
    private fun applyPairingFailed(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.empty_string,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_retry,
            actionButtonIcon = R.drawable.ic_ble_pairing_try_again,
            buttonAction = PairAction.PairingStarted,
            enableActionButton = true,
            showInstructions = true,
            informationCard = BlePairInformation.ERROR_SYNCING
        )

    /**
     * Unlike a pairing failure, retry here stores BlueToothEnabled, which reduce maps to the
     * ready-to-connect screen from applyBluetoothEnabled rather than to the in-progress one.
     */
    private fun applyBelnovelTokenFailed(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.empty_string,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_retry,
            actionButtonIcon = R.drawable.ic_ble_pairing_try_again,
            buttonAction = PairAction.BlueToothEnabled,
            enableActionButton = true,
            showInstructions = true,
            informationCard = BlePairInformation.BELNOVEL_ERROR_SYNCING
        )

    /**
     * Bluetooth off: both process texts are blanked and instructions are shown. The button carries
     * EnableBlueToothButtonClicked.
     */
    private fun applyBluetoothDisabled(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.empty_string,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_enable_bluetooth,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.EnableBlueToothButtonClicked,
            enableActionButton = true,
            showInstructions = true,
            informationCard = BlePairInformation.ERROR_BLUETOOTH_OFF
        )

    /**
     * Same layout as the Bluetooth-off screen, but with the location button, its action and the
     * location error card.
     */
    private fun applyLocationDisabled(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.empty_string,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_enable_location,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.EnableLocationButtonClicked,
            enableActionButton = true,
            showInstructions = true,
            informationCard = BlePairInformation.ERROR_LOCATION_PERMISSION_REQUIRE
        )

    /**
     * Ready-to-connect screen, and the only state using EMPTY as its card. It writes
     * showConnectedIcon false, which applyPairingFailed and the error states leave untouched.
     */
    private fun applyBluetoothEnabled(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.df_ble_connect_process_prepare,
            processInformation = R.string.df_ble_process_instruction_bluetooth_enabled,
            showProgressBar = false,
            showConnectedIcon = false,
            actionButtonText = R.string.df_ble_action_btn_connect,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.ConnectDeviceButtonClicked,
            enableActionButton = true,
            showInstructions = false,
            informationCard = BlePairInformation.EMPTY
        )

    /**
     * The button label reuses the enable-Bluetooth text, but the stored action is
     * RequestNearByDevicePermissionButtonClicked.
     */
    private fun applyBluetoothPermissionFailed(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.empty_string,
            processInformation = R.string.empty_string,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_enable_bluetooth,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.RequestNearByDevicePermissionButtonClicked,
            enableActionButton = true,
            showInstructions = true,
            informationCard = BlePairInformation.ERROR_BLUETOOTH_PERMISSION_REQUIRE_PERMISSION
        )

    /**
     * Same texts and button as applyBluetoothEnabled, but with the no-internet card. It is the
     * only function that writes showAdditionalInfo, setting it false, and it leaves
     * showConnectedIcon as it was.
     */
    private fun applyNoInternetConnectivity(currentState: PairViewState): PairViewState =
        currentState.copy(
            processTitle = R.string.df_ble_connect_process_prepare,
            processInformation = R.string.df_ble_process_instruction_bluetooth_enabled,
            showProgressBar = false,
            actionButtonText = R.string.df_ble_action_btn_connect,
            actionButtonIcon = R.color.transparent,
            buttonAction = PairAction.ConnectDeviceButtonClicked,
            enableActionButton = true,
            showInstructions = false,
            informationCard = BlePairInformation.ERROR_NO_INTERNET_CONNECTIVITY,
            showAdditionalInfo = false
        )
}
