/*
 * Builds a Weight record for the given peripheral from each parsed weight-service measurement,
 * taking the serial number from the info entry keyed 2A25; a missing entry throws.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Weight

class ADScaleReadingController internal constructor(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxSimpleSIGReadingController<BLEStandard.WeightService.Measurement, Weight>(
    bluetoothDevice = device,
    bluetoothPeripheral = peripheral,
    inParser = BLEStandard.WeightService::Measurement,
    parser = { measurement, info ->
        val serialNumber = info["2A25"]!!
        Weight(peripheral).apply {
            // The unscaled value is shifted one decimal place left, so 725 becomes 72.5.
            weight = measurement.unscaledWeight.movePointLeft(1)

            if (measurement.hasDate)
                timestamp = measurement.timestamp

            setWeightWithUnit(weight, measurement.unit)

            setDeterministicActivityId(serialNumber, measurement.data)
        }
    }
)
