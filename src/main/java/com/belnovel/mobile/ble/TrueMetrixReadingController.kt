/*
 * Reading controller for TrueMetrix meters that sets the clock on connect and requests stored
 * records from an anchor sequence number. It also merges the meter's custom event notifications
 * into the standard glucose readings.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class TrueMetrixReadingController(bluetoothDevice: RxBleDevice, bluetoothPeripheral: BluetoothPeripheral): RxBluetoothSIGBloodGlucoseController(bluetoothDevice, bluetoothPeripheral) {

    override fun registerForMeasurements(connection: RxBleConnection): Observable<Observable<BLEStandard.Glucose.GlucoseReading>> {

        // Each measurement stream is zipped with the event-notification stream, and both are
        // collected with toList. Nothing is emitted until both streams complete; the readings then
        // come out with any matching event attached.
        return super.registerForMeasurements(connection)
            .zipWith(connection.setupNotification(TRUE_METRIX_EVENT_CHARACTERISTIC).map {
                it.map { b ->
                    TrueMetrixEvent(b)
                }
            }) { measurementNotifications, eventNotifications ->
                Single.zip(
                    measurementNotifications.toList(),
                    eventNotifications.toList()
                ) { meas, events ->
                    // Attach each event to the reading with the same sequence number
                    meas.associateBy { it.sequenceNumber }
                        .let { measurements ->
                            events.associateBy { it.sequenceNumber }
                                .let { events ->
                                    measurements.values.toMutableList()
                                        .apply {
                                            // A reading with no event of the same sequence number
                                            // keeps its context unchanged. associateBy keeps only
                                            // the last reading and the last event for a duplicated
                                            // number.
                                            measurements.forEach { m ->
                                                events[m.key]?.let { e->
                                                    m.value.context.event = e.glucoseEvent
                                                }
                                            }
                                        }
                                }
                        }
                }.flatMapObservable {
                    Observable.fromIterable(it)
                }
            }
    }

    override fun RxBleConnection.triggerMeasurement(): Completable {
        // A stored anchor of 0 becomes 1, so the request asks for records from sequence number 1
        // upward.
        val anchorNumber = BLESharedPrefsManager.getAnchorForDevice(bluetoothDevice.macAddress).let {
            if (it == 0) 1 else it
        }
        // The request goes to the Record Access Control Point, 2A52. Completion means only that
        // the write finished; readings arrive through the notifications.
        return writeCharacteristic(
            CompatBluetoothUuid.getUUIDfrom16BitCode("2A52"),
            BLEStandard.Glucose.RecordAccessControlPoint.getRecordsGreaterThanOrEqualCommand(
                anchorNumber
            )
        ).ignoreElement()
    }

    override fun RxBleConnection.initialize(): Completable {
        return requestAndSendTrueMetrixTime(this)
    }
}
