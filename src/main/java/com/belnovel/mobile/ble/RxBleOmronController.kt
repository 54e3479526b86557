/*
 * Reads device info once, then sets up battery and time notifications and the data indication
 * together through combineLatest. The time stream corrects the peripheral clock while data flows.
 * Each indicated value passes isValidBytes, is parsed by the injected parser with the first device
 * info, and must pass isValidRecord before it is emitted.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import io.reactivex.functions.Function4

open class RxBleOmronController(
        device: RxBleDevice,
        peripheral: BluetoothPeripheral,
        private val mode: BluetoothController.ControllerMode,
        private val parser: (ByteArray, Map<String, String>) -> Record
) : RxBleController(device, peripheral) {

    override fun parseRecord(bytes: ByteArray): Record {
        // Parsing goes through the injected parser lambda instead, so this entry point is not
        // supported.
        throw UnsupportedOperationException()
    }

    /**
     * The outer deviceInfo is what the parser receives; the second readDeviceInfo only feeds
     * combineLatest and its value is ignored.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
        readDeviceInfo(connection)
            .flatMapObservable { deviceInfo: Map<String, String> ->
                Observable.combineLatest(
                    readDeviceInfo(connection).toObservable(),
                    registerBattery(connection).onErrorReturn {
                        BelnovelLog.w(it.message)
                        // A failed battery setup becomes one Observable of an empty array, so
                        // combineLatest still gets a value from every source and can emit.
                        Observable.just(byteArrayOf())
                    },
                    registerTime(connection),
                    connection.setupIndication(bluetoothPeripheral.characteristic),
                    Function4<Map<String, String>, Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>> { _, _, time, data ->
                        return@Function4 data.mergeWith(updateTime(connection, time))
                    })
                    .completeOnChildCompletion()
                    .flatMap {
                        // Each combined value is the data stream merged with updateTime, so
                        // flattening emits the data bytes while any time write runs alongside.
                        it
                    }
                    .filter { isValidBytes(it) }
                    .map { parser.invoke(it, deviceInfo) }
                    .filter { isValidRecord(it) }
            }

    override fun operation(): BluetoothController.ControllerMode {
        // Returns the mode passed to the constructor.
        return mode
    }
}
