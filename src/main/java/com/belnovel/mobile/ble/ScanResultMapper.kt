package com.belnovel.mobile.ble

import io.reactivex.functions.Function

internal object ScanResultMapper : Function<PeripheralScanResult, BluetoothScanResult> {
    override fun apply(it: PeripheralScanResult): BluetoothScanResult {
        val peripheral = it.peripheral
        val bluetoothDevice = it.device.bluetoothDevice
        // The raw advertisement bytes are parsed again into a CompatScanRecord for every scan
        // result.
        val scanRecord = CompatScanRecord.parseFromBytes(it.scanRecord.bytes)

        return BluetoothScanResult(peripheral, bluetoothDevice, scanRecord)
    }

}
