package com.belnovel.mobile.ble

/**
 * The Bluetooth machinery the SDK's public classes work through: a request executor and the
 * delegate that runs background scanning.
 */
internal interface BluetoothComponent {
    val requestExecutor: RequestExecutor
    val backgroundDelegate: BackgroundBluetoothDelegate
}
