/*
 * Holds shared helpers that set up battery level (2A19) and current time (2A2B) notifications and
 * keep the peripheral clock near the phone's. updateTime parses each time notification, with
 * unparsable values mapped to EPOCH. It writes the phone's time whenever a value falls outside ten
 * minutes either side of now, and stops after the first value inside that window.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.belnovel.common.BelnovelLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar

internal fun updateTime(connection: RxBleConnection, time: Observable<ByteArray>): Completable =
    time.map { BLEStandard.DateTime.parseOrNull(0, it)?.toInstant() ?: Instant.EPOCH }
        .takeUntil { it.isAfter(Instant.now().minus(10, ChronoUnit.MINUTES)) && it.isBefore(Instant.now().plus(10, ChronoUnit.MINUTES)) }
        .flatMapCompletable { 
            // takeUntil still passes on the in-window value, which completes here; a clock 15
            // minutes behind, or an EPOCH value, triggers writeTime.
            if (it.isBefore(Instant.now().minus(10, ChronoUnit.MINUTES)) || it.isAfter(Instant.now().plus(10, ChronoUnit.MINUTES))) {
                writeTime(connection)
            } else {
                return@flatMapCompletable Completable.complete()
            }
        }

private fun writeTime(connection: RxBleConnection): Completable {
    // copyOf(10) pads the current time bytes with zeros so that indexes 7 to 9 can be filled.
    val timeValue = BLEStandard.CurrentTimeService.getCurrentTime().copyOf(10)
    val jDay = Calendar.getInstance()
    val day = jDay[Calendar.DAY_OF_WEEK]
    // Calendar counts Sunday as 1; this maps Monday to 1 and Sunday to 7.
    val dayOfWeek = if (day != 1) (day - 1) else 7

    timeValue[7] = dayOfWeek.toByte()
    // Milliseconds are converted to 1/256 second units, e.g. 900 ms gives 230.
    timeValue[8] = (jDay[Calendar.MILLISECOND] * 256 / 1000).toByte()
    timeValue[9] = 1 // Reason (Manual Update)

    return connection.writeCharacteristic(CompatBluetoothUuid.getParcelUUIDfrom16BitCode("2A2B").uuid, timeValue)
            .onErrorResumeNext {
                // GATT status 128 is logged and treated as a successful write; every other error
                // is passed on.
                if (it is BleGattException && it.status == 128) {
                    BelnovelLog.w("Could not update time on the peripheral")
                    return@onErrorResumeNext Single.just(timeValue)
                }
                return@onErrorResumeNext Single.error(it)
            }
            .ignoreElement()
}

internal fun registerBattery(connection: RxBleConnection) : Observable<Observable<ByteArray>> {
    return connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode("2A19"))
}

internal fun registerTime(connection: RxBleConnection) : Observable<Observable<ByteArray>> {
    // Unlike the battery setup, the time notification uses QUICK_SETUP mode.
    return connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode("2A2B"), NotificationSetupMode.QUICK_SETUP)
}
