/*
 * Declares the callbacks through which BLE events are reported: host radio state changes, device
 * discovery, connection and disconnection, RSSI updates, service discovery, received data and baud
 * rate changes, bonding steps, and characteristic change and write results. Two nested enums name
 * the states used.
 */
package com.velvevia.ccm.lvconnect.blelib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

public interface LVBLEManagerCallBacks {

    /**
     * Host-side states passed to onBLEHostStateUpdate, running from initialisation and power-off
     * through searching and connecting, plus two unsupported cases.
     */
    enum BLEHostState {
        BLEHostStateInit,
        BLEHostStatePoweredOff,
        BLEHostStateIdle,
        BLEHostStateSearching,
        BLEHostStateSearchStopped,
        BLEHostStateConnecting,
        BLEHostStateDisconnected,
        BLEHostStateUnknown,
        BLEHostStateBluetoothUnsupported,
        HostStateBleUnsupported;
    }

    /**
     * Device-side states; no method in this interface takes or returns a BLEDeviceState.
     */
    enum BLEDeviceState {
        BLEDeviceStateUnknown,
        BLEDeviceStateIdle,
        BLEDeviceStateConnected,
        BLEDeviceStateBonded;
    }

    void onBLEHostStateUpdate(BLEHostState state);

    void onBLEDeviceFound(final Context context, final BluetoothDevice device);

    void onBLEDeviceConnected(BluetoothGatt gatt, BluetoothDevice device);

    void onBLEDeviceDisConnected(String deviceName , int status);
    
    void onBLEDeviceUpdateRssi(String devName, int rssi);
    
    void onBLEDeviceOnServiceDiscovered(BluetoothGatt gatt, int status);

    void onBLEDeviceReceivedData(final byte[] data);

    void onBLEDeviceReceivedBaudRateChange(final byte[] baudRate);
    
    void onBLEDeviceServiceBonded(String address);
       
    void onBLEDeviceBondContinue();
    
    void onBLEDeviceCharacteristicChanged(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic);
    
    void onBLEDeviceOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
}
