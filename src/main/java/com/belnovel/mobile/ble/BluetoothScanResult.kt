/*
 * Bundles a scan hit with its peripheral, Android BluetoothDevice and advertisement record as a
 * BluetoothResult.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

data class BluetoothScanResult(override val peripheral: BluetoothPeripheral,
                               val device: BluetoothDevice,
                               val advertisementData: CompatScanRecord) :
        BluetoothResult(), BluetoothPeripheralResult
