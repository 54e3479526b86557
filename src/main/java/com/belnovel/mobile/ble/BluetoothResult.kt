package com.belnovel.mobile.ble

/**
 * What a [BluetoothRequest] completes with: [BluetoothScanResult], [PairResult], [ReadResult] or
 * [MonitorDeviceResult].
 */
abstract class BluetoothResult
