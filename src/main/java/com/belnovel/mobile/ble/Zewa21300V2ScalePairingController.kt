/*
 * Pairs a scale on connection by running the protocol steps over its ack and control
 * notifications. It then completes without emitting any Record.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record

import io.reactivex.Observable

internal class Zewa21300V2ScalePairingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val scanRecord: CompatScanRecord
) : RxBleScanningController(device, peripheral) {
    /**
     * Byte 24 of the scan record picks the path: zero adds device registration, and any other
     * value only logs in. The first steps are merged, so each listens to control at once. bindUser
     * runs only after all of them complete. flatMap runs the zipped inner stream, take(1) stops
     * after its Unit and so disposes the notifications, and the caller sees an empty completion.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
        (if (scanRecord.bytes[24].toInt() == 0)
            Observable.zip(
                connection.setupNotification(ACK_UUID),
                connection.setupNotification(CONTROL_NOTIFICATION_UUID)
            ) { ack, control ->
                registerDevice(connection, ack, control, byteArrayOf(1, 2, 3, 4, 5, 6))
                    .mergeWith(handleLogin(connection, ack, control, 0))
                    .mergeWith(handleInitialization(connection, ack, control))
                    .andThen(bindUser(connection, ack, control, 1))
                    // emit one value so the flow downstream can finish
                    .andThen(Observable.just(Unit))
            }
        else Observable.zip(
            connection.setupNotification(ACK_UUID),
            // quick setup, since the scale may send its login request before the descriptor is written
            connection.setupNotification(CONTROL_NOTIFICATION_UUID, NotificationSetupMode.QUICK_SETUP)
        ) { ack, control ->
            handleLogin(connection, ack, control, 0)
                .mergeWith(handleInitialization(connection, ack, control))
                .andThen(bindUser(connection, ack, control, 1))
                // emit one value so the flow downstream can finish
                .andThen(Observable.just(Unit))
        }).flatMap { it }.take(1).ignoreElements().andThen(Observable.empty())

}
