package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;

import com.belnovel.mobile.auth.PackageAccessException;
import com.belnovel.mobile.record.Record;
import com.polidea.rxandroidble2.RxBleDevice;

import java.util.List;

/**
 * One pair or read operation on a peripheral: it is started with a listener that hears the
 * gathered records or the failure, and it can be cancelled while running.
 */
public interface BluetoothOperationDriver {

    void performOperation(BluetoothOperationListener listener) throws PackageAccessException;

    void cancelOperation();

    boolean operationInProgress();

    @NonNull
    RxBleDevice getBluetoothDevice();

    @NonNull
    BluetoothPeripheral getBluetoothPeripheral();

    void handleSuccess(@NonNull BluetoothPeripheral peripheral, @NonNull List<Record> records);

    void handleThrowable(@NonNull Throwable throwable);
}
