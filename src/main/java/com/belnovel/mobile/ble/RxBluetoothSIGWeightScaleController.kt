/*
 * Builds Weight records from weight-scale measurements through the generic SIG reading pipeline:
 * each incoming value becomes a Measurement, only measurements whose isValid is true pass the
 * filter, and the parser fills in manufacturer, model and an activity id from the
 * device-information map. The class does not limit the stream itself, so every valid measurement
 * becomes a record.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Weight
import java.time.Instant

open class RxBluetoothSIGWeightScaleController(
    bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral,
) :
    RxSimpleSIGReadingController<BLEStandard.WeightService.Measurement, Weight>(
        bluetoothDevice,
        bluetoothPeripheral,
        { BLEStandard.WeightService.Measurement(it) },
        { it.isValid },
        { it, info ->
            it.toRecord(bluetoothPeripheral).also { record ->
                record.originalSource = info[BLEStandard.DeviceInformationService.Characteristics.MANUFACTURER_NAME]
                record.sourcePeripheral = info[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER]
                // A missing serial number makes the !! throw inside the parser; without a device
                // timestamp, Instant.now() joins the id inputs.
                if (it.hasTimestamp()) {
                    record.setDeterministicActivityId(
                        info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!,
                        it.data
                    )
                } else {
                    record.setDeterministicActivityId(
                        info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!,
                        it.data,
                        Instant.now()
                    )
                }
            }
        }
    )
