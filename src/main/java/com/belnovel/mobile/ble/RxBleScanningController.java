/*
 * Controller used for pairing. It reports PAIR mode, its connection handler completes at once
 * without records, and parseRecord always throws because no data is transferred.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

public class RxBleScanningController extends RxBleController {
    public RxBleScanningController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    /**
     * RxBuererScalePairingController calls this first and chains its own pairing steps after it
     * completes.
     */
    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        return Observable.empty();
    }

    @Override
    public BluetoothController.ControllerMode operation() {
        return BluetoothController.ControllerMode.PAIR;
    }

    @Override
    public Record parseRecord(byte[] value) {
        throw new UnsupportedOperationException("Data transfer not supported during Pairing");
    }
}
