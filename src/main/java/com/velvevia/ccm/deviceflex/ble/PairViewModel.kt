/*
 * Drives a Bluetooth pairing screen. Screen taps go through handleAction, which may send an
 * analytics event and dispatches the action to a Store, sometimes together with a PairSideEffect
 * for the screen to act on. Bluetooth results come back through the two listener objects and are
 * dispatched through dispatchAction with no side effect. The screen watches viewState and
 * sideEffect, and PairViewModelFactory supplies the name that seeds the initial state.
 */
package com.velvevia.ccm.deviceflex.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.core.redux.Store
import com.velvevia.ccm.deviceflex.ble.core.PairingResultListener
import com.velvevia.ccm.deviceflex.ble.core.PrepResultListener
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PairViewModel(val modelName: String) : ViewModel() {
    /**
     * These six event-name strings are only used as Pairs handed to the support dialog side
     * effect, one for the email option and one for the call option.
     */
    val accessErrorEmailEvent: String = EventsHelper.EventNames.dfBluetoothAccessErrorContactSupportEmailTapped.eventName
    val accessErrorCallEvent: String = EventsHelper.EventNames.dfBluetoothAccessErrorContactSupportCallTapped.eventName
    val bluetoothOffEmailEvent: String = EventsHelper.EventNames.dfBluetoothOffContactSupportEmailTapped.eventName
    val bluetoothOffCallEvent: String = EventsHelper.EventNames.dfBluetoothOffContactSupportCallTapped.eventName
    val syncingEmailEvent: String = EventsHelper.EventNames.dfBluetoothOffContactSupportEmailTapped.eventName
    val syncingCallEvent: String = EventsHelper.EventNames.dfBluetoothOffContactSupportCallTapped.eventName
    /**
     * Turns failures that happen before pairing into actions, so the reducer and middleware can
     * update the screen.
     */
    val prepResultListener: PrepResultListener = object : PrepResultListener {
        override fun onBleNotReady() {
            dispatchAction(PairAction.CheckBlueToothEnabled)
        }

        // Missing Belnovel initialisation is shown to the user as no internet connectivity.
        override fun onBelnovelNotIntialized() {
            dispatchAction(PairAction.NoInternetConnectivity)
        }
    }

    /**
     * Only onFail and onSuccess dispatch anything; onFail passes on just the reason and drops the
     * code and name.
     */
    val pairingResultListener: PairingResultListener = object : PairingResultListener {
        override fun onDiscovered(index: Int, name: String) {
        }

        override fun onFail(code: Int?, name: String?, reason: String?) {
            dispatchAction(PairAction.PairingFailed(reason))
        }

        override fun onNotInitialized() {
        }

        override fun onSuccess(code: Int?, name: String?) {
            dispatchAction(PairAction.PairingCompleted)
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so both listeners must be declared
     * above this line; otherwise BluetoothRepository would receive null listeners.
     */
    private val store: Store<PairViewState, PairAction, PairSideEffect> = Store(
        initialState = PairViewState(deviceName = modelName),
        reducer = PairReducer(),
        middlewares = listOf(
            BlePairingMiddleWare(BluetoothRepository(prepResultListener = prepResultListener, pairingResultListener = pairingResultListener))
        ),
    )

    /**
     * Both flows are the store's own streams, so the screen sees every state and side effect the
     * store produces.
     */
    val viewState: StateFlow<PairViewState> = store.state
    val sideEffect : Flow<PairSideEffect> = store.sideEffect

    /**
     * Launching in viewModelScope means Bluetooth callbacks don't wait for the dispatch, and
     * pending work is cancelled when the ViewModel is cleared.
     */
    fun dispatchAction(action: PairAction) {
        viewModelScope.launch {
            store.dispatch(action)
        }
    }

    fun handleAction(action: PairAction) {
        viewModelScope.launch {
            Logger.d("BlePairing", "Dispatch action: ${action} from view model")
            when (action) {
                is PairAction.ContactSupportButtonClicked -> {
                    // The state is read when the coroutine runs, so the card on screen at that
                    // moment picks the event pair and the analytics event.
                    val informationCard = store.state.value.informationCard
                    when (informationCard) {
                        BlePairInformation.ERROR_BLUETOOTH_PERMISSION_REQUIRE_PERMISSION -> {
                            store.dispatch(action, PairSideEffect.OpenSupportDialog(Pair(accessErrorEmailEvent, accessErrorCallEvent)))
                            EventsHelper.EventNames.dfBluetoothAccessErrorContactSupportTapped.sendEvent()
                        }
                        BlePairInformation.ERROR_BLUETOOTH_OFF -> {
                            store.dispatch(action, PairSideEffect.OpenSupportDialog(Pair(bluetoothOffEmailEvent, bluetoothOffCallEvent)))
                            EventsHelper.EventNames.dfBluetoothOffContactSupportTapped.sendEvent()
                        }
                        BlePairInformation.ERROR_SYNCING, BlePairInformation.BELNOVEL_ERROR_SYNCING -> {
                            store.dispatch(action, PairSideEffect.OpenSupportDialog(Pair(syncingEmailEvent, syncingCallEvent)))
                            EventsHelper.EventNames.dfBluetoothPairingFailedContactSupportTapped.sendEvent()
                        }
                        else -> {
                            // Any other card opens the dialog with no event pair and sends no
                            // tapped event.
                            store.dispatch(action, PairSideEffect.OpenSupportDialog())
                        }
                    }
                }
                is PairAction.EnableBlueToothButtonClicked -> {
                    EventsHelper.EventNames.dfBluetoothOffEnableBluetoothTapped.sendEvent()
                    store.dispatch(action, PairSideEffect.EnableBluetooth)
                }
                is PairAction.EnableLocationButtonClicked -> {
                    store.dispatch(action, PairSideEffect.EnableLocation)
                }
                is PairAction.RequestNearByDevicePermissionButtonClicked -> {
                    EventsHelper.EventNames.dfBluetoothAccessErrorEnableBluetoothTapped.sendEvent()
                    store.dispatch(action, PairSideEffect.RequestNearByDevicePermission)
                }
                is PairAction.GotItButtonClicked -> {
                    EventsHelper.EventNames.dfBluetoothPairingGotItTapped.sendEvent()
                    store.dispatch(action, PairSideEffect.CloseBLEFlow)

                }
                is PairAction.ConnectDeviceButtonClicked -> {
                    EventsHelper.EventNames.dfBluetoothPairingConnectDeviceTapped.sendEvent()
                    store.dispatch(action, PairSideEffect.ConnectDevice)
                }
                is PairAction.BackButtonClicked -> {
                    // Back does one of three things. If the button is Connect Device or disabled,
                    // it navigates up. If the button is Got It, it closes the flow. Otherwise it
                    // dispatches BlueToothEnabled in place of the back action and sends no side
                    // effect. For example, an enabled Enable Bluetooth button leads to
                    // BlueToothEnabled.
                    if (viewState.value.buttonAction == PairAction.ConnectDeviceButtonClicked || !viewState.value.enableActionButton) {
                        store.dispatch(action, PairSideEffect.NavigationUp)
                    } else {
                        if (viewState.value.buttonAction == PairAction.GotItButtonClicked) {
                            store.dispatch(action, PairSideEffect.CloseBLEFlow)
                        } else {
                            store.dispatch(PairAction.BlueToothEnabled)
                        }

                    }
                }
                is PairAction.PairingStarted -> {
                    // A pairing start while ERROR_SYNCING is shown counts as a retry for
                    // analytics. BELNOVEL_ERROR_SYNCING does not send this event.
                    if (store.state.value.informationCard == BlePairInformation.ERROR_SYNCING) {
                        EventsHelper.EventNames.dfBluetoothPairingFailedEnableBluetoothTapped.sendEvent()
                    }
                    store.dispatch(action)
                }

                else -> {
                    // Any action not listed above goes to the store as is, with no side effect and
                    // no analytics.
                    store.dispatch(action)
                }
            }
        }

    }

    /**
     * Creates PairViewModel with the given device name, because the ViewModel has no no-argument
     * constructor.
     */
    class PairViewModelFactory(val deviceName: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PairViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PairViewModel(deviceName) as T
            }
            // Any class not assignable from PairViewModel is handed to the interface's default
            // create.
            return super.create(modelClass)
        }
    }
}
