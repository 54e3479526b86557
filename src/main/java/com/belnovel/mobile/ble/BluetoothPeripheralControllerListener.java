package com.belnovel.mobile.ble;

import com.belnovel.mobile.record.Record;

import java.util.List;

/**
 * Hears a {@link BluetoothPeripheralController} pair or read operation. Callbacks from the running
 * operation arrive on the main thread.
 */
public interface BluetoothPeripheralControllerListener {

    /**
     * The peripheral was found by the scan.
     */
    void onPeripheralDiscovered(BluetoothPeripheralController controller, BluetoothPeripheral peripheral);

    /**
     * The operation gathered these records. Return true to have the controller submit them to
     * the session, false to keep them from being submitted.
     */
    boolean onSuccess(BluetoothPeripheralController controller, BluetoothPeripheral peripheral, List<Record> records);

    void onFail(BluetoothPeripheralController controller, BluetoothPeripheral peripheral, BluetoothError error);
}
