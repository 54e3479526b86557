package com.belnovel.mobile.ble

/**
 * Told when a [BluetoothRequest] starts its work.
 */
fun interface OnStartHandler {
    fun onStart()
}
