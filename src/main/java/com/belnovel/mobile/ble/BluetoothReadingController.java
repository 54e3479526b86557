/*
 * Drives the read path of a BLE connection: once the GATT link is up it starts service discovery,
 * then locates the measurement characteristic and enables it through its client characteristic
 * configuration descriptor.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

class BluetoothReadingController extends BluetoothController
{

    //=========================================================================
    // Constructors()
    //=========================================================================

    public BluetoothReadingController(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral) {
        super(device, bluetoothPeripheral);
    }


    //=========================================================================
    // Public() Methods
    //=========================================================================

    @Override
    public void onGattConnected(RxBleDevice device, RxBleConnection connection, int status) {
        // Any status other than GATT_SUCCESS is reported as a connection failure, and service
        // discovery is not started.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            this.handleError(BluetoothError.ConnectionFailure);
        } else{
            discoverServices(device, connection);
        }
    }

    @Override
    public ControllerMode operation() {
        return ControllerMode.READ;
    }

    @Override
    public void onServicesDiscovered(RxBleDevice device, RxBleConnection connection, int status) {
        // The characteristic is looked up by the peripheral's reading service and characteristic
        // ID strings, then its configuration descriptor, the standard switch for notifications or
        // indications, is written.
        writeClientCharacteristicConfigurationDescriptorProperty(device, connection,
                findCharacteristic(
                        connection,
                        getBluetoothPeripheral().getReadingServiceUUID(),
                        getBluetoothPeripheral().getCharacteristicUUID()));
    }
}
