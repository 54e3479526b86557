/*
 * Adapts the BLE library's peripheral controller callbacks into PairingResultListener calls,
 * passing only the peripheral ID, the name and the error message. Each callback logs first and
 * then forwards. When resultListener is null, only logging happens.
 */
package com.velvevia.ccm.deviceflex.ble.core

import com.velvevia.lvmobilitycommons.utils.Logger
import com.belnovel.mobile.ble.BluetoothError
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.BluetoothPeripheralController
import com.belnovel.mobile.ble.BluetoothPeripheralControllerListener
import com.belnovel.mobile.record.Record

internal class PairingListener(private val resultListener: PairingResultListener?) :
    BluetoothPeripheralControllerListener {
    companion object {
        private const val TAG = "PairingListener"
    }

    override fun onPeripheralDiscovered(
        controller: BluetoothPeripheralController?,
        bluetoothPeripheral: BluetoothPeripheral
    ) {
        Logger.d(TAG, "onPeripheralDiscovered: ${bluetoothPeripheral.name}")
        resultListener?.run {
            onDiscovered(bluetoothPeripheral.peripheralID, bluetoothPeripheral.name)
        }
    }

    override fun onFail(
        controller: BluetoothPeripheralController?,
        peripheral: BluetoothPeripheral?,
        error: BluetoothError?
    ) {
        Logger.d(TAG, "onFail: ${error?.message}")
        resultListener?.run {
            // A null peripheral or error reaches the listener as null arguments instead of being
            // dropped.
            onFail(peripheral?.peripheralID, peripheral?.name, error?.message)
        }
    }

    override fun onSuccess(
        controller: BluetoothPeripheralController?,
        peripheral: BluetoothPeripheral?,
        list: List<Record>?
    ): Boolean {
        Logger.d(TAG, "onSuccess: ${peripheral?.name}")
        resultListener?.run { onSuccess(peripheral?.peripheralID, peripheral?.name) }
        // Always returns false to the controller whatever records arrive; the record list itself
        // is never forwarded to the listener.
        return false
    }

}
