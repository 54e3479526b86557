/*
 * Turns a glucose reading and a map of device-information strings into a Diabetes record, filling
 * in its source, identifiers and extras.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record

internal class ReadingToDiabetesMapper constructor(
    private val bluetoothPeripheral: BluetoothPeripheral,
    private val bluetoothDevice: RxBleDevice
) :
    (BLEStandard.Glucose.GlucoseReading, Map<String, String>) -> Diabetes {
    override fun invoke(
        reading: BLEStandard.Glucose.GlucoseReading,
        info: Map<String, String>
    ): Diabetes {
        val record = reading.toRecord(bluetoothPeripheral)
        record.setOriginalSource(info[BLEStandard.DeviceInformationService.Characteristics.MANUFACTURER_NAME])
        record.setSourcePeripheral(info[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER])
        // The identifier joins serial number and sequence number, so serial "A1" and sequence 42
        // give "A1-42". A missing serial number is formatted as "null", giving "null-42".
        val identifier = String.format(
            "%s-%s",
            info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER],
            reading.sequenceNumber
        )
        record.setHashedActivityId(identifier)
        // A second identifier, built from the MAC address and sequence number and then hashed, is
        // stored as a one-element array under deprecated_activity_ids.
        var oldID = String.format("%s-%s", bluetoothDevice.macAddress, reading.sequenceNumber)
        oldID = Record.getHashedString(oldID)
        record.extras["deprecated_activity_ids"] = arrayOf(oldID)
        // A device without a name stores an empty string, while a missing firmware revision stores
        // null.
        record.extras["advertised_name"] = bluetoothDevice.name ?: ""
        record.extras["firmware_version"] = info[BLEStandard.DeviceInformationService.Characteristics.FIRMWARE_REVISION]
        return record
    }

}
