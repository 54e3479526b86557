package com.belnovel.mobile.ble

/**
 * A result about one supported peripheral.
 */
interface BluetoothPeripheralResult {
    val peripheral: BluetoothPeripheral
}
