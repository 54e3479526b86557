/*
 * Receives the end of one operation: either its records or a BelnovelBluetoothException, along
 * with the driver that ran it.
 */
package com.belnovel.mobile.ble;

import com.belnovel.mobile.record.Record;

import java.util.List;

/**
 * Hears how a {@link BluetoothOperationDriver} operation ended.
 */
public interface BluetoothOperationListener {

    void onSuccess(BluetoothOperationDriver bluetoothController, List<Record> records);

    void onFail(BluetoothOperationDriver bluetoothController, BelnovelBluetoothException bluetoothErrorCode);
}
