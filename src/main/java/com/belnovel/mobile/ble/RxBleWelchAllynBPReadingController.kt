package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RxBleWelchAllynBPReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
    RxBleWelchAllynReadingController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        // concatMap holds each reading, in order, until device info has been read, then stamps each with the
        // model number. The timeout ends the stream quietly instead of raising an error.
        val deviceInfoRead = BluetoothController.readDeviceInfo(connection).cache()
        return super.handleConnection(connection)
            // stop waiting once no reading has arrived for 2 seconds
            .timeout(2L, TimeUnit.SECONDS, Observable.empty())
            .concatMap { reading ->
                deviceInfoRead.map { deviceInfo ->
                    reading.sourcePeripheral = deviceInfo[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER]
                    reading
                }.toObservable()
            }
            // the device info is read at once, as before, not only when the first reading comes
            .mergeWith(deviceInfoRead.ignoreElement())
    }
}
