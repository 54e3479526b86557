/*
 * Wraps an RxBleClient so that Bluetooth scanning becomes observables of PeripheralScanResult for
 * known peripherals. Each scan except createScanObservable starts from observeScanState. Its
 * switchMap turns adapter and permission states into a live scan, an error or an idle stream, so a
 * state change cancels the running scan and picks a new branch. Scan filters and result matching
 * come from PeripheralScanHelper. Foreground scans also record each hit's scan time, keyed by MAC
 * address, in the map given to the constructor.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.belnovel.common.BelnovelLog;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RxBlePeripheralScanner {
    /**
     * Balanced mode that reports every matching advertisement; only scanInBackground uses it.
     */
    private static final ScanSettings backgroundScanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();

    /**
     * Low-latency mode for scans a user waits on: scanForDevice and scanInForeground.
     */
    private static final ScanSettings foregroundScanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();

    private final RxBleClient client;

    /**
     * The constructor stores the map it is given and does not copy it, so times written by
     * scanInForeground are visible to whoever passed the map in.
     */
    private final Map<String, Long> lastSeenTimes;

    public RxBlePeripheralScanner(RxBleClient client, Map<String, Long> lastSeenTimes) {
        this.client = client;
        this.lastSeenTimes = lastSeenTimes;
    }

    /**
     * Filters are built from the peripherals before the scan starts. Results the helper cannot
     * match to one of them are dropped, and the helper runs once in filter and again in map for
     * each result that is kept.
     */
    public Observable<PeripheralScanResult> createScanObservable(ScanSettings scanSettings, Collection<BluetoothPeripheral> peripherals) {
        List<ScanFilter> filterList = PeripheralScanHelper.createFilters(peripherals);

        return client.scanBleDevices(scanSettings, filterList.toArray(new ScanFilter[0]))
                .filter(scanResult -> PeripheralScanHelper.mapToPeripheralResult(scanResult, peripherals) != null)
                .map(scanResult -> PeripheralScanHelper.mapToPeripheralResult(scanResult, peripherals))
                .doOnNext(peripheralResult -> {
                    BelnovelLog.i("Processed Scan result for peripheral");
                    BelnovelLog.d(peripheralResult.toString());
                });
    }

    /**
     * Emits the client's current state first, then each change, with repeats removed. Merging with
     * never keeps the stream from completing, so the downstream switchMaps stay subscribed.
     */
    public Observable<RxBleClient.State> observeScanState() {
        return client.observeStateChanges()
                .mergeWith(Observable.never())
                .startWith(client.getState())
                .distinctUntilChanged();
    }

    /**
     * Scans for one device by MAC address. States that block scanning become
     * BelnovelBluetoothException errors, and any other state, READY included, starts a low-latency
     * scan. Every result is wrapped with the given peripheral, with no helper matching.
     */
    public Observable<PeripheralScanResult> scanForDevice(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral) {
        ScanFilter filter = new ScanFilter.Builder().setDeviceAddress(device.getMacAddress()).build();

        return observeScanState()
                .switchMap(state -> {
                    switch (state) {
                        case BLUETOOTH_NOT_AVAILABLE:
                        case BLUETOOTH_NOT_ENABLED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.BluetoothTurnedOff));
                        case LOCATION_PERMISSION_NOT_GRANTED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.InvalidPermissions));
                        case LOCATION_SERVICES_NOT_ENABLED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.LocationIsOff));
                        default:
                            return client.scanBleDevices(foregroundScanSettings, filter);
                    }
                })
                .map(scanResult -> new PeripheralScanResult(bluetoothPeripheral, scanResult.getBleDevice(), scanResult.getScanRecord(), scanResult.getCallbackType(), scanResult.getTimestampNanos()))
                .doOnNext(peripheralResult -> {
                    BelnovelLog.i("Processed Scan result for peripheral");
                    BelnovelLog.d(peripheralResult.toString());
                });
    }

    /**
     * Only READY starts a scan, and a missing adapter fails with BluetoothStateException. Every
     * other state parks on never until the state changes and switchMap resubscribes. For example,
     * turning Bluetooth off and on goes NOT_ENABLED (idle), then READY (the scan restarts).
     */
    public Observable<PeripheralScanResult> scanInBackground(Collection<BluetoothPeripheral> peripherals) {
        return observeScanState()
                .switchMap(state -> {
                    switch (state) {
                        case READY:
                            return createScanObservable(backgroundScanSettings, peripherals);
                        case BLUETOOTH_NOT_AVAILABLE:
                            return Observable.error(new BluetoothStateException(state));
                        case BLUETOOTH_NOT_ENABLED:
                        case LOCATION_PERMISSION_NOT_GRANTED:
                        case LOCATION_SERVICES_NOT_ENABLED:
                        default:
                            return Observable.never();
                    }
                });
    }

    /**
     * Unlike scanInBackground, every state other than READY fails here; states outside the named
     * cases are wrapped as CommunicationFailure. The timeout, in seconds taken from the
     * peripheral, errors if no result arrives within that gap, including before the first result.
     */
    public Observable<PeripheralScanResult> scanInForeground(BluetoothPeripheral peripheral) {
        return observeScanState()
                .switchMap(state -> {
                    switch (state) {
                        case BLUETOOTH_NOT_AVAILABLE:
                        case BLUETOOTH_NOT_ENABLED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.BluetoothTurnedOff));
                        case LOCATION_PERMISSION_NOT_GRANTED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.InvalidPermissions));
                        case LOCATION_SERVICES_NOT_ENABLED:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.LocationIsOff));
                        case READY:
                            return createScanObservable(foregroundScanSettings, Collections.singleton(peripheral));
                        default:
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.CommunicationFailure, BluetoothError.CommunicationFailure.getMessage(), new BluetoothStateException(state)));
                    }
                })
                .doOnNext(peripheralScanResult -> this.lastSeenTimes.put(peripheralScanResult.getDevice().getMacAddress(), peripheralScanResult.getScanTime()))
                .timeout(peripheral.getConnectionTimeoutInterval(), TimeUnit.SECONDS);
    }

    /**
     * Uses balanced mode with the default callback type and delegates to the two-argument version.
     */
    public Observable<PeripheralScanResult> createScanObservable(Collection<BluetoothPeripheral> peripherals) {
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();

        return createScanObservable(scanSettings, peripherals);
    }
}
