/*
 * Turns a blood pressure measurement notification into a Biometrics record. The base controller is
 * given the Measurement constructor, a filter that accepts every measurement, and a lambda that
 * receives the measurement plus a map of device information. That lambda reads systolic, diastolic
 * and pulse from the raw bytes. It then gives the record an activity ID derived from the device
 * serial number.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Biometrics
import java.time.Instant

/**
 * A class that handles readings from Pyle BP Wireless Devices.
 */
class PyleBPReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
        RxSimpleSIGReadingController<BLEStandard.BloodPressureService.Measurement, Biometrics>(device,
                peripheral,
                BLEStandard.BloodPressureService::Measurement,
                { true },
                { measurement, info ->
                    info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!

                    // The serial number lookup just above uses !!, so a device whose information
                    // has no serial number throws before any record is built.
                    val rec = measurement.toRecord(peripheral)

                    // Byte 0 is never read; systolic, diastolic and pulse each come from a
                    // two-byte unsigned field at offsets 1, 3 and 7 (14 when a timestamp is present).
                    rec.systolic = BLEStandard.Util.readBigDecimalFromCharacteristic(measurement.data, BluetoothGattCharacteristic.FORMAT_UINT16, 1, true)
                    rec.diastolic = BLEStandard.Util.readBigDecimalFromCharacteristic(measurement.data, BluetoothGattCharacteristic.FORMAT_UINT16, 3, true)
                    // The pulse field moves from offset 7 to 14, seven bytes further, whenever the
                    // measurement reports a timestamp.
                    rec.restingHeartrate = BLEStandard.Util.readBigDecimalFromCharacteristic(measurement.data, BluetoothGattCharacteristic.FORMAT_UINT16, if (measurement.hasTimestamp()) 14 else 7, true)

                    if (measurement.hasTimestamp()) {
                        // With a timestamp in the packet, the ID comes from the serial number and
                        // the raw bytes alone.
                        rec.setDeterministicActivityId(info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!, measurement.data)
                    } else {
                        // Without a timestamp, the current time is passed as a third input, so the
                        // ID also depends on when the packet arrived.
                        rec.setDeterministicActivityId(info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!, measurement.data, Instant.now())
                    }
                    rec
                }) {
}
