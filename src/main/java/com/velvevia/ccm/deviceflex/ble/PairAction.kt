/*
 * Lists every action the BLE pairing screen can dispatch; PairReducer turns nine of them into a
 * new view state and returns the current state for the rest.
 */
package com.velvevia.ccm.deviceflex.ble

import com.velvevia.ccm.core.redux.Action

sealed class PairAction : Action {
    object CheckBlueToothEnabled : PairAction()

    object BlueToothEnabled : PairAction()

    object BlueToothDisabled : PairAction()

    object LocationDisabled : PairAction()

    object BelnovelTokenFailed : PairAction()

    object BelnovelTokenSuccess : PairAction()

    object BlueToothPermissionFailed : PairAction()

    object BackButtonClicked : PairAction()

    object CheckInternetConnectivity : PairAction()

    object NoInternetConnectivity : PairAction()

    object GotItButtonClicked : PairAction()

    /**
     * Carries a nullable error message, but PairReducer ignores it and builds the same failure
     * screen whatever it holds.
     */
    data class PairingFailed(val error: String?) : PairAction()
    object PairingCompleted : PairAction()

    object PairingStarted : PairAction()

    object ConnectDeviceButtonClicked : PairAction()

    object RequestNearByDevicePermissionButtonClicked : PairAction()

    object EnableLocationButtonClicked : PairAction()

    object EnableBlueToothButtonClicked : PairAction()

    /**
     * Stored as the button action while pairing runs; the reducer returns the state unchanged for
     * it.
     */
    object NoAction : PairAction()

    object ContactSupportButtonClicked : PairAction()
}
