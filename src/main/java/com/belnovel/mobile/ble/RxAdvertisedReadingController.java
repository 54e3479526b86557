/*
 * Abstract reading controller that swaps the connection path for a scan. prepareRxDevice returns a
 * stream that asks the scanner for this device and peripheral, keeps the first result and hands it
 * to the subclass's parseScan.
 */
package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

/**
 * Reading controller for peripherals whose readings are taken from their LE advertisements.
 * The first matching scan result is parsed into a record.
 */
abstract class RxAdvertisedReadingController extends RxBleReadingController {

    /**
     * Plain holder of six integer settings, exposed as public mutable fields and stored exactly as
     * passed to the constructor.
     */
    public static class ScaleConfig {

        public int manufacturerId;

        public int xorValue;

        public int kilogramsCase;

        public int poundsCase;

        public int stonesCase;

        public int settledBitValue;

        public ScaleConfig(int manufacturerId, int xorValue, int kilogramsCase, int poundsCase, int stonesCase, int settledBitValue) {
            this.manufacturerId = manufacturerId;
            this.xorValue = xorValue;
            this.kilogramsCase = kilogramsCase;
            this.poundsCase = poundsCase;
            this.stonesCase = stonesCase;
            this.settledBitValue = settledBitValue;
        }
    }

    private final RxBlePeripheralScanner peripheralScanner;

    public RxAdvertisedReadingController(RxBlePeripheralScanner peripheralScanner, RxBleDevice bluetoothDevice, BluetoothPeripheral bluetoothPeripheral) {
        super(bluetoothDevice, bluetoothPeripheral);
        this.peripheralScanner = peripheralScanner;
    }

    @NonNull
    public Observable<Record> getScanObservable() {

        // take(1) disposes the scan once one result arrives, so the stream yields at most one
        // record; a scan error reaches the subscriber unchanged.
        return peripheralScanner.scanForDevice(bluetoothDevice, bluetoothPeripheral)
                .take(1)
                .map(this::parseScan);
    }

    public abstract Record parseScan(final PeripheralScanResult peripheralScanResult);

    @Override
    public Observable<Record> prepareRxDevice(RxBleDevice bleDevice) {
        return getScanObservable();
    }

}
