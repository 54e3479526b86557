/*
 * Reads pulse-oximeter packets and, over a 15-second window, keeps only the last record the base
 * stream yields. A packet must start with byte -127 (0x81), and a record is kept only when SpO2 is
 * at most 100 and the heart rate is not 255.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

class RxZewaPulseOxReadingController extends RxBleReadingController {

    public RxZewaPulseOxReadingController(RxBleDevice rxBleDevice, BluetoothPeripheral peripheral) {
        super(rxBleDevice, peripheral);
    }

    @Override
    public Boolean isValidRecord(Record record) {
        if (!super.isValidRecord(record)) {
            return false;
        }

        if (record instanceof Biometrics) {
            Biometrics b = (Biometrics) record;
            return b.getSpo2().intValue() <= 100 && !b.getRestingHeartrate().equals(BigDecimal.valueOf(255));
        } else {
            return false;
        }
    }

    @Override
    public Record parseRecord(byte[] data) {
        Biometrics biometrics = new Biometrics(getBluetoothPeripheral());
        // unsigned byte values
        int spo2 = data[2] & 0xFF;
        int heartRate = data[1] & 0xFF;
        int pleth = data[3];

        biometrics.setSpo2(BigDecimal.valueOf(spo2));
        biometrics.setRestingHeartrate(BigDecimal.valueOf(heartRate));
        biometrics.getExtras().put("Plethysmogram", pleth);

        return biometrics;
    }

    @Override
    public Observable<Record> prepareRxDevice(RxBleDevice rxBleDevice) {
        // takeLast(1) emits only once the upstream completes or the 15 seconds pass, so the caller
        // waits the full window unless the base stream ends sooner.
        return super.prepareRxDevice(rxBleDevice).take(15L, TimeUnit.SECONDS).takeLast(1);
    }

    @Override
    public Boolean isValidBytes(byte[] data) {
        return data != null && data.length > 0 && data[0] == -127;
    }
}
