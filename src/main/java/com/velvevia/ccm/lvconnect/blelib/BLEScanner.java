/*
 * Runs one Bluetooth LE scan at a time and hands each found device that reports a name to an
 * OnScanResultListener. startScan builds optional service UUID filters, starts a low-latency scan
 * and marks the state as scanning; stopScan stops it and returns to idle. The state field is what
 * blocks a second start, so it must stay in step with the platform scanner.
 */
package com.velvevia.ccm.lvconnect.blelib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import com.velvevia.ccm.hypertension.state.BleScanState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This class is a wrapper for generic functionality required for LEScan.
 * It does not track the list of scanned devices.
 */
public class BLEScanner {


    /**
     * Receives every named device the scan reports, with no deduplication, so the same device can
     * arrive many times.
     */
    public interface OnScanResultListener {
        void onBLEDeviceFound(BluetoothDevice device);
    }

     public BleScanState state = BleScanState.STATE_IDLE;
     public Context context;
     public BluetoothAdapter bluetoothAdapter;
     public BluetoothLeScanner leScanner = null;
     public OnScanResultListener listener;


    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            if (result.getDevice() == null)
                return;

            // Only devices that report a name are passed on
            if (result.getDevice().getName() != null) {
                listener.onBLEDeviceFound(result.getDevice());
            }


            }
    };

    public static BLEScanner newInstance(Context context, BluetoothAdapter adapter, OnScanResultListener listener) {

        return new BLEScanner(context, adapter, listener);
    }

    public BLEScanner(Context context, BluetoothAdapter adapter, OnScanResultListener listener) {

        this.context = context;
        this.bluetoothAdapter = adapter;
        this.listener = listener;
    }

    public void startScan(UUID[] services) {
        // A scan already running, or a missing or disabled adapter, makes this a no-op without
        // changing state.
        if (isScanning() || bluetoothAdapter == null || !bluetoothAdapter.isEnabled())
            return;


        // The platform scanner is fetched once and then reused for later scans.
        if (leScanner == null) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        List<ScanFilter> scanFilters = null;
        // A null array leaves the filters null, so every advertiser is reported; otherwise each
        // UUID gets its own filter and a device matching any one of them is reported.
        if (services != null) {
            scanFilters = new ArrayList<>();
            for (UUID serviceUUID : services) {
                ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(
                        new ParcelUuid(serviceUUID)).build();
                scanFilters.add(scanFilter);
            }
        }

        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        leScanner.startScan(scanFilters, builder.build(), scanCallback);
        state = BleScanState.STATE_SCANNING;


    }

    public void stopScan() {
        // When the adapter is missing or off, nothing is stopped and state is reset to idle.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            state = BleScanState.STATE_IDLE;
            return;
        }
        if (!isScanning())
            return;
        if (leScanner != null && scanCallback != null) {
            leScanner.stopScan(scanCallback);
        }
        state = BleScanState.STATE_IDLE;
    }

    public boolean isScanning() {
        // Ordinals are compared, so a null state counts as not scanning.
        return state != null && state.ordinal() == BleScanState.STATE_SCANNING.ordinal();
    }


}
