package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RxBleWelchAllynBPReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
    RxBleWelchAllynReadingController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        // combineLatest holds readings until device info has been read, then stamps each with the
        // model number. The timeout ends the stream quietly instead of raising an error.
        return Observable.combineLatest(
            BluetoothController.readDeviceInfo(connection).toObservable(),
            // stop waiting once no reading has arrived for 2 seconds
            super.handleConnection(connection).timeout(2L, TimeUnit.SECONDS, Observable.empty())
        ) { deviceInfo, reading ->
            reading.sourcePeripheral = deviceInfo[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER]
            reading
        }
    }
}
