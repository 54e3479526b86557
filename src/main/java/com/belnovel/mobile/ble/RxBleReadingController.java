/*
 * Base for controllers that read records. It reports READ mode and rejects parseRecord with
 * UnsupportedOperationException, so subclasses that produce records must override it.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;

public abstract class RxBleReadingController extends RxBleController {

    public RxBleReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    @Override
    public BluetoothController.ControllerMode operation() {
        return BluetoothController.ControllerMode.READ;
    }

    @Override
    public Record parseRecord(byte[] value) {
        throw new UnsupportedOperationException();
    }
}
