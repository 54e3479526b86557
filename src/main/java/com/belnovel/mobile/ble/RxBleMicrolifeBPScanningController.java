/*
 * Blood-pressure reading controller that keeps every reading behaviour of its parent but reports
 * PAIR as its operation mode.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;

class RxBleMicrolifeBPScanningController extends RxBleMicrolifeBPReadingController {
    public RxBleMicrolifeBPScanningController(RxBleDevice bleDevice, BluetoothPeripheral bluetoothPeripheral) {
        super(bleDevice, bluetoothPeripheral);
    }

    @Override
    public BluetoothController.ControllerMode operation() {
        return BluetoothController.ControllerMode.PAIR;
    }
}
