/*
 * Runs the side effects of the BLE meter pairing flow: each PairAction is checked against
 * permissions, Bluetooth, location, network and stored partner credentials. The result is either
 * dispatched back into the store as a new action or turned into a call on the bluetooth
 * repository. Actions chain: CheckInternetConnectivity leads to CheckBlueToothEnabled, a
 * BlueToothEnabled result triggers the credential check, and BelnovelTokenSuccess then starts BLE
 * initialization.
 */
package com.velvevia.ccm.deviceflex.ble

import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.redux.Middleware
import com.velvevia.ccm.core.redux.Store
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlePairingMiddleWare(
    private val bluetoothRepository: BluetoothRepository,
    private val bgRepository: BGRepository = BGRepository(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Middleware<PairViewState, PairAction, PairSideEffect> {
    override suspend fun process(
        action: PairAction,
        state: PairViewState,
        effect: PairSideEffect?,
        store: Store<PairViewState, PairAction, PairSideEffect>
    ) {
        when (action) {
            is PairAction.CheckBlueToothEnabled -> {
                // The check runs only when the first-entry flag is false and the current card is
                // none of the four matched by isInstructionCard.
                if (!DeviceFlexSetting.hasBLEFirstEntry() && !state.isInstructionCard()) {
                    store.dispatch(checkBluetoothState())
                }
            }
            is PairAction.PairingStarted -> {
                val blueToothCheckAction = checkBluetoothState()
                // When all checks pass, pairing starts directly without dispatching
                // BlueToothEnabled, so the credential check below is not run on this path; any
                // failure action is dispatched instead.
                if (blueToothCheckAction == PairAction.BlueToothEnabled) {
                    bluetoothRepository.startPairing()
                } else {
                    store.dispatch(blueToothCheckAction)
                }
            }

            is PairAction.PairingCompleted -> {
                // The selected meter becomes the connected one and the last-reading upload flag is
                // reset before the repository refreshes and starts active reading.
                DeviceFlexSetting.setConnectedMeterID(DeviceFlexSetting.selectedMeterId)
                DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.CONNECTED)
                DeviceFlexSetting.saveBLELastReadingUploadStatus(false)
                bluetoothRepository.refreshBelnovel()
                bluetoothRepository.startActiveReading()
            }

            is PairAction.BlueToothEnabled -> {
                // Missing credentials are fetched on the IO dispatcher, and a null result is
                // reported as NoInternetConnectivity.
                if (!hasBelnovelCredentials()) {
                    val result = fetchBelnovelToken()
                    if (result != null) {
                        store.dispatch(PairAction.BelnovelTokenSuccess)
                    } else {
                        store.dispatch(PairAction.NoInternetConnectivity)
                    }
                } else {
                    store.dispatch(PairAction.BelnovelTokenSuccess)
                }
                // Runs after the token outcome is dispatched, whichever branch was taken.
                bluetoothRepository.stopPairing()
                bluetoothRepository.stopPassiveReading()
            }

            is PairAction.GotItButtonClicked -> {
                bluetoothRepository.startPassiveReading()
            }
            is PairAction.BelnovelTokenSuccess -> {
                bluetoothRepository.initializeStartBle()
            }

            is PairAction.CheckInternetConnectivity -> {
                if(NetworkUtils.isOnline(ChronicCare.appContext)) {
                    store.dispatch(PairAction.CheckBlueToothEnabled)
                } else {
                    store.dispatch(PairAction.NoInternetConnectivity)
                }
            }
            else -> Unit
        }
    }

    /**
     * The caller treats a null result as a failed fetch.
     */
    private suspend fun fetchBelnovelToken() = withContext(ioDispatcher) {
        bgRepository.getBelnovelPartnerCredential()
    }

    /**
     * Checks run in fixed order and the first failure wins; for example, with permissions granted,
     * Bluetooth on and location off, the result is LocationDisabled, while a missing permission is
     * reported even if Bluetooth is also off.
     */
    private fun checkBluetoothState(): PairAction {
        return when {
            BleUtils.needRuntimePermission(ChronicCare.appContext, BleUtils.requiredBlePermissions) ->
                PairAction.BlueToothPermissionFailed
            !BleUtils.isBluetoothEnabled(ChronicCare.appContext) ->
                PairAction.BlueToothDisabled
            !BleUtils.isLocationEnabled() ->
                PairAction.LocationDisabled
            else ->
                PairAction.BlueToothEnabled
        }
    }

    /**
     * True when no card is shown and for the pairing, syncing and sync-error cards.
     */
    private fun PairViewState.isInstructionCard() = (informationCard == BlePairInformation.EMPTY
            || informationCard == BlePairInformation.INSTRUCTION_PAIRING
            || informationCard == BlePairInformation.INSTRUCTION_SYNCING
            || informationCard == BlePairInformation.ERROR_SYNCING)

    /**
     * Both user id and token must be non-null and non-empty; either one missing counts as no
     * credentials.
     */
    private fun hasBelnovelCredentials() =
        !(User.INSTANCE.belnovelPartnerUserId.isNullOrEmpty() || User.INSTANCE.belnovelPartnerToken.isNullOrEmpty())
}
