package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Omron blood pressure monitors: the Omron controller with the SIG blood pressure parser.
 */
class RxBleOmronBPController(
        device: RxBleDevice,
        peripheral: BluetoothPeripheral,
        mode: BluetoothController.ControllerMode
) : RxBleOmronController(device, peripheral, mode, RxBleOmronBPParser(peripheral))
