/*
 * Pairs a device by reading its device information, then running the initialize hook, the
 * characteristic subscription and the time write at the same time. It emits no records and
 * completes once all three have finished.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Completable
import io.reactivex.Observable

open class RxBluetoothSIGPairingController(
        device: RxBleDevice,
        peripheral: BluetoothPeripheral
) : RxBleScanningController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        return BluetoothController.readDeviceInfo(connection).ignoreElement()
                .andThen(
                        with(connection) { initialize() }
                                .mergeWith(
                                        connection.setupCharacteristic(bluetoothPeripheral.characteristic)
                                                .take(1)
                                                .ignoreElements()
                                )
                                .mergeWith(
                                        connection.writeSIGTime().ignoreElement()
                                )
                )
                .andThen(Observable.empty())
    }

    /**
     * This default does nothing; subclasses override it to add device-specific setup.
     */
    open fun RxBleConnection.initialize(): Completable = Completable.complete()
}
