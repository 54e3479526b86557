/*
 * Holds connection helpers shared by the SIG controllers: hashing a reading into an activity ID,
 * writing the current time to the device, and subscribing to a characteristic. The time write and
 * the characteristic setup are extensions on RxBleConnection, so they need an open connection.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Base64
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.belnovel.common.ByteUtil
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import io.reactivex.Single
import java.security.MessageDigest
import java.time.Instant
import java.util.Date
import java.util.UUID

// The activity ID is the hex SHA-256 of "serial:base64(bytes[+time])", so the same reading always yields the same ID.
internal fun Record.setDeterministicActivityId(
        serialNumber: String,
        bytes: ByteArray,
        instant: Instant? = null
) {
    // When an instant is given, its SIG DateTime encoding is appended to the bytes before Base64.
    val timeString = instant?.let { instant ->
        val theTime = BLEStandard.DateTime.get(Date.from(instant))
        Base64.encodeToString(bytes + theTime, Base64.NO_WRAP)
    }

    // A null instant hashes the bytes alone, so the ID depends only on the serial number and the
    // payload.
    val hashBase64 = timeString ?: Base64.encodeToString(bytes, Base64.NO_WRAP)

    activityID =
            ByteUtil.bytesToHexString(
                    MessageDigest.getInstance("sha256")
                            .digest("${serialNumber}:${hashBase64}".toByteArray())
            )
}

internal fun RxBleConnection.writeSIGTime(): Single<ByteArray> {
    // The device's services are discovered first so the time write matches what it supports.
    return discoverServices()
            .flatMap { services ->
                when {
                    // Current Time is tried before Date Time when both can be written.
                    BluetoothController.canWriteSIGCurrentTime(services) -> BluetoothController.writeSIGCurrentTime(this)
                    BluetoothController.canWriteSIGDateTime(services) -> BluetoothController.writeSIGDateTime(this, Date())
                    else -> {
                        // If neither can be written, nothing is sent and the current-time bytes
                        // are emitted, so callers still succeed.
                        Single.just(BLEStandard.CurrentTimeService.getCurrentTime())
                    }
                }
            }
}

internal fun RxBleConnection.setupCharacteristic(
        uuid: UUID,
        notificationSetupMode: NotificationSetupMode = NotificationSetupMode.DEFAULT
): Observable<Observable<ByteArray>> {
    // The outer Observable emits the inner value stream once the subscription is set up, and
    // callers subscribe to the inner stream for data.
    return getCharacteristic(uuid)
            .flatMapObservable { characteristic ->
                val properties = characteristic.properties
                when {
                    // Notify is checked before indicate, so a characteristic with both uses
                    // notifications, and one with neither ends in an error.
                    properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 -> setupNotification(characteristic, notificationSetupMode)
                    properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 -> setupIndication(characteristic, notificationSetupMode)
                    else -> Observable.error(Throwable("Characteristic does not have valid properties"))
                }
            }
}
