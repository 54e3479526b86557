/*
 * Reads blood glucose records over a BLE connection. The parent controller then filters out
 * invalid readings and maps the rest to Diabetes records. A per-device anchor, the highest
 * sequence number kept in shared preferences, links the two overrides. triggerMeasurement writes a
 * Record Access Control Point command built from that anchor, and each batch of readings that
 * arrives raises it.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Diabetes
import io.reactivex.Completable
import io.reactivex.Observable

open class RxBluetoothSIGBloodGlucoseController(
    bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral
) : RxBluetoothSIGReadingController<BLEStandard.Glucose.GlucoseReading, Diabetes>(
    bluetoothDevice,
    bluetoothPeripheral,
    ValidGlucoseReadingFilter,
    ReadingToDiabetesMapper(bluetoothPeripheral, bluetoothDevice)
) {
    override fun registerForMeasurements(connection: RxBleConnection): Observable<Observable<BLEStandard.Glucose.GlucoseReading>> {
        return RxBleGlucoseReadingController.setupReadings(connection)
            .map { observation ->
                observation.doOnSuccess {
                    // Remember the highest sequence number so the next sync only requests newer records
                    val anchor =
                        BLESharedPrefsManager.getAnchorForDevice(bluetoothDevice.macAddress)
                    // An empty batch gives null, which falls back to 0, so the stored anchor never
                    // goes down. For example, anchor 10 and a batch numbered 8 to 15 stores 15.
                    val base = it.maxOfOrNull { reading -> reading.sequenceNumber }
                    BLESharedPrefsManager.saveAnchorForDevice(
                        bluetoothDevice.macAddress,
                        Math.max(anchor, base ?: 0)
                    )
                }.flatMapObservable { Observable.fromIterable(it) }
            }

    }

    /**
     * Only the completion of the write matters; the bytes it returns are dropped.
     */
    override fun RxBleConnection.triggerMeasurement(): Completable {
        return writeCharacteristic(
            CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.Glucose.RecordAccessControlPoint.UUID),
            BLEStandard.Glucose.RecordAccessControlPoint.getRecordsGreaterThanOrEqualCommand(
                BLESharedPrefsManager.getAnchorForDevice(
                    bluetoothDevice.macAddress
                )
            )
        ).ignoreElement()
    }
}
