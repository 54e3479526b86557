package com.belnovel.mobile.ble

/**
 * Told when a [BluetoothRequest] ends: with null on success, else with the failure.
 */
fun interface OnCompleteHandler {
    fun onComplete(error: Throwable?)
}
