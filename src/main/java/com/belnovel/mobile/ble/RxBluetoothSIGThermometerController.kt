/*
 * Supplies the generic SIG reading pipeline with three lambdas: one builds a thermometer
 * Measurement from each incoming value, one accepts every measurement, and one turns a measurement
 * plus the device-information map into a Biometrics record. Overriding handleConnection with
 * take(1) ends the stream after the first record.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Biometrics
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import java.time.Instant

/**
 * Reads a single health thermometer measurement from a BLE SIG device.
 *
 * @param bluetoothDevice Wrapper for Android's [android.bluetooth.BluetoothDevice] or
 * an in-memory BLE device implementation.
 */
internal class RxBluetoothSIGThermometerController(
    bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral
) :
    RxSimpleSIGReadingController<BLEStandard.HealthThermometer.Measurement, Biometrics>(
        bluetoothDevice,
        bluetoothPeripheral,
        {
            BLEStandard.HealthThermometer.Measurement(
                it
            )
        },
        { true },
        { it, info ->
            it.toRecord(bluetoothPeripheral).also { record ->
                record.originalSource = info[BLEStandard.DeviceInformationService.Characteristics.MANUFACTURER_NAME]
                // Manufacturer and model come from the device-information map and stay null when
                // the device did not report them.
                record.sourcePeripheral = info[BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER]
                // With a device timestamp the activity id is built from serial number and raw data
                // only; the !! throws if no serial number was reported.
                if (it.hasTimestamp()) {
                    record.setDeterministicActivityId(
                        info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!,
                        it.data
                    )
                } else {
                    // Without a device timestamp the current time is passed in as an extra id
                    // input.
                    record.setDeterministicActivityId(
                        info[BLEStandard.DeviceInformationService.Characteristics.SERIAL_NUMBER]!!,
                        it.data,
                        Instant.now()
                    )
                }
            }
        }
    ) {
    // After the first record, take(1) completes the stream and cancels the remaining upstream
    // work.
    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        return super.handleConnection(connection).take(1)
    }
}
