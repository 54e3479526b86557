/*
 * Receives Belnovel passive-scan callbacks and passes failures and converted readings on to a
 * PassiveReadingResultListener. Scan start, scan stop and discovery callbacks are only logged. On
 * success, glucose meter records become ReceivedData entries in record order. Every other
 * peripheral type gets an empty list.
 */
package com.velvevia.ccm.deviceflex.ble.core

import android.bluetooth.BluetoothDevice
import com.velvevia.lvmobilitycommons.utils.Logger
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.ble.BluetoothError
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.PassiveBluetoothManager
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record

/**
 * Bridges Belnovel passive-scan callbacks to resultListener. Every reading is tagged with the
 * model, ID and manufacturer of supportingDevice, not of the discovered peripheral.
 */
class PassiveReadingListener(
    private val resultListener: PassiveReadingResultListener,
    private val supportingDevice: SupportingDevice
) : PassiveBluetoothManager.BluetoothListener {

    override fun onBackgroundScanStart(peripherals: Set<BluetoothPeripheral>) {
        Logger.d("PassiveReadingListener", "onBackgroundScanStart: ")
    }

    override fun onBackgroundScanStop() {
        Logger.d("PassiveReadingListener", "onBackgroundScanStop: ")
    }

    override fun onPeripheralDiscovered(peripheral: BluetoothPeripheral, device: BluetoothDevice) {
        Logger.d("PassiveReadingListener", "onPeripheralDiscovered: ")
    }

    override fun onFail(
        peripheral: BluetoothPeripheral,
        device: BluetoothDevice,
        error: BluetoothError
    ) {
        Logger.d("PassiveReadingListener", "onFail: ${error.message}")
        // Failures carry the ID and name of the peripheral that reported them, while successful
        // readings carry supportingDevice's values.
        resultListener.onFail(
            peripheral.peripheralID,
            peripheral.name,
            error.message
        )
    }

    override fun onSuccess(
        peripheral: BluetoothPeripheral,
        device: BluetoothDevice,
        records: List<Record>
    ) {
        Logger.d("PassiveReadingListener", "onSuccess: ${records.size}")
        // The list stays empty for every peripheral type except GlucoseMeter.
        val receivedResults = mutableListOf<ReceivedData>()
        when (peripheral.type) {
            Peripheral.PeripheralType.GlucoseMeter -> {
                // Every record must be a Diabetes. Any other record throws ClassCastException, and
                // no result is sent for that batch.
                records.forEach { record ->
                    (record as Diabetes).apply {
                        /**
                         * toPlainString writes the value without exponent notation, so 1.2E+2
                         * becomes "120".
                         */
                        receivedResults.add(
                            ReceivedData(
                                this.bloodGlucose.toPlainString(),
                                this.timestamp,
                                getModel(supportingDevice),
                                getBelnovelPeripheralId(supportingDevice),
                                getManufacturer(supportingDevice),
                                SupportingDeviceType.GLUCOSE_METER,
                            )
                        )
                    }
                }
                // This is called even when records is empty, and then the listener gets an empty
                // list.
                resultListener.onSuccess(receivedResults)
            }

            Peripheral.PeripheralType.BloodPressure -> {
                // Nothing was added for this type, so the listener always receives an empty list
                // here.
                resultListener.onSuccess(receivedResults)
            }

            else -> {
                resultListener.onSuccess(receivedResults)
            }
        }
    }

    companion object {
        const val TAG = "PassiveReadingListener"
    }
}
