/*
 * Reads weight readings from a Bluetooth scale over an RxBleConnection. It enables two
 * notification channels, runs the login and initialization exchanges, then synchronizes stored
 * measurements. Each reading's raw bytes are checked by isValidBytes and decoded by
 * parseRecordRelease into a Weight record. The stream stops at the first recent reading, or ends
 * quietly on disconnect.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.record.Weight
import io.reactivex.Observable
import java.nio.ByteBuffer
import java.time.Instant
import java.util.Date

internal class Zewa21300V2ScaleReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
) : RxBleReadingController(device, peripheral) {

    /**
     * zip pairs the first emission of each notification setup, and flatMap flattens the resulting
     * inner stream. takeUntil still emits the record that stops it: a reading stamped 3 seconds
     * ago is delivered and ends the stream, while one stamped 20 seconds ago passes and the stream
     * continues.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
        Observable.zip(
            connection.setupNotification(ACK_UUID),
            // Emits as soon as subscribed, so QUICK_SETUP avoids a race with the callback
            connection.setupNotification(CONTROL_NOTIFICATION_UUID, NotificationSetupMode.QUICK_SETUP)
        ) { ack, control ->
            handleLogin(connection, ack, control, 0x0)
                .mergeWith(handleInitialization(connection, ack, control))
                .andThen(
                    synchronizeMeasurements(
                        connection,
                        ack,
                        super.handleConnection(connection),
                        0x1
                    )
                )
        }.flatMap { it }
            // Take until a reading is within the last 10 seconds
            .takeUntil { r -> Instant.now().minusSeconds(10).isBefore(r.timestamp.toInstant()) }
            // Or until the device disconnects
            .onErrorResumeNext { e: Throwable -> if (e is BleDisconnectedException) Observable.empty() else Observable.error(e) }

    override fun parseRecord(bytes: ByteArray): Record = parseRecordRelease(bytes)

    internal fun parseRecordRelease(bytes: ByteArray): Record {
        // ByteBuffer reads big-endian by default, and the reads below advance through fixed
        // offsets. An array shorter than 17 bytes makes a read throw BufferUnderflowException.
        val msg: ByteBuffer = ByteBuffer.wrap(bytes)
        msg.get() // 0-0
        msg.get() // 1-1

        val conversionTypeId: Short = msg.short // 2-3
        val conversionFactor: Short = msg.short // 4-5
        val conversionTypeId2: Int = msg.int // 6-9

        val value: Short = msg.short // 10-11
        val timestamp: Int = msg.int // 12-15
        val timezoneOffset: Byte = msg.get() // 16-16

        return Weight(bluetoothPeripheral).apply {
            // The raw value is in hundredths: 0x1F40 (8000) becomes 80.00.
            weight = value.toLong().toBigDecimal().movePointLeft(2)
            // The timestamp is signed seconds since the Unix epoch.
            this.timestamp = Date.from(Instant.ofEpochSecond(timestamp.toLong()))
            this.utcOffset = timezoneOffset.toZewaTimeZoneOffset().toString()
        }
    }

    /**
     * Also requires bytes 2 and 3 to be 0x48, 0x02, which is the big-endian short 0x4802 that
     * parseRecordRelease reads at offset 2.
     */
    override fun isValidBytes(bytes: ByteArray): Boolean {
        return super.isValidBytes(bytes) && bytes.copyOfRange(2, 4).contentEquals(
            byteArrayOf(0x48, 0x02))
    }
}
