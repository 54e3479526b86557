/*
 * Reads a thermometer. It takes the first record from the parent's handler, emits it, and also
 * writes a disconnect command to a custom characteristic.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

import java.util.Date;
import java.util.UUID;

class RxForacareThermometerReadingController extends RxBleReadingController {
    private static final UUID customCharacteristic = UUID.fromString("");
    private static final byte[] disconnectCommand = {};

    public RxForacareThermometerReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    /**
     * A failed disconnect write is swallowed by onErrorReturnItem, so the record still reaches
     * subscribers and the stream completes normally.
     */
    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        return super.handleConnection(connection)
                .take(1)
                .flatMap(record -> Observable.just(record).mergeWith(connection.writeCharacteristic(RxForacareThermometerReadingController.customCharacteristic, RxForacareThermometerReadingController.disconnectCommand).onErrorReturnItem(new byte[0]).ignoreElement()));
    }

    @Override
    public Record parseRecord(byte[] value) {
        final Record record = new BLEStandard.HealthThermometer.Measurement(value).toRecord(bluetoothPeripheral);
        // The record is stamped with the phone's time at parsing, replacing whatever timestamp the
        // measurement conversion set.
        record.setTimestamp(new Date());

        return record;
    }
}
