/*
 * Turns Bluetooth SIG blood pressure measurements into Biometrics records by giving the generic
 * reading controller a parser, a validity filter and a transform. The transform fills in the
 * source fields from device information and sets an activity ID computed from the serial number
 * and raw measurement bytes.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Biometrics
import java.time.Instant

class RxBluetoothSIGBloodPressureController(
        bluetoothDevice: RxBleDevice,
        bluetoothPeripheral: BluetoothPeripheral
) : RxSimpleSIGReadingController<BLEStandard.BloodPressureService.Measurement, Biometrics>(
        bluetoothDevice,
        bluetoothPeripheral,
        BLEStandard.BloodPressureService::Measurement,
        { it.isValid },
        transform@ { m, info ->
            m.toRecord(bluetoothPeripheral).apply {
                originalSource = info[BLEStandard.DeviceInformationService.Characteristics.MANUFACTURER_NAME]
                sourcePeripheral = info[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER]

                if (m.hasTimestamp()) {
                    // The `!!` throws if device information has no serial number.
                    setDeterministicActivityId(info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!, m.data)
                } else {
                    // Without a device timestamp, the current time is mixed into the hash, so
                    // identical readings taken at different times get different IDs.
                    setDeterministicActivityId(info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!, m.data, Instant.now())
                }
            }
        }
)
