/*
 * Runs Android's passive BLE scan with results delivered as broadcasts to
 * BackgroundBluetoothScanReceiver rather than to a callback, so matches can arrive while the app
 * is not in front. startScan and stopScan share one scanning flag and rebuild the same
 * PendingIntent each time, which lets a later stop or cancel refer to the scan an earlier start
 * registered.
 */
package com.belnovel.mobile.ble;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import com.belnovel.common.BelnovelLog;

import java.util.List;

public class BackgroundPeripheralScanner {


    private final BluetoothAdapter bluetoothAdapter;
    private final ScanSettings scanSettings;
    private final Context context;
    private boolean scanning = false;


    public BackgroundPeripheralScanner(Context context, BluetoothAdapter bluetoothAdapter, ScanSettings settings) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.scanSettings = settings;
    }

    /**
     * Default settings report every match as soon as one advertisement is seen, with balanced
     * power use.
     */
    public BackgroundPeripheralScanner(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = bluetoothManager.getAdapter();
        this.scanSettings = new ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                .build();
    }

    /**
     * The fixed request code 999 and fixed action give an equal PendingIntent on each call, which
     * stopScan and cancel rely on to reach the registered scan.
     */
    @SuppressLint("WrongConstant")
    private static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, BackgroundBluetoothScanReceiver.class);
        intent.setAction("read_from_peripheral");
        // Mutable so the system can attach the scan results to the broadcast.
        return PendingIntent.getBroadcast(
                context.getApplicationContext(),
                999,
                intent,
                PendingIntent.FLAG_MUTABLE);
    }

    @SuppressLint("MissingPermission")
    public void startScan(List<ScanFilter> filters) {
        // Starting again while a scan is running first stops the old one, so only one registration
        // stays live.
        if (scanning) {
            stopScan();
        }

        BluetoothLeScanner scanner = null;
        if (bluetoothAdapter != null) {
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }

        // With no adapter, no LE scanner (for example when Bluetooth is off) or an empty filter
        // list, nothing starts and scanning stays false.
        if (scanner != null && !filters.isEmpty()) {
            BelnovelLog.d("Starting Android passive background scanning.");
            scanner.startScan(
                    filters,
                    scanSettings,
                    createPendingIntent(context));
            scanning = true;
        }
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (scanning) {
            BelnovelLog.d("Stopping Android passive background scanning.");
            BluetoothLeScanner scanner = null;
            if (bluetoothAdapter != null) {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            if (scanner != null) {
                scanner.stopScan(createPendingIntent(context));
            }
            scanning = false;
        }
        // The pending intent is cancelled even when no scan was tracked, so a matching intent is
        // cleared even if this instance never started a scan.
        createPendingIntent(context).cancel();
    }

}
