/*
 * Converts raw bytes into a Biometrics record holding SpO2 and resting heart rate, and accepts the
 * record only when both values are positive.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Record;

import java.math.BigDecimal;
import java.util.Arrays;

class ChoiceMmedSPO2ReadingController extends RxChoiceMMedReadingController
{

    //=========================================================================
    // Constructors()
    //=========================================================================

    public ChoiceMmedSPO2ReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }


    //=========================================================================
    // Overridden Methods
    //=========================================================================

    @Override
    public Boolean isValidRecord(Record record) {
        // The cast assumes the record came from parseRecord below; any other Record type throws
        // ClassCastException. BigDecimal.compareTo returns exactly 1 for greater, so each test
        // means strictly positive: pulse 72 with SpO2 0 is rejected.
        Biometrics biometrics = (Biometrics) record;
        BigDecimal pulse = biometrics.getRestingHeartrate();
        BigDecimal spo2 = biometrics.getSpo2();
        return pulse != null
                && pulse.compareTo(BigDecimal.ZERO) == 1
                && spo2 != null
                && spo2.compareTo(BigDecimal.ZERO) == 1;
    }


    @Override
    public Record parseRecord(byte[] bytes) {
        BelnovelLog.d("Creating record: " + Arrays.toString(bytes));
        // Byte 3 holds SpO2 and byte 4 heart rate, each an unsigned 8-bit value from 0 to 255.
        // Nothing is checked here, so zero or null values still produce a record and filtering is
        // left to isValidRecord.
        BigDecimal spo2 = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT8, 3);
        BigDecimal heartRate = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT8, 4);

        Biometrics bio = new Biometrics(bluetoothPeripheral);
        bio.setSpo2(spo2);
        bio.setRestingHeartrate(heartRate);
        return bio;
    }

}
