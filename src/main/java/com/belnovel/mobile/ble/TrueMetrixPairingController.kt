/*
 * Pairing controller whose connection initialization sets a TrueMetrix meter's clock through the
 * shared time-sync command sequence.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable

class TrueMetrixPairingController(bluetoothDevice: RxBleDevice, bluetoothPeripheral: BluetoothPeripheral): RxBluetoothSIGPairingController(bluetoothDevice, bluetoothPeripheral) {
    override fun RxBleConnection.initialize(): Completable {
        return requestAndSendTrueMetrixTime(this)
    }
}
