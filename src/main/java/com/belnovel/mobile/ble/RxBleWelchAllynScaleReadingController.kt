/*
 * Reads weight records from a Welch Allyn scale through the parent's verification and reading
 * flow. Reading indications reach the parent only once a battery indication is also set up. When
 * the first connection's stream completes, a second connection attempt follows.
 */
package com.belnovel.mobile.ble

import androidx.annotation.VisibleForTesting
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.ble.WelchAllynHelper.WELCH_ALLYN_BATTERY_CHARACTERISTIC
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

internal class RxBleWelchAllynScaleReadingController(device: RxBleDevice,
                                                            peripheral: BluetoothPeripheral
) : RxBleWelchAllynReadingController(device, peripheral) {

    companion object {

        internal fun registerForBattery(connection: RxBleConnection): Observable<Observable<ByteArray>> {
            return connection.setupIndication(WELCH_ALLYN_BATTERY_CHARACTERISTIC)
        }
    }

    override fun parseRecord(bytes: ByteArray): Record {
        return WelchAllynHelper.parseWeight(bluetoothPeripheral, bytes)
    }

    /**
     * zipWith waits for both indication setups and drops the battery stream, so only reading bytes
     * reach the parent.
     */
    override fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> {
        return connection.setupIndication(bluetoothPeripheral.getCharacteristic())
                .zipWith(registerForBattery(connection), BiFunction { indicationObservable, _ ->
                    return@BiFunction indicationObservable
                })
    }

    /*
     * Attempts a second connection two seconds later and completes quietly if nothing arrives within five seconds
     */
    @VisibleForTesting
    internal fun handleSecondConnection(device: RxBleDevice?): Observable<Record> {
        // Timeout sits inside delaySubscription, so its five seconds start after the two-second
        // wait; a longer silence ends the stream without error.
        return super.prepareRxDevice(device)
                .timeout(5, TimeUnit.SECONDS, Observable.empty<Record>())
                .delaySubscription(2, TimeUnit.SECONDS)
                .doOnSubscribe {
                    // Runs when concatWith subscribes, before the two-second delay.
                    BelnovelLog.i("Attempting second connection")
                }
    }

    override fun prepareRxDevice(device: RxBleDevice): Observable<Record> {
        // The second attempt starts only after the first stream completes; an error in the first
        // skips it.
        return super.prepareRxDevice(device)
                .concatWith(handleSecondConnection(device))
    }
}
