/*
 * Converts a raw peripheral scan result into a BluetoothScanResult. It keeps the peripheral and
 * the Android device, and parses the advertisement bytes again into a CompatScanRecord.
 */
package com.belnovel.mobile.ble

import io.reactivex.functions.Function

internal object ScanResultMapper : Function<PeripheralScanResult, BluetoothScanResult> {
    override fun apply(scanResult: PeripheralScanResult): BluetoothScanResult {
        val peripheral = scanResult.peripheral
        val bluetoothDevice = scanResult.device.bluetoothDevice
        val scanRecord = CompatScanRecord.parseFromBytes(scanResult.scanRecord.bytes)

        return BluetoothScanResult(peripheral, bluetoothDevice, scanRecord)
    }

}
