/*
 * Names the one-off effects of the pairing flow, kept apart from view state; OpenSupportDialog
 * optionally carries a pair of event-name strings, which defaults to null.
 */
package com.velvevia.ccm.deviceflex.ble

import com.velvevia.ccm.core.redux.SideEffect

sealed class PairSideEffect : SideEffect {
    object NavigationUp : PairSideEffect()
    data class OpenSupportDialog(
        val eventNamePair: Pair<String, String>? = null
    ) : PairSideEffect()

    object ConnectDevice : PairSideEffect()

    object RequestNearByDevicePermission : PairSideEffect()

    object EnableLocation : PairSideEffect()

    object EnableBluetooth : PairSideEffect()

    object CloseBLEFlow : PairSideEffect()
}
