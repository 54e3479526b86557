/*
 * Scanning controller whose connection handling runs the base flow only for its side effects. Any
 * records that flow yields are discarded; after it completes, this waits three seconds and then
 * completes without emitting. An error from the base flow skips the wait.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class RocheRxAccuCheckScanningController extends RxBleScanningController {

    public RocheRxAccuCheckScanningController(RxBleDevice device,
                                              BluetoothPeripheral bluetoothPeripheral) {
        super(device, bluetoothPeripheral);
    }

    @Override
    public Observable<Record> handleConnection(final RxBleConnection connection) {
        return super.handleConnection(connection).ignoreElements()
                .andThen(Observable.timer(3, TimeUnit.SECONDS).take(1).ignoreElements())
                .andThen(Observable.empty());
    }
}
