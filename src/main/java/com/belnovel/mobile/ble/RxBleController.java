/*
 * Base controller that reads records from a device over a GATT connection. performOperation checks
 * the BLE feature grant, stores the listener, sets the connecting state and subscribes to
 * prepareRxDevice with delayed retries. It gathers all records into one list for handleSuccess or
 * sends a failure to handleThrowable. prepareRxDevice connects, discovers services and then calls
 * handleConnection, which finds the peripheral's characteristic, sets it up and maps each
 * non-empty payload to a record through the subclass's parseRecord.
 */
package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.belnovel.mobile.auth.PackageAccess;
import com.belnovel.mobile.auth.PackageAccessException;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public abstract class RxBleController extends BluetoothController {

    /**
     * Base delay passed to RetryWithDelay; it is read each time performOperation runs, so a change
     * affects only later operations.
     */
    public long retryDelayMs = 250;

    public RxBleController(@NonNull RxBleDevice bluetoothDevice, @NonNull BluetoothPeripheral bluetoothPeripheral) {
        super(bluetoothDevice, bluetoothPeripheral);
    }

    public Observable<Record> handleConnection(final RxBleConnection connection) {
        return findRxCharacteristic(connection, bluetoothPeripheral.getCharacteristic())
                .flatMapObservable(characteristic -> setupCharacteristic(connection, characteristic))
                .filter(this::isValidBytes)
                .map(this::parseRecord);
    }

    @Override
    public void performOperation(final BluetoothOperationListener operationListener) throws PackageAccessException {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.BLE);
        }
        bluetoothOperationListener = operationListener;
        setState(ControllerState.CONNECTING);
        // A new RetryWithDelay on each call keeps the retry count per operation. With the default
        // 250 ms, retries wait 250, 500, 750 ms and so on, up to
        // numberOfGattConnectRetriesAllowed. toList emits only when the stream completes, so
        // handleSuccess gets every record at once.
        clientSubscriptions.add(prepareRxDevice(bluetoothDevice)
                .retryWhen(new RetryWithDelay(numberOfGattConnectRetriesAllowed, retryDelayMs))
                .subscribeOn(Schedulers.newThread())
                .toList()
                .subscribe(
                        records -> handleSuccess(getBluetoothPeripheral(), Collections.unmodifiableList(records)),
                        this::handleThrowable));
    }

    public Observable<Record> prepareRxDevice(RxBleDevice bleDevice) {

        // Each connection gets its own inner stream. Discovery waits out the configured delays, a
        // disconnect during handling ends the stream quietly, and any other error resubscribes to
        // discovery and handling once. The timeout errors if no valid record arrives within the
        // peripheral's interval, truncated to whole seconds, counted from subscription or from the
        // last record.
        return ObservablesKt.completeOnChildCompletion(
                connectRxGatt(bleDevice, false)
                        .map(connection ->
                                connection.discoverServices()
                                        .delaySubscription(delayBeforeCallingDiscoverSevicesInMs, TimeUnit.MILLISECONDS)
                                        .delay(delayAfterDiscoverServicesMs, TimeUnit.MILLISECONDS)
                                        .flatMapObservable(services -> handleConnection(connection)
                                                .onErrorResumeNext(throwable -> {
                                                    // A disconnect ends the stream quietly; other errors are passed on
                                                    if (throwable instanceof BleDisconnectedException) {
                                                        return Observable.empty();
                                                    }
                                                    return Observable.error(throwable);
                                                }))
                                        .retry(1)))
                .flatMap(observable -> observable)
                .filter(this::isValidRecord)
                .timeout(bluetoothPeripheral.getReadingTimeoutInterval().intValue(), TimeUnit.SECONDS);
    }

    public abstract Record parseRecord(final byte[] data);

    public Boolean isValidBytes(final byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    public Boolean isValidRecord(final Record record) {
        return (record != null);
    }

}
