/*
 * Receives GATT events, each along with the RxAndroidBle device and connection it belongs to, so
 * the handler knows which peripheral and link the event concerns.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

/**
 * GATT events a controller reacts to.
 */
public interface BluetoothConnectionListener {

    void onGattConnected(RxBleDevice rxDevice, RxBleConnection gatt, int status);

    void onGattDisconnected(RxBleDevice rxDevice, RxBleConnection gatt, int status);

    /**
     * Unlike the connection and operation events, this event carries no status.
     */
    void onPeripheralBonded(RxBleDevice rxDevice, RxBleConnection gatt);

    void onServicesDiscovered(RxBleDevice device, RxBleConnection rxGatt, int status);

    void onCharacteristicRead(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattCharacteristic characteristic, int status);

    void onCharacteristicWrite(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * Carries no status, because it brings a value the peripheral pushed through a notification or
     * indication.
     */
    void onCharacteristicChanged(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattCharacteristic characteristic);

    void onDescriptorRead(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattDescriptor descriptor, int status);

    void onDescriptorWrite(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattDescriptor descriptor, int status);
}
