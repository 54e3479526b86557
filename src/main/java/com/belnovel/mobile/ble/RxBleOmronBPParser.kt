/*
 * Turns a blood pressure measurement value into a Record with an activity id built from device
 * info "2A25" and the raw bytes.
 */
package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Record

internal class RxBleOmronBPParser(private val peripheral: BluetoothPeripheral) : Function2<ByteArray, Map<String, String>, Record> {

    override fun invoke(bytes: ByteArray, deviceInfo: Map<String, String>): Record {
        val measurement = BLEStandard.BloodPressureService.Measurement(bytes)
        return measurement.toRecord(peripheral).apply {
            // The !! throws a NullPointerException when device info has no "2A25" entry.
            setDeterministicActivityId(deviceInfo["2A25"]!!, bytes)
        }
    }
}
