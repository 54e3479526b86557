package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable

/**
 * A low-level abstraction that handles Pyle-specific behavior.
 *
 * Listens for notifications on the peripheral's characteristic, drops every packet that
 * [predicate] rejects and emits the first accepted packet as a record built by [parser].
 */
open class PyleController<T : Record>(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val predicate: (ByteArray) -> Boolean,
    private val parser: (ByteArray) -> T
) :
    RxBleReadingController(device, peripheral) {

    /**
     * The first accepted packet yields one record, and take(1) then completes the stream, so later
     * notifications are never parsed.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        // The inner observable emits once notifications are set up; flatMap unwraps it into the
        // packet stream.
        return setupRxNotificationCompat(connection, bluetoothPeripheral.characteristic)
            .flatMap { observable -> observable }
            .filter { bytes -> isValidBytes(bytes) }
            .map { parseRecord(it) }
            .take(1)
    }

    override fun isValidBytes(bytes: ByteArray) = predicate(bytes)


    override fun parseRecord(bytes: ByteArray): Record = parser(bytes)
}
