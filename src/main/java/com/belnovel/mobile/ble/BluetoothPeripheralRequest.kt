package com.belnovel.mobile.ble

/**
 * A request aimed at one supported peripheral.
 */
interface BluetoothPeripheralRequest {
    val peripheral: BluetoothPeripheral
}
