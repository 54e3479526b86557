/*
 * Sets a TrueMetrix meter's clock by writing packets to a custom command characteristic and
 * waiting for the meter's indication reply. requestAndSendTrueMetrixTime sends a configuration
 * request and then the date-time packet, each through sendTrueMetrixCommand. That function
 * completes only after a matching reply reports success, so the second write is subscribed only
 * after the first is acknowledged.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

val TRUE_METRIX_CUSTOM_SERVICE: UUID = UUID.fromString("00A215BD-9B02-4E5A-9A65-98F1095F4755")
val TRUE_METRIX_COMMAND_CHARACTERISTIC: UUID =
    UUID.fromString("448AF2D8-36A2-42A1-86B5-F51207C36760")
val TRUE_METRIX_EVENT_CHARACTERISTIC: UUID =
    UUID.fromString("D6D5556B-CFD1-4C5C-9FEC-417CF023A6CA")

private const val SET_DATE_TIME_OPERAND = 1
private const val DATE_TIME_OPCODE: Int = 7
private const val CONFIGURATION_REQUEST_OPERATOR = 0x0B

// Opcode followed by year (two digits), month, day, hour, minute and second
private fun configureTimeInCharacteristic() = GregorianCalendar().let {
    // Calendar.MONTH is zero-based, hence the +1, and rem(100) keeps the last two digits of the
    // year, so a year ending in 07 is sent as 7.
    byteArrayOf(
        DATE_TIME_OPCODE.toByte(),
        (it.get(Calendar.YEAR).rem(100)).toByte(),
        (it.get(Calendar.MONTH) + 1).toByte(),
        (it.get(Calendar.DAY_OF_MONTH)).toByte(),
        (it.get(Calendar.HOUR_OF_DAY)).toByte(),
        (it.get(Calendar.MINUTE)).toByte(),
        (it.get(Calendar.SECOND)).toByte()
    )
}

internal fun requestAndSendTrueMetrixTime(connection: RxBleConnection): Completable {
    // The date-time bytes are read from the clock when this function is called, while the
    // Completable is being assembled.
    return sendTrueMetrixCommand(
        connection, SET_DATE_TIME_OPERAND.toByte(), byteArrayOf(
            CONFIGURATION_REQUEST_OPERATOR.toByte(),
            SET_DATE_TIME_OPERAND.toByte()
        )
    )
        .andThen(
            sendTrueMetrixCommand(
                connection,
                DATE_TIME_OPCODE.toByte(),
                configureTimeInCharacteristic()
            )
        )
}

private fun sendTrueMetrixCommand(
    connection: RxBleConnection,
    operandOpCode: Byte,
    data: ByteArray
): Completable {
    // Indications are enabled before the write is merged in, so a reply cannot arrive unheard. A
    // reply matches when byte 2 equals the expected opcode, byte 3 carries the status, and the
    // first match ends the stream.
    return connection.setupIndication(TRUE_METRIX_COMMAND_CHARACTERISTIC)
        .flatMapSingle { indicationObservable ->
            indicationObservable
                .mergeWith(
                    connection.writeCharacteristic(
                        TRUE_METRIX_COMMAND_CHARACTERISTIC,
                        data
                    ).ignoreElement()
                )
                .filter { it[2] == operandOpCode }
                .map {
                    // Any nonzero status byte fails the Completable with CommunicationFailure.
                    if (it[3] != 0x00.toByte()) {
                        throw BelnovelBluetoothException(
                            BluetoothError.CommunicationFailure,
                            "Command failed"
                        )
                    } else it
                }
                .firstOrError()
        }.firstOrError()
        .ignoreElement()
}
