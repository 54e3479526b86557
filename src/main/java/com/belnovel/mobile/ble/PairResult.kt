/*
 * Result of pairing: the device, its peripheral, and any gathered records, which default to null
 * rather than an empty list.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import com.belnovel.mobile.record.Record

data class PairResult(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val gatheredRecords: List<Record>? = null
): BluetoothResult(), BluetoothPeripheralResult
