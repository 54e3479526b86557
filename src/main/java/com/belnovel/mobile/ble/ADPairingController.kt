/*
 * Pairs an RxAndroidBle device through the SIG pairing controller, and sets up each connection
 * solely by calling resetBuffer on it.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable

class ADPairingController internal constructor(
    device: RxBleDevice, peripheral: BluetoothPeripheral
) : RxBluetoothSIGPairingController(device, peripheral) {

    override fun RxBleConnection.initialize(): Completable {
        return resetBuffer(this)
    }
}
