package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * The Bluetooth client is in a state in which it cannot scan (no adapter, adapter off, missing
 * location permission or service).
 */
class BluetoothStateException extends Exception {

    BluetoothStateException(RxBleClient.State state) {
        super("Bluetooth is not ready: " + state);
    }
}
