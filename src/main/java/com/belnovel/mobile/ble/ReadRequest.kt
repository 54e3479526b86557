package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

/**
 * Request to read records from a BLE [peripheral] on [device].
 */
data class ReadRequest @JvmOverloads constructor(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val scanRecord: CompatScanRecord? = null
) : BluetoothRequest<ReadResult>(), BluetoothPeripheralRequest
