/*
 * Tells the module's background delegate that a foreground scan has stopped whenever the action
 * runs.
 */
package com.belnovel.mobile.ble

import io.reactivex.functions.Action

internal class ForegroundScanStopNotifier constructor(private val module: RxBluetoothModule):
    Action {
    override fun run() {
        module.backgroundDelegate.onForegroundScanStop()
    }
}
