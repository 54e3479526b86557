/*
 * Event contract through which an LVBLEDevice reports GATT connection changes, service discovery,
 * bonding progress, reads, writes and notifications to its owner; LVBLEConnectionManager
 * implements it and relays most events to its own callbacks.
 */
package com.velvevia.ccm.lvconnect.blelib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface BLEDeviceCallBacks {

    void deviceConnected(BluetoothGatt gatt,BluetoothDevice device);

    /**
     * The int carries the GATT status from the connection state change.
     */
    void deviceDisconnected(BluetoothDevice device, int i);

    void deviceReceivedData(BluetoothDevice device, byte[] receivedData);

    void deviceReceivedBaudRateChange(BluetoothDevice device, byte[] receivedData);


    void deviceRssiReport(BluetoothDevice device, int rssi);

    void deviceServiceBonded(BluetoothDevice device);
    void deviceServiceBondContinue();

    void deviceOnCharacteristicRead(BluetoothGatt gatt, int status);

    void deviceOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void deviceOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void deviceOnServiceDiscovered(BluetoothGatt gatt, int status);
}
