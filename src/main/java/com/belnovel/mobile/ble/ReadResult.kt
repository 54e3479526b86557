package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import com.belnovel.mobile.record.Record

/**
 * The records gathered from a BLE [peripheral] on [device].
 */
data class ReadResult(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val gatheredRecords: List<Record>
) : BluetoothResult(), BluetoothPeripheralResult
