/*
 * Turns a scale's raw bytes into a Weight record by reading an unsigned 16-bit value at offset 5
 * and shifting it one decimal place.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Weight;

import java.math.BigDecimal;

class ChoiceMMedScaleReadingController extends RxChoiceMMedReadingController
{

    //=========================================================================
    // Constructors()
    //=========================================================================

    public ChoiceMMedScaleReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }


    //=========================================================================
    // Overridden Methods
    //=========================================================================

    @Override
    public Record parseRecord(byte[] bytes) {
        BigDecimal weight = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, 5);
        Weight record = null;
        // A missing or zero reading yields null instead of a record; movePointLeft(1) divides by
        // ten, so a raw 705 becomes 70.5.
        if ((weight != null) && (weight.compareTo(BigDecimal.ZERO) > 0)) {
            record = new Weight(bluetoothPeripheral);
            record.setWeight(weight.movePointLeft(1));
        }
        return record;
    }
}
