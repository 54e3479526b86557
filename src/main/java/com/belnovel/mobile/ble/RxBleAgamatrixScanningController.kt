/*
 * Pairs a meter by running license authorization and then the time write, and emits no Records;
 * operation reports PAIR mode.
 */
package com.belnovel.mobile.ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable

class RxBleAgamatrixScanningController(
    private val context: Context,
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val licenseFileName: String = "agamatrix.license"
) : RxBleScanningController(device, peripheral) {

    /**
     * Observable.empty() is subscribed only after both completables finish, so any failure in
     * either step ends the stream with that error.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
        handleAuthorization(context, connection, licenseFileName)
            .andThen(writeCustomTime(connection))
            .andThen(Observable.empty())

    override fun operation() = BluetoothController.ControllerMode.PAIR
}
