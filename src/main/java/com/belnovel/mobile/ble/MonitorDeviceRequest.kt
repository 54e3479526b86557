/*
 * Requests that monitoring of a device be switched on or off, according to enable.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

data class MonitorDeviceRequest(val device: BluetoothDevice, val enable: Boolean):
    BluetoothRequest<MonitorDeviceResult>()
