/*
 * Reads pulse-oximeter packets while a receiver aborts pairing-request broadcasts for as long as
 * the reading runs. isValidBytes screens raw packets by length and status bits, parseRecord takes
 * SpO2 and heart rate from the accepted bytes, and isValidRecord rejects out-of-range results.
 * prepareRxDevice keeps only the first record the base stream yields.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

import java.math.BigDecimal;

class RxNoninReadingController extends RxBleReadingController {
    private static final int SMART_POINT_MASK = 0b100;
    private static final int CORRECT_CHECK_MASK = 0b10000;
    private static final int READING_DATA_STATUS_OFFSET = 1;

    private static final int VALID_DATA_LENGTH = 10;
    private final BroadcastReceiver receiver;
    private final Context context;

    private static final int INVALID_READING_HEART_RATE = 0xff;
    private static final int VALID_READING_PULSE_OX_MEASUREMENT = 100;

    public RxNoninReadingController(Context context, RxBleDevice rxBleDevice, BluetoothPeripheral peripheral) {
        super(rxBleDevice, peripheral);
        this.context = context;

        // Calls abortBroadcast for each pairing-request intent it receives; prepareRxDevice
        // registers and unregisters it around the reading.
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                abortBroadcast();
            }
        };
    }

    @Override
    public Boolean isValidRecord(Record record) {
        if (record instanceof Biometrics) {
            Biometrics b = (Biometrics) record;
            // For example, SpO2 98 with heart rate 72 passes, while SpO2 101, or a heart rate of
            // 255, fails.
            BigDecimal pulseOxMeasurement = b.getSpo2();
            BigDecimal restingHeartrate = b.getRestingHeartrate();

            // A record passes when SpO2 is present and at most 100 and the heart rate is below
            // 0xff.
            return pulseOxMeasurement != null
                    && pulseOxMeasurement.intValue() <= VALID_READING_PULSE_OX_MEASUREMENT
                    && restingHeartrate.intValue() < INVALID_READING_HEART_RATE;
        } else {
            return false;
        }
    }

    @Override
    public Observable<Record> prepareRxDevice(RxBleDevice rxBleDevice) {
        // The receiver is registered on subscribe, and doFinally unregisters it on completion,
        // error or disposal, so it is live only while this stream is. take(1) completes the stream
        // after the first record.
        return super.prepareRxDevice(rxBleDevice).take(1).doOnSubscribe(disposable ->
                context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST))
        ).doFinally(() -> context.unregisterReceiver(receiver));
    }

    @Override
    public Record parseRecord(byte[] data) {
        // Both values are read as uint8. SpO2 is read from offset 7 and heart rate from offset 9.
        BigDecimal spo2 = BLEStandard.Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
        BigDecimal heartRate = BLEStandard.Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT8, 9);

        Biometrics biometrics = new Biometrics(getBluetoothPeripheral());
        biometrics.setSpo2(spo2);
        biometrics.setRestingHeartrate(heartRate);

        return biometrics;
    }

    @Override
    public Boolean isValidBytes(byte[] data) {
        // At least ten bytes are required because parseRecord reads index 9.
        if (data.length < VALID_DATA_LENGTH) {
            return false;
        }

        byte statusFlags = data[READING_DATA_STATUS_OFFSET];
        byte isSmartPoint = (byte) (statusFlags & SMART_POINT_MASK);
        byte isCorrectCheck = (byte) (statusFlags & CORRECT_CHECK_MASK);

        // Both flag bits must be set. A status byte of 0x14 passes, 0x04 fails because the
        // correct-check bit is clear, and 0x10 fails because the smart-point bit is clear.
        return isSmartPoint == SMART_POINT_MASK && isCorrectCheck == CORRECT_CHECK_MASK;
    }
}
