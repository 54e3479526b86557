/*
 * Describes a scan for one peripheral, optionally narrowed by a ScanFilter and a predicate.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter

data class ScanRequest @JvmOverloads constructor(
    override val peripheral: BluetoothPeripheral,
    val scanFilter: ScanFilter? = null,
    val scanPredicate: BluetoothScanPredicate? = null
) :
    BluetoothRequest<BluetoothScanResult>(), BluetoothPeripheralRequest
