/*
 * Helpers for Welch Allyn peripherals. They convert device timestamps, counted in seconds from a
 * local January 1, 2010 baseline, to and from Dates, and read blood pressure and weight readings
 * at fixed byte offsets through BLEStandard.Util. They also build the pairing payloads.
 * Indications on the pairing read characteristic carry the device's replies, and getRandomNumber
 * picks out the random-number reply. createVerificationCode combines that reply with the stored
 * password, and writeTime sends the current time on the write characteristic. The object holds no
 * state, so the order of these steps is left to its callers.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Biometrics
import com.belnovel.mobile.record.Weight
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID
import kotlin.experimental.xor

/**
 * This is a helper class for more specific interactions with Welch Allyn Bluetooth peripherals.
 */
internal object WelchAllynHelper {
    private const val TIME_UNIT_MS_PER_SEC: Long = 1000L
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR: Int = 2010
    /**
     * GregorianCalendar months start at zero, so this month and day give a baseline of January 1,
     * 2010 at midnight in the default time zone.
     */
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH: Int = 0
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY: Int = 1
    private const val WELCH_ALLYN_READING_SYSTOLIC_OFFSET: Int = 1
    private const val WELCH_ALLYN_READING_DIASTOLIC_OFFSET: Int = 3
    private const val WELCH_ALLYN_READING_HEART_RATE_OFFSET: Int = 11
    private const val WELCH_ALLYN_READING_WEIGHT_OFFSET: Int = 1
    private const val WELCH_ALLYN_READING_TIMESTAMP_FOR_BP_OFFSET: Int = 7
    private const val WELCH_ALLYN_READING_TIMESTAMP_FOR_WEIGHT_OFFSET: Int = 5
    const val WELCH_ALLYN_PAIRING_COMMAND_BYTE_OFFSET: Int = 0
    const val WELCH_ALLYN_PAIRING_COMMAND_BYTE_LEN: Int = 1
    const val WELCH_ALLYN_PAIRING_DATA_BYTE_OFFSET: Int = 1
    const val WELCH_ALLYN_PAIRING_DATA_BYTE_LEN: Int = 4
    const val WELCH_ALLYN_PAIRING_RESPONSE_BYTE_LEN: Int = 5


    internal val WELCH_ALLYN_PAIRING_CHARACTERISTIC_READ = UUID.fromString("00008A82-0000-1000-8000-00805F9B34FB")
    internal val WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE = UUID.fromString("00008A81-0000-1000-8000-00805F9B34FB")
    internal val WELCH_ALLYN_BATTERY_CHARACTERISTIC = UUID.fromString("00008A22-0000-1000-8000-00805F9B34FB")


    const val WELCH_ALLYN_COMMAND_PASSWORD: Byte = 0xA0.toByte()
    private const val WELCH_ALLYN_COMMAND_RANDOM_NUMBER: Byte = 0xA1.toByte()
    private const val WELCH_ALLYN_COMMAND_SET_DATE_TIME: Byte = 0x02
    const val WELCH_ALLYN_COMMAND_DISCONNECT: Byte = 0x22
    private const val WELCH_ALLYN_COMMAND_VERIFY: Byte = 0x20


    /**
     * Adds the timestamp, in seconds, to the baseline in milliseconds. For example, 86400 becomes
     * baseline + 86,400,000 ms, which is January 2, 2010. Zero is rejected as a reading whose date
     * was never set.
     */
    private fun getDateFrom2010Offset(timestampOfMeasurement: BigDecimal): Date {
        if (BigDecimal.ZERO == timestampOfMeasurement) {
            throw IllegalStateException("tried to convert uninitialized measurement date")
        }

        val baselineTime = GregorianCalendar(WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR,
            WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH, WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY).time.time

        val totalTime = baselineTime + (timestampOfMeasurement.toLong() * TIME_UNIT_MS_PER_SEC)

        return Date(totalTime)
    }

