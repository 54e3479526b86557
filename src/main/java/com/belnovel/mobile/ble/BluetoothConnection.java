/*
 * Lists the GATT steps a controller takes on a peripheral reached through RxAndroidBle: bonding,
 * connecting, service discovery, finding a characteristic, and reading, writing or subscribing to
 * one. Every method but findCharacteristic returns nothing, so those steps report their outcome
 * some other way.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

/**
 * The GATT steps a controller takes on a connected peripheral.
 */
public interface BluetoothConnection {

    void createBond(RxBleDevice peripheral, RxBleConnection rxGatt);

    /**
     * Takes only the device, because no RxBleConnection exists yet at this step.
     */
    void belnovelConnectGatt(RxBleDevice rxDevice, boolean autoConnect);

    void discoverServices(RxBleDevice rxDevice, RxBleConnection rxGatt);

    BluetoothGattCharacteristic findCharacteristic(RxBleConnection connection, String characteristicName, String characteristicUUIDString);

    void writeCharacteristic(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic, byte[] data);

    void readCharacteristic(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic);

    /**
     * In the Bluetooth standard, an indication is acknowledged by the client for each value, while
     * a notification is not.
     */
    void setupIndication(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic);

    void setupNotification(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic);

    /**
     * In the Bluetooth standard, writing this descriptor is what turns a characteristic's
     * notifications or indications on at the peripheral.
     */
    void writeClientCharacteristicConfigurationDescriptorProperty(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic);
}
