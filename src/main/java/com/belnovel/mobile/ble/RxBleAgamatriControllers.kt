/*
 * Runs vendor-specific GATT steps on a glucose meter connection: authorization, settings reads,
 * clock writes and record retrieval. handleAuthorization reads a feature flag. If the flag is set,
 * it clears the control state and then writes license bytes read from an app asset. Record
 * retrieval starts from a per-device anchor held in BLESharedPrefsManager, and saveAnchor only
 * ever raises that anchor.
 */
package com.belnovel.mobile.ble

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.ByteUtil

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

val AUTH_CONTROL_CHAR_UUID: UUID = UUID.fromString("5d90e5d2-e240-4503-a824-19b1eeab6b87")
val AUTH_FEATURE_CHAR_UUID: UUID = UUID.fromString("ca312059-b749-466d-9fc2-3b23f03bd3c4")
val AUTH_DATA_UUID: UUID = UUID.fromString("521cd437-67bb-4acc-9ff8-d2d39c5ca158")
val CUSTOM_TIME_CHAR_UUID: UUID = UUID.fromString("5ec7ec13-0479-47fc-9d97-01e17afb4642")
val CUSTOM_SETTINGS_DATE_UUID: UUID = UUID.fromString("783f700c-8152-4ea2-9a80-3cbd51c50a40")
val CUSTOM_SETTINGS_TIME_UUID: UUID = UUID.fromString("c909a031-f513-4e21-8c2d-817c9fc2e46b")
val CUSTOM_SETTINGS_UNIT_UUID: UUID = UUID.fromString("9a14aa21-3907-456a-a43d-3387de01a02a")

internal fun handleAuthorization(context: Context, rxBleConnection: RxBleConnection, licenseFilename: String): Completable {
    return rxBleConnection.readCharacteristic(AUTH_FEATURE_CHAR_UUID)
        .flatMapCompletable {
            // Only bit 0 of the first byte counts: 0x03 gives 1 and takes the license path, while
            // 0x02 gives 0.
            val licensed = it[0].toInt() and 0x01
            // authorized or does not require authorization
            if (licensed != 1)
                Completable.complete()
            else {
                resetAuthorization(rxBleConnection)
                    .andThen(updateAuthorization(context, rxBleConnection, licenseFilename))
            }
        }
}

internal fun readSettings(connection: RxBleConnection): Single<AgamatrixSettings> {
    // The three reads are zipped, so one failed read fails the whole Single.
    return Single.zip(connection.readCharacteristic(CUSTOM_SETTINGS_DATE_UUID),
        connection.readCharacteristic(CUSTOM_SETTINGS_TIME_UUID),
        connection.readCharacteristic(CUSTOM_SETTINGS_UNIT_UUID),
        Function3 { date: ByteArray, time: ByteArray, unit: ByteArray ->
            AgamatrixSettings(date, time, unit)
        })
}

private fun resetAuthorization(connection: RxBleConnection): Completable {
    return connection.readCharacteristic(AUTH_CONTROL_CHAR_UUID)
        .flatMapCompletable {
            // When bit 0 of the control byte is already set, no write is made; otherwise a single
            // 0 byte is written before the license is sent.
            if (it[0].toInt() and 0x01 != 0) {
                Completable.complete()
            } else {
                connection.writeCharacteristic(AUTH_CONTROL_CHAR_UUID, byteArrayOf(0))
                    .ignoreElement()
            }
        }
}

internal fun retrieveReadings(device: RxBleDevice, connection: RxBleConnection): Single<List<BLEStandard.Glucose.GlucoseReading>> {
    return getAnchor(device.macAddress)
        .flatMap {
            // A negative anchor returns an empty list without touching the device; otherwise only
            // records above the anchor are requested.
            if (it >= 0) RxBleGlucoseReadingController.recordsGreaterThan(connection, it) else Single.just(listOf())
        }
}

internal fun saveAnchor(macAddress: String, anchor: Int) {
    // Taking the max keeps the anchor from moving backwards: with 40 stored, saving 35 leaves 40.
    BLESharedPrefsManager.saveAnchorForDevice(macAddress, Math.max(BLESharedPrefsManager.getAnchorForDevice(macAddress), anchor))
}

private fun updateAuthorization(context: Context, connection: RxBleConnection, licenseFilename: String): Completable {
    return readLicense(context, licenseFilename)
        .flatMap {
            connection.writeCharacteristic(AUTH_DATA_UUID, it)
        }
        .ignoreElement()
}

internal fun writeCustomTime(connection: RxBleConnection): Completable {
    // Date and time fields are in GMT. The last field is the default zone's offset in minutes, so
    // UTC-5 gives -300, stored little-endian as 0xD4 0xFE.
    val time = ZonedDateTime.now(ZoneId.of("GMT"))
    // 9 bytes hold a 2-byte year, five single bytes and a 2-byte offset.
    val table = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
        .putShort(time.year.toShort())
        .put(time.monthValue.toByte())
        .put(time.dayOfMonth.toByte())
        .put(time.hour.toByte())
        .put(time.minute.toByte())
        .put(time.second.toByte())
        .putShort((ZonedDateTime.now().offset.totalSeconds / 60).toShort()).array()

    return connection.writeCharacteristic(CUSTOM_TIME_CHAR_UUID, table)
        .ignoreElement()
}

private fun writeDisconnect(connection: RxBleConnection): Completable {
    return connection.writeCharacteristic(AUTH_CONTROL_CHAR_UUID, byteArrayOf(0xDC.toByte()))
        .onErrorReturnItem(byteArrayOf(0xDC.toByte()))
        .ignoreElement()
}

private fun getAnchor(macAddress: String): Single<Int> {
    // The preference read is deferred until subscription and skipped if the subscriber has already
    // disposed.
    return Single.create {
        if (!it.isDisposed)
            it.onSuccess(BLESharedPrefsManager.getAnchorForDevice(macAddress))
    }
}

private fun readLicense(context: Context, licenseFilename: String): Single<ByteArray> {
    return Single.create {
        try {
            val inputStream = context.assets.open(licenseFilename)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
            // Only the first line of the asset is read, and it is decoded as hex into the bytes to
            // write. Any exception, such as a missing asset, reaches the subscriber through
            // onError.
            it.onSuccess(ByteUtil.hexStringToByteArray(bufferedReader.use { reader ->
                reader.readLine()
            }))
        } catch (throwable: Throwable) {
            it.onError(throwable)
        }
    }
}
