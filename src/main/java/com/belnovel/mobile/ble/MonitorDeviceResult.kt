/*
 * Result that pairs a Bluetooth device with an enabled flag.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

data class MonitorDeviceResult(val device: BluetoothDevice, val enabled: Boolean):
    BluetoothResult()
