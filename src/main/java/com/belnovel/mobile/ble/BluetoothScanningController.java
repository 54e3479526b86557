/*
 * Handles the pairing step after services are discovered: it asks for a bond only when the
 * peripheral definition demands pairing and the device is not yet bonded, otherwise it goes
 * straight to the bonded callback.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

class BluetoothScanningController extends BluetoothController
{

    //=========================================================================
    // Constructors()
    //=========================================================================

    public BluetoothScanningController(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral) {
        super(device, bluetoothPeripheral);
    }


    //=========================================================================
    // Public() Methods
    //=========================================================================

    @Override
    public ControllerMode operation() {
        return ControllerMode.PAIR;
    }

    @Override
    public void onServicesDiscovered(RxBleDevice device, RxBleConnection connection, int status) {
        // requiresPairing() returns a boxed Boolean that is unboxed here, and the bonded-list
        // lookup runs only when pairing is required.
        if (this.bluetoothPeripheral.requiresPairing() && !existsInBondedList(device)) {
            createBond(device, connection);
        } else {
            onPeripheralBonded(device, connection);
        }
    }
}
