/*
 * Drives a scale's command protocol over BLE. Commands go out as framed writes to the A624
 * characteristic and are confirmed by a notification on A625. Frames the scale sends first arrive
 * on A621 and are answered with a three-byte write to A622. Each step is a Completable built from
 * sendCommand, plus a wait on the control stream for a frame whose fourth byte matches when the
 * scale speaks first. Callers chain the steps over the same ack and control streams, and two
 * extension functions turn zone offsets into one byte and back.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.belnovel.mobile.record.Record

import io.reactivex.Completable
import io.reactivex.Observable

import java.nio.ByteBuffer
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

internal val CONTROL_NOTIFICATION_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("A621")
private val WRITE_ACK_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("A622")
private val WRITE_CONTROL_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("A624")
internal val ACK_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("A625")

/**
 * Sends command 0x0003 with the user number and 0x01, and at the same time waits for the first
 * control frame whose fourth byte is 0x04 and acknowledges it. It completes only when both have
 * finished. userNumber is cut to its low byte, so 257 is sent as 1.
 */
internal fun bindUser(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    control: Observable<ByteArray>,
    userNumber: Int
): Completable =
    sendCommand(
        connection,
        ack,
        0x0003,
        byteArrayOf(userNumber.toByte(), 0x01)
    ).mergeWith(
        control.filter { it[3] == 0x04.toByte() }
            .take(1).ignoreElements().andThen(
                connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0, 1, 1)).ignoreElement()
            )
    )

/**
 * The scale speaks first here. The first control frame whose fourth byte equals
 * commandResponseFilter is acknowledged, and only then is the command written and its ack awaited.
 * Frames with any other fourth byte are skipped.
 */
private fun handleCommandWithControlAck(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    command: Short,
    data: ByteArray,
    control: Observable<ByteArray>,
    commandResponseFilter: Byte
): Completable = control
    .filter { it[3] == commandResponseFilter }
    .take(1)
    .ignoreElements()
    .andThen(
        connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0, 1, 1))
            .ignoreElement()
            .andThen(sendCommand(connection, ack, command, data))
    )

/**
 * The payload is 0x18, the low 32 bits of the Unix time in seconds (big-endian) and the offset
 * byte, which fills all six bytes. It is built when this function is called, not when the
 * Completable is subscribed.
 */
internal fun handleInitialization(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    control: Observable<ByteArray>
): Completable =
    handleCommandWithControlAck(
        connection,
        ack,
        0x000A,
        ByteBuffer.allocate(6).put(0x18)
            .putInt((Instant.now().epochSecond and 0xFFFFFFFFL).toInt())
            .put(OffsetDateTime.now().offset.toZewaByte())
            .array(),
        control,
        0x09
    )

internal fun handleLogin(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    control: Observable<ByteArray>,
    workType: Byte
): Completable =
    control.filter { it[3] == 0x07.toByte() }.take(1)
        .flatMapCompletable {
            // The frame needs at least 11 bytes. Bytes 4 to 9 are echoed back, so the payload is 1
            // + 6 + 1 + 1 = 9 bytes.
            val user = it[10]
            val verification = it.copyOfRange(4, 10)
            val data = ByteBuffer.allocate(9).put(0x01) // login request
                .put(verification) // verification code sent by the scale
                .put(workType) // 0x00 normal, 0x01 binding, 0x02 unbinding
                .put(0x02).array() // Android client
            // The scale's frame is acknowledged before the login command is written.
            connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0, 1, 1)).ignoreElement()
                .andThen(
                    sendCommand(
                        connection,
                        ack,
                        0x0008,
                        data
                    )
                )
        }

/**
 * Sends command 0x0001 with deviceId and 0x02 while waiting for the first control frame whose
 * fourth byte is 0x02. deviceId must be six bytes to fit the seven-byte buffer; a longer one
 * throws on overflow.
 */
internal fun registerDevice(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    control: Observable<ByteArray>,
    deviceId: ByteArray
): Completable =
    sendCommand(
        connection,
        ack,
        0x0001,
        ByteBuffer.allocate(7)
            .put(deviceId)
            .put(0x02).array()
    ).mergeWith(
        control.filter {
            it[3] == 0x02.toByte()
        }.take(1).flatMapCompletable {
            // Only this exact five-byte reply passes. Anything else fails with PairingFailure, and
            // the ack write is not made.
            if (it.contentEquals(byteArrayOf(0x10, 0x03, 0x00, 0x02, 0x01))) {
                Completable.complete()
            } else Completable.error(
                BelnovelBluetoothException(
                    BluetoothError.PairingFailure,
                    "Device Registration failed"
                )
            )
        }.andThen(connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0, 1, 1)).ignoreElement())
    )

/**
 * Frame layout is 0x10, a length of data.size + 2, the command as a big-endian short, then data;
 * bindUser for user 1 writes 10 04 00 03 01 01. The ack listener is merged in first, so it is
 * subscribed before the write. A first ack of exactly 00 01 01 completes, and any other value
 * fails with CommunicationFailure.
 */
private fun sendCommand(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    command: Short,
    data: ByteArray
): Completable =
    ack.take(1).flatMapCompletable {
        if (byteArrayOf(0, 1, 1).contentEquals(it))
            Completable.complete()
        else Completable.error(
            BelnovelBluetoothException(
                BluetoothError.CommunicationFailure,
                "Command failed"
            )
        )
    }.mergeWith(
        connection.writeCharacteristic(
            WRITE_CONTROL_UUID, ByteBuffer.allocate(data.size + 4).put(0x10)
                .put((data.size + 2).toByte()).putShort(command).put(data).array()
        ).ignoreElement()
    )

private fun setUtc(connection: RxBleConnection, ack: Observable<ByteArray>): Completable =
    sendCommand(
        connection,
        ack,
        0x1002,
        ByteBuffer.allocate(8).put(0x04)
            .putInt((Instant.now().epochSecond and 0xFFFFFFFFL).toInt())
            .put(OffsetDateTime.now().offset.toZewaByte()).array()
    )

/**
 * Merges the record stream with command 0x4801, which carries the user number and 1. Each record
 * is re-emitted, then followed by the ack write. An error from the command or any write ends the
 * stream.
 */
internal fun synchronizeMeasurements(
    connection: RxBleConnection,
    ack: Observable<ByteArray>,
    control: Observable<Record>,
    userNumber: Int
): Observable<Record> =
    control.mergeWith(
        sendCommand(
            connection,
            ack,
            0x4801,
            byteArrayOf(userNumber.toByte(), 1)
        )
    ).flatMap {
        Observable.just(it).mergeWith(
            connection.writeCharacteristic(
                WRITE_ACK_UUID,
                byteArrayOf(0x00, 0x01, 0x01)
            ).ignoreElement()
        )
    }


/**
 * Counts quarter hours from -12:00. For +01:00, (3600 + 43200) / 60 / 15 = 52; -12:00 gives 0 and
 * +14:00 gives 104. Offsets off a 15-minute step are truncated.
 */
fun ZoneOffset.toZewaByte(): Byte {
    return ((this.totalSeconds - ZoneOffset.of("-12:00").totalSeconds) / 60 / 15).toByte()
}

/**
 * Reverses toZewaByte: 52 * 900 - 43200 = 3600 seconds, which is +01:00. Bytes above 120 or below
 * -24 fall outside ±18:00, and ofTotalSeconds throws.
 */
fun Byte.toZewaTimeZoneOffset(): ZoneOffset {
    return ZoneOffset.ofTotalSeconds(this * 15 * 60 + ZoneOffset.of("-12:00").totalSeconds)
}
