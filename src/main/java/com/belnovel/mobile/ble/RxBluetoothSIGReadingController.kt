package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Record
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * RxBluetoothSIGReadingController is the abstraction layer for talking to BLE SIG devices using
 * least-common-denominator characteristics and using RxJava as a byproduct.
 *
 * @param bluetoothDevice Wrapper for Android's [android.bluetooth.BluetoothDevice] or
 * an in-memory BLE device implementation.
 */
abstract class RxBluetoothSIGReadingController<IN: Any, T: Record>(bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral,
    private val predicate: (IN) -> Boolean,
    private val parser: (IN, Map<String, String>) -> T) :
    RxBleReadingController(bluetoothDevice, bluetoothPeripheral) {
    abstract fun registerForMeasurements(connection: RxBleConnection) : Observable<Observable<IN>>
    /**
     * Runs before the clock write and measurement registration; the default does nothing.
     */
    open fun RxBleConnection.initialize() : Completable = Completable.complete()
    /**
     * Merged into each inner stream, so it runs once per emitted inner stream, alongside that
     * subscription.
     */
    open fun RxBleConnection.triggerMeasurement() : Completable = Completable.complete()
    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        // Device information is read first so every parsed record gets the same info map; if that
        // read fails, initialize never runs.
        return BluetoothController.readDeviceInfo(connection).flatMapObservable { info ->
            connection.initialize()
                // clock may not be supported on the device, so regardless of success or failure, continue
                .andThen(connection.writeSIGTime().ignoreElement().onErrorComplete {
                    BelnovelLog.w(it.message)
                    // Returning true turns any clock-write error into completion.
                    true
                })
                .andThen(registerForMeasurements(connection))
                .completeOnChildCompletion()
                .flatMap { measurements ->
                    // trigger a measurement alongside the subscribed measurements
                    measurements.mergeWith(connection.triggerMeasurement())
                }
                .filter(predicate)
                // parse
                .map { data ->
                    parser(data, info)
                }
        }
    }
}
