/*
 * Parses the first usable thermometer notification into a temperature, wraps it in a Biometrics
 * record for this peripheral, adds it to the inherited record list and reports success.
 * Notifications that arrive after a value has been stored are ignored.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Biometrics;

import java.math.BigDecimal;

class ThermometerReadingController extends BluetoothReadingController {

    private final int VALID_DATA_LENGTH = 6;
    public static final int DELAY_BEFORE_CALLING_DISCOVER_SERVICES_MS = 0;

    // datum
    public BigDecimal temperature = new BigDecimal(0);

    public ThermometerReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);

        this.delayBeforeCallingDiscoverSevicesInMs = DELAY_BEFORE_CALLING_DISCOVER_SERVICES_MS;
    }

    @Override
    public void onCharacteristicChanged(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic) {
        if (characteristic.getValue().length>=VALID_DATA_LENGTH) {
            // temperature starts at 0, so this gate passes only until a reading with a non-zero
            // integer part has been stored.
            if (temperature.intValue() == 0) {
                ((ThermometerReadingController) this).temperatureReadingFromData(characteristic);

                Biometrics biometrics = new Biometrics(bluetoothPeripheral);
                biometrics.setTemperature(temperature);
                records.add(biometrics);

                handleSuccess(this.getBluetoothPeripheral(), records);
            }
        }
    }

    public void temperatureReadingFromData(BluetoothGattCharacteristic characteristic) {
        // Reads a FORMAT_FLOAT value starting at byte offset 1, then rounds half-up twice, first
        // to two decimals and then to one: 36.649 becomes 36.65 and then 36.7.
        this.temperature = BLEStandard.Util.readBigDecimalFromCharacteristic(characteristic, BluetoothGattCharacteristic.FORMAT_FLOAT, 1).setScale(2, BigDecimal.ROUND_HALF_UP).setScale(1, BigDecimal.ROUND_HALF_UP);
    }
}
