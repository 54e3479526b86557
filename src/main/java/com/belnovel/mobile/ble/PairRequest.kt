/*
 * Request to pair a peripheral with a Bluetooth device, with an optional scan record;
 * @JvmOverloads lets Java callers omit the record.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

data class PairRequest @JvmOverloads constructor(
    override val peripheral: BluetoothPeripheral,
    val device: BluetoothDevice,
    val scanRecord: CompatScanRecord? = null
): BluetoothRequest<PairResult>(), BluetoothPeripheralRequest
