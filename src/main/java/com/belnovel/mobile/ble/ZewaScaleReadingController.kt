/*
 * Reads weight records through the parent controller's connection handling and decodes each one
 * with WelchAllynHelper.parseWeight. Indications on the peripheral's characteristic are enabled
 * together with battery registration. The stream ends after the first record stamped within the
 * last 5 seconds.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import java.time.Instant

internal class ZewaScaleReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleWelchAllynReadingController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        return super.handleConnection(connection)
            .takeUntil { r -> r.timestamp.toInstant().isAfter(Instant.now().minusSeconds(5L)) }
    }

    /**
     * zip waits until both setups emit, then keeps only the indication stream and discards the
     * battery result.
     */
    override fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> =
        Observable.zip(connection.setupIndication(bluetoothPeripheral.characteristic), RxBleWelchAllynScaleReadingController.registerForBattery(connection)) { i, _ -> i }

    override fun parseRecord(bytes: ByteArray): Record {
        return WelchAllynHelper.parseWeight(bluetoothPeripheral, bytes)
    }
}