    /**
     * Builds the 5-byte set-date-time command: the opcode, then the seconds since the baseline in
     * little-endian order.
     */
    private fun getTimeOffset(): ByteArray {
        val payload = ByteArray(5)


        payload[0] = WELCH_ALLYN_COMMAND_SET_DATE_TIME

        val baselineTime = GregorianCalendar(WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR,
            WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH, WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY).time

        val currentTime = Date()

        // Integer division drops any partial second. The toInt below keeps only the low 32 bits of
        // the result.
        val totalDiff = (currentTime.time - baselineTime.time) / TIME_UNIT_MS_PER_SEC

        val fieldBytes = ByteBuffer.allocate(4).putInt(totalDiff.toInt()).array()

        // ByteBuffer writes big-endian by default, so the bytes are copied in reverse. A
        // difference of 0x12345678 gives the payload 02 78 56 34 12.
        payload[1] = fieldBytes[3]
        payload[2] = fieldBytes[2]
        payload[3] = fieldBytes[1]
        payload[4] = fieldBytes[0]

        return payload
    }

    /**
     * Keeps only replies whose first byte is the random-number command, strips that byte, and
     * emits the first match. firstOrError signals an error if the stream completes without one.
     */
    internal fun getRandomNumber(observable: Observable<ByteArray>): Single<ByteArray> =
        observable.filter { WELCH_ALLYN_COMMAND_RANDOM_NUMBER == it[WELCH_ALLYN_PAIRING_COMMAND_BYTE_OFFSET] }
            .map { Arrays.copyOfRange(it, WELCH_ALLYN_PAIRING_COMMAND_BYTE_OFFSET + 1, it.size) }
            //perform side effect of logging
            .doOnNext {
                BelnovelLog.i("Got random number")
                BelnovelLog.d(it)
            }
            .firstOrError()


    /**
     * Reads systolic, diastolic and heart rate as UINT16 values at bytes 1, 3 and 11, and a UINT32
     * timestamp at byte 7. A zero timestamp makes getDateFrom2010Offset throw
     * IllegalStateException.
     */
    internal fun parseBloodPressure(
            bluetoothPeripheral: BluetoothPeripheral,
            bytes: ByteArray): Biometrics {

        val biometrics = Biometrics(bluetoothPeripheral)

        biometrics.systolic = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_SYSTOLIC_OFFSET)
        biometrics.diastolic = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_DIASTOLIC_OFFSET)
        biometrics.restingHeartrate = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_HEART_RATE_OFFSET)

        val timestampOfMeasurement = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT32, WELCH_ALLYN_READING_TIMESTAMP_FOR_BP_OFFSET)

        biometrics.timestamp = getDateFrom2010Offset(timestampOfMeasurement)

        return biometrics
    }

    internal fun parseWeight(
            bluetoothPeripheral: BluetoothPeripheral,
            bytes: ByteArray): Weight {

        // Reads the weight as FLOAT at byte 1 and the timestamp as UINT32 at byte 5. Both reads
        // pass false as an extra argument.
        val weightReading = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_FLOAT, WELCH_ALLYN_READING_WEIGHT_OFFSET, false)

        val timestampOfMeasurement = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT32, WELCH_ALLYN_READING_TIMESTAMP_FOR_WEIGHT_OFFSET, false)

        val weight = Weight(bluetoothPeripheral)

        weight.weight = weightReading
        weight.timestamp = getDateFrom2010Offset(timestampOfMeasurement)

        return weight
    }

    /**
     * ignoreElement drops the value the write emits, so the Completable finishes when the write
     * does.
     */
    internal fun writeTime(connection: RxBleConnection): Completable =
        connection.writeCharacteristic(WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE, getTimeOffset())
            .ignoreElement()

    /**
     * Starts with the verify opcode, then XORs the first four bytes of the password and the random
     * number pairwise, so 0x0F with 0xF0 gives 0xFF. Either array shorter than 4 bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    internal fun createVerificationCode(password: ByteArray, rNumber: ByteArray): ByteArray = byteArrayOf(
        WELCH_ALLYN_COMMAND_VERIFY,
        password[0] xor rNumber[0],
        password[1] xor rNumber[1],
        password[2] xor rNumber[2],
        password[3] xor rNumber[3])

    /**
     * Returns null when the address has no session data or no "password" entry. A non-null entry
     * of another type makes the cast throw ClassCastException.
     */
    internal fun getPasswordFromSessionData(welchAllynPeripheral: BluetoothPeripheral, macAddress: String): ByteArray? =
        welchAllynPeripheral.getSessionData(macAddress)?.get("password") as ByteArray?


    internal fun registerForPairing(connection: RxBleConnection): Observable<Observable<ByteArray>> =
            connection.setupIndication(WELCH_ALLYN_PAIRING_CHARACTERISTIC_READ, NotificationSetupMode.QUICK_SETUP)
}
