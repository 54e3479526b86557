/*
 * Reads standard measurements from one characteristic of the peripheral. It turns on notifications
 * in quick setup mode and turns each raw payload into a measurement with inParser. The predicate
 * and the parser to a Record go unchanged to the base controller.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Record
import io.reactivex.Observable

public open class RxSimpleSIGReadingController<IN : BLEStandard.Measurement, T : Record>(
    bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral,
    private val inParser: (ByteArray) -> IN,
    predicate: (IN) -> Boolean = { true },
    parser: (IN, Map<String, String>) -> T
) :
    RxBluetoothSIGReadingController<IN, T>(bluetoothDevice, bluetoothPeripheral, predicate, parser) {

    override fun registerForMeasurements(connection: RxBleConnection): Observable<Observable<IN>> {
        // Only the inner stream is changed by the map, so the outer emission and its notification
        // setup stay the same.
        return connection.setupCharacteristic(
            bluetoothPeripheral.characteristic,
            NotificationSetupMode.QUICK_SETUP
        ).map {
            // Readings that fail to parse are skipped
            it.flatMap { byteArray ->
                val result = try {
                    inParser(byteArray)
                } catch (ex: Exception) {
                    // Only a warning is logged. The exception and the bytes are dropped, so a bad
                    // payload does not end the stream.
                    BelnovelLog.w("Failed to parse record")
                    null
                }
                if (result == null) {
                    // An empty inner Observable lets flatMap drop this reading and still pass on
                    // the ones that follow.
                    Observable.empty<IN>()
                } else {
                    Observable.just(result)
                }
            }
        }
    }
}
