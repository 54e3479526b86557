/*
 * Builds a Record from a raw weight measurement and sets a deterministic activity ID from the
 * serial number plus the reading bytes; info must hold the serial number, or !! throws.
 */
package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Record

internal class OmronWeightRecordMapper(private val peripheral: BluetoothPeripheral) :
    (ByteArray, Map<String, String>) -> Record {

    override fun invoke(reading: ByteArray, info: Map<String, String>): Record {
        val record = BLEStandard.WeightService.Measurement(reading).toRecord(peripheral)
        val serialNumber = info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!
        record.setDeterministicActivityId(serialNumber, reading)
        return record
    }
}
