/*
 * Reads glucose readings from a meter over BLE as one chain of steps: license authorization, a
 * time write and a settings read whose value is dropped. It then reads device info and fetches the
 * stored readings. One past the first reading's sequence number is saved as the anchor for the
 * device's MAC address. Each valid reading is emitted as a Record whose activity id joins the
 * device info "2A25" value with its sequence number.
 */
package com.belnovel.mobile.ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Record
import io.reactivex.Observable

class RxBleAgamatrixReadingController(
        val context: Context,
        device: RxBleDevice,
        peripheral: BluetoothPeripheral,
        val licenseFilename: String = "agamatrix.license"
) : RxBleGlucoseReadingController(device, peripheral) {

    init {
        // Sets the base class's GATT connect retry count to 1 for this controller.
        numberOfGattConnectRetriesAllowed = 1
    }

    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
            handleAuthorization(context, connection, licenseFilename)
                    .andThen(writeCustomTime(connection))
                    .andThen(readSettings(connection).ignoreElement())
                    .andThen(BluetoothController.readDeviceInfo(connection))
                    .flatMapObservable { info: Map<String, String> ->
                        return@flatMapObservable retrieveReadings(bluetoothDevice, connection)
                                .doOnSuccess { records ->
                                    if (records.isNotEmpty()) {
                                        // Only the first reading in the list sets the anchor, so
                                        // sequence number 41 stores 42; an empty list skips
                                        // saveAnchor.
                                        saveAnchor(bluetoothDevice.macAddress, records[0].sequenceNumber + 1)
                                    }
                                }
                                .flatMapObservable {
                                    Observable.fromIterable(it)
                                            .filter { it.isValid }
                                            .map {
                                                it.toRecord(bluetoothPeripheral).apply {
                                                    // A missing "2A25" entry interpolates as "null",
                                                    // giving ids such as "null-41".
                                                    setHashedActivityId("${info["2A25"]}-${it.sequenceNumber}")
                                                }
                                            }
                                }
                    }
}
