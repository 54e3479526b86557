package com.belnovel.mobile.ble

/**
 * Picks which scan results a [ScanRequest] accepts.
 */
interface BluetoothScanPredicate {
    fun test(scanResult: BluetoothScanResult): Boolean
}
