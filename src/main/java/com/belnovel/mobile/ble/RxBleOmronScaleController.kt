package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Omron scales: the Omron controller with the SIG weight mapper.
 */
class RxBleOmronScaleController(
        device: RxBleDevice,
        peripheral: BluetoothPeripheral,
        mode: BluetoothController.ControllerMode
) : RxBleOmronController(device, peripheral, mode, OmronWeightRecordMapper(peripheral))
